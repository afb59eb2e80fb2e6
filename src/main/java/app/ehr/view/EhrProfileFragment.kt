/*
 * Shows a patient's health-record page. onCreateView inflates the binding, initViews wires the
 * menu, the add-reading button and the merged record list, and loadData observes seven view-model
 * streams before asking for a reload. Every event goes through EhrFragmentCallback with a fixed
 * index: 0 for a picked reading, 1 for a record click, 2 for a menu click, and 3 to 9 for the
 * streams. The lists live on the fragment rather than the view, and updateItems rebuilds the
 * record list from two of them.
 */
package app.ehr.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.main.BaseFragment
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.databinding.FragmentEhrProfileBinding
import com.weldalia.elrotra.model.ehr.EhrMenuItemData
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import com.weldalia.elrotra.model.ehr.LabResultItemData
import ehr.EhrListAdapter
import ehr.EhrMenuAdapter
import ehr.GarraNorListItem
import ehr.LabResultListItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The health-record page EhrActivity shows: the record menu, a button that adds a body-analyzer
 * reading, and the body-analyzer records and lab results, newest first. Its events are handled by
 * [EhrFragmentCallback] (the index selects the handler).
 */
class EhrProfileFragment : BaseFragment() {

    lateinit var binding: FragmentEhrProfileBinding

    val items = ArrayList<EhrMenuItemData>()
    val garraNorItems = ArrayList<GarraNorItemData>()
    val labResultItems = ArrayList<LabResultItemData>()

    val profileViewModel: EhrProfileViewModel by viewModel()

    val configLazy: Lazy<ConfigurationManager> = inject()

    /** The passcode check: a verified passcode reloads the page, anything else closes it. */
    val passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            profileViewModel.reload()
        } else {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEhrProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.recyclerView.adapter = EhrMenuAdapter(items).also {
            it.clickListener = EhrFragmentCallback(this, 2)
        }
        binding.addBodyAnalyzerButton.setOnClickListener {
            val picker = PickerDialogFragment()
            picker.onValueSelected = { value -> EhrFragmentCallback(this, 0).invoke(value) }
            picker.show(childFragmentManager, "")
        }
        // binding is lateinit, so this needs onCreateView to have run first; because the lists
        // outlive the view, a recreated view shows the records already held.
        updateItems()
    }

    override fun loadData() {
        // Observers are tied to viewLifecycleOwner and added before reload runs, so its loading,
        // error and single-event posts reach this view.
        profileViewModel.ehrMenu.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 3).invoke(it) }
        profileViewModel.garraNorList.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 4).invoke(it) }
        profileViewModel.labResultList.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 5).invoke(it) }
        profileViewModel.loading.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 6).invoke(it) }
        profileViewModel.authorizationFailed.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 7).invoke(it) }
        profileViewModel.saved.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 8).invoke(it) }
        profileViewModel.errorMessage.observe(viewLifecycleOwner) { EhrFragmentCallback(this, 9).invoke(it) }
        profileViewModel.reload()
    }

    /** Shows the body-analyzer records and lab results together, newest first. */
    fun updateItems() {
        // Example: two body-analyzer items dated 3 and 1 and a lab result dated 2 become rows 3,
        // 2, 1; the sort is stable, so equal dates keep body-analyzer rows first.
        val records = (garraNorItems.map(::GarraNorListItem) + labResultItems.map(::LabResultListItem))
            .sortedByDescending { it.date }
        // A new adapter is built on every call, so a change to either list shows only after this
        // runs again.
        binding.recordList.adapter = EhrListAdapter(records).also {
            it.clickListener = EhrFragmentCallback(this, 1)
        }
    }
}
