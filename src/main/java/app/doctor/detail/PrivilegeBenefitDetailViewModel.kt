/*
 * Holds the privilege benefit shown on the detail screen, with no further logic.
 */
package app.doctor.detail

import app.coroutines2.BaseViewModel
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit

class PrivilegeBenefitDetailViewModel(val privilegeBenefit: PrivilegeBenefit) : BaseViewModel()
