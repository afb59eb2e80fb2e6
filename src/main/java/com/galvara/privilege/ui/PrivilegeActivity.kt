/*
 * An activity that hosts the privilege screens: the base class gets its view from the binding root
 * and its view model from provideViewModel. Up navigation goes to the nav host first.
 */
package com.galvara.privilege.ui

import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.privilege.R
import com.galvara.privilege.databinding.ContentPrivilegeListBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.privilege.PrivilegeListViewModel

class PrivilegeActivity : BaseActivity() {

    /**
     * The binding is inflated on first access, with no locking, so it must only be touched on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ContentPrivilegeListBinder.inflate(layoutInflater) }
    private val viewModel: PrivilegeListViewModel by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun createContentView() = binding.root

    /**
     * When the nav controller is already at its start destination, it returns false and the
     * default up behaviour runs.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_content).navigateUp() || super.onSupportNavigateUp()
}
