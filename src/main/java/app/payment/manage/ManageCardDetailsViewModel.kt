/*
 * Exposes the given ManageCardDetailsUIModel unchanged as card and hands the CampaignRepository to
 * CardManagementViewModel.
 */
package app.payment.manage

import com.galvara.core.model.payment.ManageCardDetailsUIModel
import usecase.CampaignRepository

class ManageCardDetailsViewModel(
    card: ManageCardDetailsUIModel,
    deleteCardUseCase: CampaignRepository
) : CardManagementViewModel(deleteCardUseCase) {

    val card: ManageCardDetailsUIModel = card

}
