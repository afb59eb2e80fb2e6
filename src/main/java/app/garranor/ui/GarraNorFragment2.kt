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
import app.binding.generic.LayoutBinding
import app.consultation.ui2.FunctionObserverAdapter
import app.ehr.view.PickerDialogFragment
import app.login.pin.AppointmentListViewModel
import app.login.pin.HealthDataViewModel
import app.main.BaseActivity
import app.main.BaseFragment
import app.privilege.tutorial.LazyDependencyProvider
import app.view.LazyProvider
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2
import com.google.gson.JsonObject
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import com.weldalia.elrotra.model.ehr.GetGarraNorDetailsResponse
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import ehr.GarraNorAdapter
import util.ViewUtils
import util.StringUtils

class GarraNorFragment2 : BaseFragment() {

    lateinit var binding: LayoutBinding
    val items = ArrayList<GarraNorItemData>()
    /**
     * requireActivity() throws when detached, so this lazy must not be read before attach.
     */
    private val viewModel = createViewModelLazy(
        HealthDataViewModel::class,
        LazyProvider({ requireActivity() }, 10),
        LazyDependencyProvider(23, { requireActivity() }, this.getKoinScope())
    )
    val detailViewModel = createViewModelLazy(
        AppointmentListViewModel::class,
        LazyProvider({ requireActivity() }, 11),
        LazyDependencyProvider(24, { requireActivity() }, this.getKoinScope())
    )
    /**
     * Registered as a field initializer, because result callers must be registered before the
     * fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), e_2(this, 26))

    override fun loadData() {
        getViewModel().garraNorState.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ state: GetGarraNorListResponseModel ->
                state.data?.let { list ->
                    items.clear()
                    (binding.second as RecyclerView).adapter?.notifyItemRangeChanged(0, items.size)
                    // Refills the same list the adapter holds, so the adapter keeps a valid
                    // reference.
                    items.addAll(list)
                    (binding.second as RecyclerView).adapter?.notifyItemRangeChanged(0, items.size)
                }
            }, 7)
        )
        // Details are stored before the fragment swap, so they are already set when the details
        // screen opens.
        getViewModel().garraNorListState.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ response: GetGarraNorDetailsResponse ->
                detailViewModel.value.garraNorDetails.setValue(response.data)
                (activity as GarraNorActivity).replaceFragment(
                    GarraNorFragment(),
                    "FRAGMENT_NAME_BODY_ANALYZER_DETAILS"
                )
            }, 7)
        )
        getViewModel().detailsResultState.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ body: JsonObject ->
                (activity as BaseActivity).showInputDialog(getString(2132017799), getString(2132017348), getString(2132017463)) {
                    // Confirming the dialog reloads the list.
                    getViewModel().loadEhrList()
                }
            }, 7)
        )
        getViewModel().errorMessageState.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ message: String ->
                (activity as BaseActivity).showErrorDialog(if (StringUtils.isEmpty(message)) getString(2132017349) else message)
            }, 7)
        )
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        getViewModel().loadingState.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ show: Boolean ->
                if (show) {
                    (activity as BaseActivity).loadingDialog?.show()
                } else {
                    (activity as BaseActivity).loadingDialog?.dismiss()
                }
            }, 7)
        )
        // A failed or empty authorization result asks for the passcode again
        getViewModel().labResultState.observe(viewLifecycleOwner, FunctionObserverAdapter({ resultKey: String ->
            if (resultKey == "AUTHORIZED_FAILED" || resultKey == "การยืนยันตัวตนล้มเหลว" || resultKey.length == 0) {
                // Opens the passcode screen in verify mode; its result goes to activityLauncher's
                // callback.
                val intent = Intent(requireContext(), PasscodeActivity::class.java)
                intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                activityLauncher.launch(intent)
            }
        }, 7))
    }

    override fun initViews() {
        val adapter = GarraNorAdapter(items)
        // The response to this request arrives through garraNorListState.
        adapter.clickListener = { item: GarraNorItemData ->
            getViewModel().loadGarraNorDetails(item.id.toString())
        }
        (binding.second as RecyclerView).addItemDecoration(DividerItemDecoration(context, 1))
        (binding.second as RecyclerView).adapter = adapter
        // Tapping the first view opens the picker, and the chosen value is saved.
        ViewUtils.attachClickListener({
            val activity = activity as GarraNorActivity
            val dialog = PickerDialogFragment()
            dialog.onValueSelected = { value ->
                getViewModel().saveGarraNorDetails(value)
            }
            dialog.show(activity.supportFragmentManager.beginTransaction(), "")
        }, binding.first as ConstraintLayout)
    }

    /**
     * The first call creates the view model.
     */
    fun getViewModel(): HealthDataViewModel {
        return viewModel.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so reading it before this assignment throws.
        binding = LayoutBinding.inflateWithParent(layoutInflater, container)
        return binding.root as ConstraintLayout
    }

    override fun onResume() {
        (activity as GarraNorActivity).setToolbarTitle(getString(2132017405))
        // The list reloads on every resume, including returns from the passcode and details
        // screens.
        getViewModel().loadEhrList()
        super.onResume()
    }
}
