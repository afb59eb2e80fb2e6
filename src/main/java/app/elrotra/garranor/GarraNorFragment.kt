/*
 * Shows GarraNorItemData entries in a RecyclerView and drives an activity-scoped
 * GarraNorViewModel. Tapping an item raises the loading flag and fetches its detail on the IO
 * dispatcher. The detail result is stored in BodyLabelMaps, and then the host opens
 * GarraNorDetailsFragment. The list, errors, loading flag and auth result arrive as LiveData
 * observed against the view lifecycle. An auth result that needs a passcode launches
 * PasscodeActivity, and a RESULT_OK return reloads, as does every onResume.
 */
package app.elrotra.garranor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.dispatch.BaseActivity2
import app.dispatch.BaseFragment
import app.ui.binding.ItemBinding
import app.util.ViewUtils
import app.viewmodel.GarraNorViewModel
import app.viewmodel.BodyLabelMaps
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import com.weldalia.elrotra.model.ehr.GetGarraNorDetailsResponse
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import ehr.PlanPickerDialog
import ehr.ui.GarraNorAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GarraNorFragment : BaseFragment() {
  /**
   * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ItemBinding
  private val viewModel by activityViewModel<GarraNorViewModel>()
  /**
   * Both view models are scoped to the host activity, so this fragment and the details fragment it
   * opens get the same instances.
   */
  private val detailViewModel by activityViewModel<BodyLabelMaps>()
  /**
   * Registered at construction, because the Activity Result API requires registration before the
   * fragment is started.
   */
  private val passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),::observeActivityResult)
  /**
   * The adapter holds this same list, so observeData changes it in place and then notifies the
   * adapter.
   */
  private val items = arrayListOf<GarraNorItemData>()


  override fun initViews() {
    val garraNorAdapter = GarraNorAdapter(items).apply {
      listener = { itemData ->
        (itemData as GarraNorItemData).let {
          with(viewModel) {
            // The detail is requested by the item's id converted to text.
            val data= "${it.id}"
            loadingState.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
              fetchDetail(data)
            }
          }
        }
      }
    }
    binding.second.apply {
      addItemDecoration(DividerItemDecoration(this@GarraNorFragment.context, DividerItemDecoration.VERTICAL))
      adapter = garraNorAdapter
    }
    // A click on the first view opens the plan picker, and the chosen profile id is passed to
    // selectItem.
    ViewUtils.setOnClickAction( {
      // Assumes the host is GarraNorActivity; any other host throws ClassCastException.
      val garraNorActivity = activity as GarraNorActivity
      val dialog = PlanPickerDialog()
      dialog.onItemSelected = { profileId: String -> viewModel.selectItem(profileId) }
      dialog.show(garraNorActivity.supportFragmentManager.beginTransaction(), "")
    },binding.first)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ItemBinding.inflateWithParent(layoutInflater, container)
    return binding.root
  }

  override fun onResume() {
    (activity as GarraNorActivity).setTitleText(getString(R.string.body_analyzer_name_title))
    // The list reloads on every resume, so it is fresh after returning from the details screen or
    // the passcode screen.
    viewModel.reload()
    super.onResume()
  }

  override fun observeData() {
    viewModel.listResult.observe(viewLifecycleOwner, Observer { listResponseModel ->
      (listResponseModel as GetGarraNorListResponseModel).data?.let {
        items.apply {
          // The old count is captured before clear() resets size to 0. For example, with 5 old and
          // 3 new entries, 5 removals and then 3 insertions are reported at position 0.
          val removed = size
          this.clear()
          binding.second.apply { adapter?.notifyItemRangeRemoved(0, removed) }
          this.addAll(it)
          binding.second.apply {
            adapter?.notifyItemRangeInserted(0, size)
          }
        }
      }
    })
    viewModel.detailResult.observe(viewLifecycleOwner, Observer { detailResponseModel ->
      (detailResponseModel as GetGarraNorDetailsResponse).data.let {
        // The detail is stored before the fragment opens so that it is already set when the shared
        // view model is read.
        detailViewModel.details.value=it
        (activity  as GarraNorActivity).openFragment(GarraNorDetailsFragment(),"FRAGMENT_NAME_BODY_ANALYZER_DETAILS")
      }
    })
    // The dialog's callback retries by reloading the list.
    viewModel.commonError.observe(viewLifecycleOwner, Observer { _ ->
      (activity as BaseActivity2).showCommonDialog(getString(2132017761),
        getString(R.string.common_error_tile_text),
        getString(R.string.button_ok_text)) {
        viewModel.reload()
      }
    })
    viewModel.errorMessage.observe(viewLifecycleOwner, Observer { _ ->
      (activity as BaseActivity2).showErrorDialog(getString(2132017327))
    })
    viewModel.loadingState.observe(viewLifecycleOwner, Observer { data ->
      if (data) {
        (activity as BaseActivity2).loadingDialog?.show()
      } else {
        (activity as BaseActivity2).loadingDialog?.dismiss()
      }
    })
    viewModel.authResult.observe(viewLifecycleOwner, Observer { data ->
      val authResultCode = data as String
      // Ask for the passcode again when authorization failed or no result came back
      if (authResultCode == "AUTHORIZED_FAILED" || authResultCode == "\u0e01\u0e32\u0e23\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e15\u0e31\u0e27\u0e15\u0e19\u0e25\u0e49\u0e21\u0e40\u0e2b\u0e25\u0e27" || authResultCode.isEmpty()) {
        val intent = Intent(requireContext(), PasscodeActivity::class.java)
        // The extra asks PasscodeActivity to verify the passcode rather than set one.
        intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
        passcodeLauncher.launch(intent)
      }
    })
  }

  private fun observeActivityResult(result: ActivityResult) {
    // Only RESULT_OK reloads; a cancelled passcode screen leaves the current state.
    if (result.resultCode == Activity.RESULT_OK) {
      viewModel.reload()
    }
  }
}
