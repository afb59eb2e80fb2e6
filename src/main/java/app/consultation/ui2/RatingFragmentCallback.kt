/*
 * Lets the post-rating screen use one callback type for its setup and exit steps. Each branch
 * reads fragment state only when invoked, so the fragment's navArgs, activity, configuration
 * manager and view model must be ready by the time it runs.
 */
package app.consultation.ui2

import app.di.argumentsOf
import com.galvara.consultation.model.ProductAds
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.core.model.payment.ProductType

/**
 * Callbacks of [PostRatingFragment], chosen by [index]: 0 builds the view model
 * arguments, 1 closes the screen, any other value loads the configured banner product.
 */
class RatingFragmentCallback(
  private val fragment: PostRatingFragment,
  private val index: Int,
) : () -> Any {
  override fun invoke(): Any {
    return when (index) {
      0 -> argumentsOf(fragment.navArgs.value.consultationDataModel)
      1 -> {
        // With no attached activity, both calls are skipped and Unit is still returned.
        fragment.activity?.setResult(300)
        fragment.activity?.finish()
        Unit
      }
      else -> {
        val viewModel = fragment.viewModel
        val banner = fragment.configurationManager.value.banner
        val productType = banner.product.productType
        // Only the digital and physical type strings map to a ProductType. Any other value posts
        // no product ads, yet bannerId below is still set.
        val type: Any = when (productType) {
          ProductType.DIGITAL.type -> ProductType.DIGITAL
          ProductType.PHYSICAL.type -> ProductType.PHYSICAL
          else -> Unit
        }
        if (type is ProductType) viewModel.productAds.postValue(
            ProductAds(
                type as ProductType,
                banner.product.productId,
                banner.product.pricePlanId,
                banner.product.quantity,
                banner.product.couponCode,
                banner.product.bu,
                banner.product.bc,
            )
        )
        viewModel.bannerId = banner.bannerId
        Unit
      }
    }
  }
}
