package app.doctor.detail

import app.core.NavigationAction
import com.galvara.doctor.model.DoctorInsurancesParams

/** Opens the privilege benefits that cover the doctor's specialties. */
data class NavigateToPrivilegeBenefits(val doctorInsurancesParams: DoctorInsurancesParams) : NavigationAction
