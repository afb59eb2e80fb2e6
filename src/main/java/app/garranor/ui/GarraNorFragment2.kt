/*
 * Shows the host activity's GarraNorItemData list, opens an entry's details, adds new entries and
 * asks for a passcode when authorization fails. The HealthDataViewModel, shared with the host
 * activity, does the loading and publishes results as LiveData, which loadData observes. The
 * observers write into the same items list the adapter reads, so the list is filled in place and
 * the adapter is notified. Tapping an item requests details; the reply is stored in
 * AppointmentListViewModel and a detail fragment replaces this one. The binding must exist before
 * any observer or initViews touches it.
 */
@file:OptIn(KoinInternalApi::class)

package app.garranor.ui



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.weldalia.elrotra.databinding.FragmentGarraNorListBinding
import com.weldalia.elrotra.R
import android.app.Activity
import androidx.lifecycle.Observer
import app.ehr.view.PickerDialogFragment
import app.login.pin.AppointmentListViewModel
import app.login.pin.HealthDataViewModel
import app.main.BaseActivity
import app.main.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.google.gson.JsonObject
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import com.weldalia.elrotra.model.ehr.GetGarraNorDetailsResponse
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import ehr.ui.GarraNorAdapter
import util.ViewUtils
import util.StringUtils

class GarraNorFragment2 : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGarraNorListBinding
    /**
     * The adapter holds this same instance, so it is refilled in place and never reassigned.
     */
    val items = ArrayList<GarraNorItemData>()
    /**
     * Activity-scoped, so every fragment of the host activity that asks for it gets the same
     * instance.
     */
    private val viewModel: Lazy<HealthDataViewModel> = activityViewModel()
    val detailViewModel: Lazy<AppointmentListViewModel> = activityViewModel()
    /**
     * Registering in a field initializer meets the rule that registerForActivityResult runs before
     * the fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A verified passcode reloads the list; anything else closes the screen.
            if (result.resultCode == Activity.RESULT_OK) getViewModel().loadEhrList() else activity?.finish()
        }

    override fun loadData() {
        getViewModel().garraNorState.observe(
            viewLifecycleOwner,
            Observer({ state: GetGarraNorListResponseModel ->
                state.data?.let { list ->
                    items.clear()
                    binding.garraNorList.adapter?.notifyItemRangeChanged(0, items.size)
                    items.addAll(list)
                    // Redraws every row after the contents have been swapped for the new list.
                    binding.garraNorList.adapter?.notifyDataSetChanged()
                }
            })
        )
        // The data is put into the shared detail view model before the swap, so the new fragment
        // can read it.
        getViewModel().garraNorListState.observe(
            viewLifecycleOwner,
            Observer({ response: GetGarraNorDetailsResponse ->
                detailViewModel.value.garraNorData.setValue(response.data)
                (activity as GarraNorActivity).replaceFragment(
                    GarraNorFragment(),
                    "FRAGMENT_NAME_BODY_ANALYZER_DETAILS"
                )
            })
        )
        // Fires after saveGarraNorDetails succeeds; closing the dialog reloads the list so the new
        // entry shows.
        getViewModel().detailsResultState.observe(
            viewLifecycleOwner,
            Observer({ body: JsonObject ->
                (activity as BaseActivity).showInputDialog(getString(R.string.ehr_dialog_title_add_body_analyzer_success), getString(R.string.ehr_dialog_message_add_body_analyzer_success), getString(R.string.action_close)) {
                    getViewModel().loadEhrList()
                }
            })
        )
        // The non-null assertion relies on StringUtils.isEmpty treating null as empty. Null or
        // empty text falls back to the generic error message.
        getViewModel().errorMessageState.observe(
            viewLifecycleOwner,
            Observer({ message: String? ->
                (activity as BaseActivity).showErrorDialog(if (StringUtils.isEmpty(message)) getString(R.string.ehr_dialog_message_unknown_error) else message!!)
            })
        )
        // If the activity has no loading dialog, both calls do nothing.
        getViewModel().loadingState.observe(
            viewLifecycleOwner,
            Observer({ show: Boolean ->
                if (show) {
                    (activity as BaseActivity).loadingDialog?.show()
                } else {
                    (activity as BaseActivity).loadingDialog?.dismiss()
                }
            })
        )
        // A failed or empty authorization result asks for the passcode again
        getViewModel().labResultState.observe(viewLifecycleOwner, Observer({ resultKey: String? ->
            if (resultKey == "AUTHORIZED_FAILED" || resultKey == "การยืนยันตัวตนล้มเหลว" || resultKey.isNullOrEmpty()) {
                // Verification results come back to activityLauncher's callback, which either
                // reloads or finishes.
                val intent = Intent(requireContext(), PasscodeActivity::class.java)
                intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                activityLauncher.launch(intent)
            }
        }))
    }

    override fun initViews() {
        // Passing items by reference lets the observers in loadData update what the adapter shows.
        val adapter = GarraNorAdapter(items)
        // The response to this request arrives through garraNorListState.
        adapter.listener = { item ->
            getViewModel().loadGarraNorDetails((item as GarraNorItemData).id.toString())
        }
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws lines between stacked rows.
        binding.garraNorList.addItemDecoration(DividerItemDecoration(context, 1))
        binding.garraNorList.adapter = adapter
        // A tap on the add area opens a picker. The picked value is saved, and success comes back
        // through detailsResultState.
        ViewUtils.attachClickListener({
            val activity = activity as GarraNorActivity
            val dialog = PickerDialogFragment()
            dialog.onValueSelected = { value ->
                getViewModel().saveGarraNorDetails(value)
            }
            dialog.show(activity.supportFragmentManager.beginTransaction(), "")
        }, binding.addGarraNorLayout)
    }

    /**
     * The first call creates the lazy view model, which needs the fragment attached to its
     * activity.
     */
    fun getViewModel(): HealthDataViewModel {
        return viewModel.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with attachToRoot false leaves adding the view to the fragment manager.
        binding = FragmentGarraNorListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs on every return to this screen, including after the detail view or passcode check. The
     * cast throws if the host is not a GarraNorActivity.
     */
    override fun onResume() {
        (activity as GarraNorActivity).setToolbarTitle(getString(R.string.body_measurments_title))
        getViewModel().loadEhrList()
        super.onResume()
    }
}
