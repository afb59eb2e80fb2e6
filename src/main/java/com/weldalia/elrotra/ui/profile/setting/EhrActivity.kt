/*
 * Hosts EhrProfileFragment under a toolbar. onCreate inflates the layout by hand, checks both
 * required views, builds the binding and sets the content view before BaseActivity's own onCreate
 * runs. setupViews then places the fragment, sets the title text and turns the first toolbar view
 * into a back button.
 */
package com.weldalia.elrotra.ui.profile.setting

import com.weldalia.elrotra.R
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import android.widget.ImageView
import android.widget.TextView
import app.ehr.view.EhrProfileFragment
import app.main.BaseActivity
import app.binding.ButtonBarBinding
import app.ui.binding.ToolbarContainerBinding

class EhrActivity : BaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Declared lateinit, so reading it in getContentView or setupViews before onCreate assigns it
     * throws.
     */
    lateinit var binding: ToolbarContainerBinding

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_ehr, null, false)
        // id of the first required view that is missing
        var missingId = R.id.fragment_container
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container) != null) {
            missingId = R.id.toolbar_072c
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_072c)
            if (toolbarView != null) {
                val toolbar = ButtonBarBinding.bind(toolbarView)
                val layout = view as ConstraintLayout
                binding = ToolbarContainerBinding(layout, toolbar)
                // The content view and binding are in place before super.onCreate runs, and the
                // early return skips the throw below.
                setContentView(layout)
                super.onCreate(savedInstanceState)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun setupViews() {
        replaceFragment(EhrProfileFragment(), "FRAGMENT_EHR_PROFILE")
        // These casts assume the toolbar's secondary view is a TextView and its first view an
        // ImageView; any other type throws ClassCastException.
        val secondaryText = binding.toolbar.secondaryView as TextView
        secondaryText.text = getString(R.string.ehr_title)
        val firstImageButton = binding.toolbar.firstView as ImageView
        firstImageButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_common_header_back_big
            )
        )
        firstImageButton.setOnClickListener { finish() }
    }


}
