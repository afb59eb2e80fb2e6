/*
 * Deferred actions for PostRatingFragment, chosen by kind. Kind 0 builds an appointment intent
 * from the fragment's consultation. Kind 1 sets result code 300 and finishes the host activity.
 * Any other kind posts the configured banner's product to the view model's cart and records the
 * banner id. Every kind except 0 returns Unit.
 */
package app.consultation.listeners

import app.intent.AppointmentIntentUtils
import com.galvara.consultation.model.ProductAds
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.payment.ProductType

class PostRatingAction(
    private val fragment: PostRatingFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                AppointmentIntentUtils.createIntent(fragment.navArgs.consultationDataModel)
            }

            1 -> {
                // Finish the activity and return the result
                fragment.activity?.setResult(300)
                fragment.activity?.finish()
                Unit
            }

            else -> {
                fragment.viewModel.apply {
                    // Assumes the injected configurationManager holds a ConfigurationManager
                    // instance; the cast reads its current banner.
                    val banner = (fragment.configurationManager.value as ConfigurationManager).banner
                    cartLiveData.postValue(
                        ProductAds(
                            productType = (when (banner.product.productType) {
                                ProductType.DIGITAL.type -> ProductType.DIGITAL
                                ProductType.PHYSICAL.type -> ProductType.PHYSICAL
                                else -> Unit
                            }) as ProductType,
                            productId = banner.product.productId,
                            pricePlan = banner.product.pricePlanId,
                            quality = banner.product.quantity,
                            couponCode = banner.product.couponCode,
                            bu = banner.product.bu,
                            bc = banner.product.bc
                        )
                    )
                    // Stores the banner id on the view model alongside the cart that was just
                    // posted.
                    lastStatus = banner.bannerId
                }
                Unit
            }
        }
    }
}
