/*
 * Lists the user's lab results from HealthDataViewModel in a RecyclerView whose adapter shares the
 * fragment's items list. The view model's detail, loading and error LiveData are each observed.
 * Each emission is passed to a new LabResultCallback built with its own number, and another
 * instance is set as the adapter's listener.
 */
package app.labresult

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.login.pin.HealthDataViewModel
import app.main.BaseFragment
import app.ui.binding.RecyclerLayoutBinding
import app.ui.events.LabResultCallback
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.LabResultItemData
import ehr.ui.LabResultAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lab result list of the health record: one row a result, a tap opens its files in the PDF
 * viewer. LabResultCallback handles the list, loading flag, errors and taps.
 */
class LabResultListFragment : BaseFragment() {

    private val viewModel by viewModel<HealthDataViewModel>()

    val items = arrayListOf<LabResultItemData>()

    /**
     * Set in onCreateView; initViews reads it, so initViews must run after the view is created.
     */
    lateinit var binding: RecyclerLayoutBinding

    /** A passed passcode check loads the list again. */
    val passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a property initializer because activity-result launchers must be
        // registered before the fragment is created; a cancelled check leaves the list as it was.
        if (it.resultCode == Activity.RESULT_OK) viewModel.loadLabResults()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_lab_result_list, container, false) as ConstraintLayout
        binding = RecyclerLayoutBinding(root, root.findViewById<RecyclerView>(R.id.recyclerView))
        return root
    }

    override fun initViews() {
        binding.recyclerView.adapter = LabResultAdapter(items).apply {
            listener = LabResultCallback(this@LabResultListFragment, 3)
        }
        viewModel.detailsState.observe(viewLifecycleOwner) { LabResultCallback(this, 0).invoke(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { LabResultCallback(this, 1).invoke(it) }
        // Null messages are skipped, so only a real error message reaches the callback.
        viewModel.errorMessageState.observe(viewLifecycleOwner) { message -> message?.let { LabResultCallback(this, 2).invoke(it) } }
    }

    override fun loadData() {
        viewModel.loadLabResults()
    }
}
