/*
 * Shows the profile screen, with its menu items, header, privilege list and version text, all
 * taken from a binding built by ProfileBindingFactory. Two result launchers are created with the
 * fragment and share PaymentResultCallback, which moves between the payment screen and the web
 * view. onViewsReady subscribes to four AccountViewModel events for the view's lifetime. setUpView
 * wires listeners and hides items that configuration or debug settings turn off. Every onResume
 * reloads the profile through the view model's use case.
 */
package app.account

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.flow.ObserverAdapter
import app.base.BaseDialogFragment
import app.base.launchWithEmptyMessage
import app.callbacks.NavigationViewModel
import app.common.UserSession
import app.common.hideView
import app.privilege.UserPrivilegeAdapter
import app.ui.events.ClickListener
import app.viewbinding.FragmentProfileBinding
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseDialogFragment(R.layout.fragment_profile, false) {

  private val binding: FragmentProfileBinding by com.bumptech.glide.e_2.m(this,
      ProfileBindingFactory.BINDING_FACTORY)

  private val viewModel: AccountViewModel by viewModel()

  /**
   * Scoped to the host activity, so the same instance is shared with PaymentResultCallback and
   * with the activity's other fragments.
   */
  val paymentViewModel: NavigationViewModel by activityViewModel()

  private val configurationManager: ConfigurationManager by inject()

  private val aktivoManager: AktivoManager by inject()

  /**
   * Both launchers are registered as property initializers, so registration happens while the
   * fragment is created and before it starts, as the Activity Result API requires. Mode 0 handles
   * payment results and mode 1 handles web view results.
   */
  val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
      PaymentResultCallback(this, 0)
  )

  val webLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
      PaymentResultCallback(this, 1)
  )

  /**
   * Assigned in setUpView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var privilegeAdapter: UserPrivilegeAdapter

  override fun getViewModel(): AccountViewModel = viewModel

  override fun onViewsReady() {
    // Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
    // and is not doubled when the view is recreated.
    viewModel.dialogEvent.observe(
        viewLifecycleOwner,
        ObserverAdapter(
            ProfileLambda(this, 0), 8))
    viewModel.navigationEvent.observe(
        viewLifecycleOwner,
        ObserverAdapter(
            ProfileLambda(this, 2), 8))
    viewModel.tutorialEvent.observe(
        viewLifecycleOwner,
        ObserverAdapter(
            ProfileLambda(this, 3), 8))
    viewModel.subscriptionEvent.observe(
        viewLifecycleOwner,
        ObserverAdapter(
            ProfileLambda(this, 4), 8))
  }

  override fun setUpView() {
    binding.secondMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 18))
    // When the flag is off, the item is removed from the layout and gets no listener.
    if (configurationManager.isEnableHealthDashboard) {
      binding.healthDashboardMenuItem.setOnProfileMenuClickListener(
          ConsentsArgs(this, 1))
    } else {
      binding.healthDashboardMenuItem.visibility = View.GONE
    }
    binding.profileHeader.setOnSettingButtonClickListener(
        ConsentsArgs(this, 2))
    binding.eighthMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 3))
    binding.cardView.setOnClickListener(ClickListener(this, 18))
    binding.seventhMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 4))
    if (configurationManager.isEnableSubscription) {
      binding.subscriptionMenuItem.setOnProfileMenuClickListener(
          ConsentsArgs(this, 5))
    } else {
      binding.subscriptionMenuItem.visibility = View.GONE
    }
    binding.sixthMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 6))
    binding.fifthMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 7))
    binding.eleventhMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 8))
    binding.ninthMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 19))
    binding.twelfthMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 20))
    // The debug item is only clickable when the debug settings allow it.
    if (!viewModel.debugSettings.isDebugEnable) {
      binding.debugMenuItem.hideView()
    } else {
      binding.debugMenuItem.setOnProfileMenuClickListener(
          ConsentsArgs(this, 21))
    }
    binding.fourthMenuItem.setOnProfileMenuClickListener(
        ConsentsArgs(this, 0))
    privilegeAdapter = UserPrivilegeAdapter(
        ProfileLambda(this, 1))
    binding.privilegeList.run {
      adapter = privilegeAdapter
      layoutManager = object: LinearLayoutManager(activity) {
        override fun isAutoMeasureEnabled(): Boolean {
          return true

        }

      }

    }
    // This runs every time setUpView does while the current user lacks the privilege.
    if (!UserSession.current().isPrivilege) {
      this.openActivity(AddPrivilegeTutorialActivity::class.java)
    }
    binding.textVersion.text = getString(R.string.version_m, "3.4.14 (434) ")
  }

  fun openActivity(
    clazz: Class<*>
  ) {
    val intent = Intent(context, clazz)
    context?.startActivity(intent, null)
  }

  override fun onResume() {
    // The load starts before super.onResume and repeats on each resume, so returning from the
    // payment or web screens refreshes the profile.
    viewModel.launchWithEmptyMessage {
      viewModel.profileUseCase.execute(
          Unit).collect(ProfileResultCollector(viewModel))
    }
    super.onResume()
  }
}
