/*
 * A dialog fragment that shows the user's privileges in a RecyclerView, loads a landing image from
 * the configured URL and attaches click handlers to the toolbar and two secondary buttons. Results
 * from the view model are observed for the life of the view. Navigation actions that are
 * PrivilegeUiEvent are compared with the FAILED and LOADED types, and each of those shows a
 * one-button dialog. Every other action is ignored. onPostCreate finishes the host activity rather
 * than popping a navigation destination.
 */
package com.galvara.privilege.ui

import androidx.lifecycle.Observer
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.privilege.R
import com.galvara.privilege.databinding.FragmentUserPrivilegeListBinding
import app.core.NavigationAction
import image.loadImage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.privilege.PrivilegeAdapter
import app.privilege.PrivilegeListObserver
import app.privilege.PrivilegeUiEvent
import app.privilege.PrivilegeUiEventType
import app.privilege.UserPrivilegeClickHandler
import app.privilege.UserPrivilegeViewModel
import viewbinding.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import consent.showRequiredConsentDialog

class UserPrivilegeListFragment : BaseDialogFragment(R.layout.content_list, false) {
    val binding by viewBinding(FragmentUserPrivilegeListBinding::bind)
    val configurationManager: ConfigurationManager by inject()
    override val viewModel: UserPrivilegeViewModel by viewModel()

    /**
     * A field, so the same adapter instance is attached again each time setupViews runs.
     */
    val adapter = PrivilegeAdapter(PrivilegeListObserver(this, 1))

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added once more when the view is rebuilt.
     */
    override fun onViewReady() {
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            Observer(PrivilegeListObserver(this, 0))
        )
    }

    override fun onPostCreate() {
        activity?.finish()
    }

    /**
     * Every branch yields Unit, so an unmatched action does nothing and throws nothing.
     */
    override fun onAction(action: NavigationAction): Unit = when (action) {
        is PrivilegeUiEvent -> {
            // The match uses equality against the two type constants, not a type check, so any
            // other value falls through to else.
            when (action) {
                // FAILED and LOADED show the same one-button dialog with different texts; the button
                // only closes it.
                PrivilegeUiEventType.FAILED -> showRequiredConsentDialog(
                    getString(R.string.privilege_failed_title),
                    getString(R.string.privilege_failed_content),
                    getString(R.string.common_btn_ok),
                    onButtonClick = {}
                )
                PrivilegeUiEventType.LOADED -> showRequiredConsentDialog(
                    getString(R.string.privilege_loaded_title),
                    getString(R.string.privilege_loaded_content),
                    getString(R.string.common_btn_ok),
                    onButtonClick = {}
                )
                else -> Unit
            }
        }
        else -> Unit
    }

    /** Firebase Analytics for the dialogs' select_content events; null once detached. */
    fun analytics(): FirebaseAnalytics? = context?.let { FirebaseAnalytics.getInstance(it) }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // Each of the three listeners holds this fragment and an integer, and the handler is given
        // both.
        binding.toolbar.setOnClickListener(UserPrivilegeClickHandler(this, 0))
        binding.secondaryButtonSecond.setOnClickListener(UserPrivilegeClickHandler(this, 3))
        binding.secondaryButtonFirst.setOnClickListener(UserPrivilegeClickHandler(this, 4))
        // The URL is read from configuration every time setupViews runs, with a drawable resource
        // passed alongside it.
        binding.squareImage.loadImage(
            configurationManager.privilegeLandingImageURL(),
            R.drawable.img_privilege_landing_placeholder
        )
    }
}
