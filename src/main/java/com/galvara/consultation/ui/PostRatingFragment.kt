/*
 * Closes the rating flow by showing the doctor and, when cross-sell is enabled, a banner dialog. A
 * banner tap builds a ProductAds from the configured banner, stores it and the banner id on the
 * view model, and asks for a quick cart. The view model then sends NavigateToCheckOut, which
 * onAction turns into a QuickOrder payload for PaymentActivity. Once payment returns with any
 * result, the screen navigates up.
 */
package com.galvara.consultation.ui

import com.galvara.consultation.R
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.bumptech.glide.Glide
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.getBannerWithLocale
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.payment.ui.PaymentActivity
import app.consultation.ui2.NavigateToCheckOut as NavigateToCheckOutAction
import com.galvara.consultation.model.ProductAds
import com.galvara.core.model.payment.ProductType
import app.consultation.ui2.PostRatingFragmentArgs
import app.consultation.ui2.QuickCartRetryViewModel
import app.core.NavigationAction
import com.galvara.consultation.databinding.FragmentPostRatingCompleteBinding
import app.dialog2.ImageAdsDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PostRatingFragment : BaseDialogFragment(
    R.layout.fragment_post_rating_complete, false
) {

    private val binding by bindViewBinding(
        this, FragmentPostRatingCompleteBinding::bind
    )

    val navArgs: PostRatingFragmentArgs by navArgs()

    override val viewModel: QuickCartRetryViewModel by viewModel { parametersOf(navArgs) }

    val configurationManager: ConfigurationManager by inject()

    /**
     * The result is not inspected: any outcome of the payment activity leaves this screen.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { findNavController().navigateUp() }

    override fun setupViews() {
        binding.doctorName.text = viewModel.consultationData.doctorProfile.name

        // The same drawable serves as both placeholder and error image, so a failed load looks
        // like one still in progress.
        Glide.with(requireContext()).load(viewModel.consultationData.doctorProfile.profileImage)
            .placeholder(R.drawable.ic_doctor_placeholder).centerCrop()
            .error(R.drawable.ic_doctor_placeholder).into(binding.doctorImage)

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // When cross-sell is enabled, the ad dialog appears each time setupViews runs. The banner
        // image is picked for the app locale, and a tap orders the banner's product.
        if (configurationManager.isEnableCrossSell) {
            ImageAdsDialog(
                { onAdTapped() },
                configurationManager.banner.bannerImageUrl.getBannerWithLocale(
                    getAppLocale()
                )
            ).show(
                parentFragmentManager.beginTransaction(), "ImagePosterDialog"
            )
        }
    }

    /**
     * Loads the configured banner product and requests its quick cart; the view model then sends
     * NavigateToCheckOut. Only the digital and physical type codes map to a ProductType.
     */
    private fun onAdTapped() {
        val banner = configurationManager.banner
        val type = when (banner.product.productType) {
            ProductType.DIGITAL.type -> ProductType.DIGITAL
            ProductType.PHYSICAL.type -> ProductType.PHYSICAL
            else -> return
        }
        // Arguments are positional, so their order has to match ProductAds' constructor
        // parameters.
        val product = ProductAds(
            type,
            banner.product.productId,
            banner.product.pricePlanId,
            banner.product.quantity,
            banner.product.couponCode,
            banner.product.bu,
            banner.product.bc,
        )
        // postValue delivers to observers later on the main thread, so bannerId is set and the
        // fetch begins before observers see the product.
        viewModel.productAds.postValue(product)
        viewModel.bannerId = banner.bannerId
        viewModel.fetchQuickCart(product)
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            is NavigateToCheckOutAction -> {
                val product = action.product
                // A null order reference becomes an empty string. The banner id comes from the
                // action, not from the configuration.
                val order = CheckOutPayload.QuickOrder(
                    product.bu,
                    product.bc,
                    RequestCheckOutType.ORDER,
                    action.orderRef.orEmpty(),
                    product.productType,
                    product.couponCode,
                    action.bannerId
                )
                val intent = Intent(requireContext(), PaymentActivity::class.java)
                // putExtra accepts the payload only because it is a Parcelable or Serializable
                // type.
                intent.putExtra("checkout-payload-extra", order)
                paymentLauncher.launch(intent)
            }
            else -> Unit
        }

    }

    override fun onViewReady() {
        // Every emission hides the loading view and shows the doctor image, whether or not the
        // quick cart data is null.
        viewModel.quickCartLiveData.observe(this) { data ->
            when (data) {
                null -> {
                    binding.loadingView.visibility = View.GONE
                    binding.doctorImage.visibility = View.VISIBLE
                }
                else -> {
                    binding.loadingView.visibility = View.GONE
                    binding.doctorImage.visibility = View.VISIBLE
                }
            }
        }

    }

}
