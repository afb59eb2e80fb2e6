/*
 * A dialog fragment that shows the bindable privileges for the privilege type given in its
 * navigation arguments, laid out as a four-column grid. The view model is built with that type.
 * Once the view is ready, the fragment observes the view model's resultLiveData. Item callbacks
 * from the grid's adapter go through an observer object that holds this fragment. Two
 * activity-result launchers are kept as fields so other code can start activities and get results
 * back, and onPostCreate pops the navigation back stack.
 */
package com.galvara.privilege.ui


import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.privilege.R
import com.galvara.privilege.databinding.FragmentBindablePrivilegeListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.privilege.ActivityResultHandler
import app.privilege.BindablePrivilegeListObserver
import app.privilege.BindablePrivilegeViewModel
import app.privilege.BindablePrivilegeListFragmentArgs
import app.privilege.PrivilegeListInvoker
import viewbinding.viewBinding

class BindablePrivilegeListFragment :
    BaseDialogFragment(R.layout.privilege_list_container, false) {
    val binding by viewBinding(FragmentBindablePrivilegeListBinding::bind)
    val args: BindablePrivilegeListFragmentArgs by navArgs()

    override val viewModel: BindablePrivilegeViewModel by viewModel {
        // The privilege type from the navigation arguments picks the list the view model loads.
        parametersOf(args.privilegeType)
    }

    private val configurationManager: ConfigurationManager by inject()

    /**
     * Both launchers are registered in field initializers because AndroidX requires registration
     * before the fragment is created; registering later throws.
     */
    val ekycLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val bindingPageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Created once for each fragment instance and attached to the list again in setupViews
     * whenever the view is built.
     */
    val adapter = BindablePrivilegeListAdapter(BindablePrivilegeListObserver(this, 0))
    override fun onViewReady() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // rebuilt view never gets two observers.
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            Observer(BindablePrivilegeListObserver(this, 1))
        )
    }

    override fun onPostCreate() {
        findNavController().popBackStack()
    }

    override fun setupViews() {
        binding.clickClose.setOnClickListener { PrivilegeListInvoker(this, 1).invoke() }
        // The four spans are vertical columns, and the layout is not reversed.
        binding.list.layoutManager = object : GridLayoutManager(context, 4, RecyclerView.VERTICAL, false) {
                // Gives every cell an equal share of the list width.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // The width is the layout manager's current width, so a 1080 px list gives 270
                    // px cells; integer division drops any remainder, so a 1083 px list still
                    // gives 270 px cells.
                    lp?.width = width / spanCount
                    // Returning true accepts the params as they are once the width has been set.
                    return true
                }
            }
        binding.list.adapter = adapter
    }
}
