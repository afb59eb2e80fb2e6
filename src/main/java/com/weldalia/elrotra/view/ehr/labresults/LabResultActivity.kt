/*
 * Shows the lab result list inside the shared app bar layout. The bar's first view acts as a back
 * button, and its third view is made visible before the list fragment is placed.
 */
package com.weldalia.elrotra.view.ehr.labresults

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.labresult.LabResultListFragment
import app.main.BaseBindingActivity

class LabResultActivity : BaseBindingActivity() {

    override fun getContentView(): View {
        return binding().root
    }

    override fun setupViews() {
        with (binding().appbar) {
            (firstView as AppCompatImageButton).setOnClickListener { onBackPressed() }
            setupToolbar()
            thirdView.visibility = View.VISIBLE
        }
        replaceFragment(LabResultListFragment(), "FRAGMENT_NAME_LAB_RESULT_LIST")
    }

    companion object Const {
        const val DEFAULT_ID = 0
    }
}
