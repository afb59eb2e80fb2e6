/*
 * Holds the card shown on the details screen and passes the delete use case to
 * CardManagementViewModel.
 */
package app.payment.managecard

import app.payment2.DeleteCardUseCase
import com.galvara.core.model.payment.ManageCardDetailsUIModel

class ManageCardDetailsViewModel(
    val card: ManageCardDetailsUIModel,
    deleteCardUseCase: DeleteCardUseCase,
) : CardManagementViewModel(deleteCardUseCase)
