/*
 * Dialog shown to a user who must sign in: it presents an auto-advancing banner carousel, a
 * sign-in button and a debug-only order button. Its three result launchers each register a
 * PaymentResultCallback with its own tag (0, 1 or 2), and that callback uses the tag to decide
 * what a returning activity means. Sign-in, payment and in-app browser results can therefore start
 * one another in a chain through these launchers. Screen state lives in a fragment-scoped view
 * model, while navigation actions go to a view model shared with the host activity.
 */
package app.navigation

import com.weldalia.elrotra.R
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import viewbinding.viewBinding
import app.home2.NavigationViewModel
import util.ViewUtils.setOnSingleClickListener
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.iam.ui.AuthActivity
import com.weldalia.elrotra.databinding.FragmentAuthenticationRequiredBinding
import com.weldalia.elrotra.model.profile.AuthenticationBannerItemModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.banner.AuthenticationBannerAdapter

class AuthenticationRequiredFragment :
    BaseDialogFragment(R.layout.fragment_authentication_required, false) {

    /**
     * Built by AuthenticationRequiredBindingFactory, so a missing child view fails on first access
     * with its resource name.
     */
    val binding: FragmentAuthenticationRequiredBinding by viewBinding(AuthenticationRequiredBindingFactory)

    private val authenticationViewModel by viewModel<AuthenticationRequiredViewModel>()

    /**
     * Activity-scoped, so the result callback and this fragment act on the same instance as the
     * host activity.
     */
    val navigationViewModel by activityViewModel<NavigationViewModel>()

    /**
     * Resolved from Koin on first use, which happens when setupViews decides whether the debug
     * button is visible.
     */
    private val  configurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        get<ConfigurationManager>()
    }

    /**
     * Tag 0 sends the sign-in result to onAppLaunch in PaymentResultCallback; these launchers are
     * created as fields so registration happens before the fragment is created.
     */
    val appLaunchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this, 0))

    // Result of PaymentActivity; may ask to open a page in the in-app browser
    val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this, 1))

    // Result of the in-app browser; may ask to launch a payment or authentication
    val webLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this, 2))

    /**
     * The base dialog receives the fragment-scoped view model, not the shared navigation one.
     */
    override val viewModel: BaseViewModel get() = authenticationViewModel

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerViewPagerAdapter: AuthenticationBannerAdapter

    override fun setupViews() {
        val banners = arrayListOf(
            AuthenticationBannerItemModel(
                getString(R.string.authentication_banner_one),
                R.drawable.img_authentication_banner_one
            ),
            AuthenticationBannerItemModel(
                getString(R.string.authentication_banner_two),
               R.drawable.img_authentication_banner_two
            ),
            AuthenticationBannerItemModel(
                getString(R.string.ehr_garranor_empty),
                R.drawable.img_authentication_banner_three
            ), AuthenticationBannerItemModel(
                getString(R.string.authentication_banner_four),
                R.drawable.img_authentication_banner_four
            ), AuthenticationBannerItemModel(
                getString(R.string.authentication_banner_five),
                R.drawable.img_authentication_banner_five
            )
        )
        // The adapter is built over the five banners in list order, which is also the page order.
        bannerViewPagerAdapter = AuthenticationBannerAdapter(banners)

        // The primary button opens the sign-in screen; its result comes back through appLaunchLauncher.
        setOnSingleClickListener({
            appLaunchLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
        }, binding.primaryButton)
        binding.bannerViewPager.adapter = bannerViewPagerAdapter
        // The indicator is attached after the adapter is set on the pager it tracks.
        binding.indicator.setViewPager(binding.bannerViewPager)

        // Advances the banner every two seconds and starts over after the last position
        lifecycleScope.launch {
            // With 5 banners, position runs 0 through 4, so the last
            // banner stays up for one tick before returning to 0.
            var count = banners.size
            var position = 0
            while (true) {
                // The first tick selects position 0, which is already showing, so the first banner
                // stays up for about four seconds at start and two seconds on later rounds.
                delay(2000)
                binding.bannerViewPager.setCurrentItem(position, true)
                if (position >= count - 1) {
                    count = banners.size
                    position = 0
                } else {
                    position += 1
                }
            }
        }

        binding.titleTextView.text = getString(R.string.authentication_required_heading)
        binding.subtitleTextView.text = getString(R.string.authentication_required_subheading)

        binding.debugButton.apply {
            // The debug button appears only when the configuration reports debug enabled;
            // otherwise it is GONE and takes no space.
            visibility = if( configurationManager.isDebugEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A plain click listener, not the single-click helper, so every tap calls createOrder
            // again.
            setOnClickListener {
                navigationViewModel.createOrder()
            }
        }


    }


}
