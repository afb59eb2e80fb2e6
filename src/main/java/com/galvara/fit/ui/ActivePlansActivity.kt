/*
 * Shows the active plans for an order reference code taken from the launch extras, and lets the
 * user copy a code, read a plan's terms or follow a plan's deep link. The code is handed to the
 * view model when the extras arrive, and the programs it publishes are drawn by activePlansView.
 * That view also reports the three user actions back through callbacks registered in
 * onSetupListeners.
 */
package com.galvara.fit.ui

import analytics.ActivePlansAnalytics
import app.activeplans.MyProgramsViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import com.galvara.core.model.Instruction
import app.ui.layout.ActivePlansBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import program.ProgramUI
import java.net.URL

class ActivePlansActivity : BaseActivity2() {

    /**
     * Built lazily on first use, which createContentView triggers; LazyThreadSafetyMode.NONE
     * relies on every access coming from the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivePlansBinding.inflate(layoutInflater) }
    private val viewModel: MyProgramsViewModel by viewModel()
    private val analytics: ActivePlansAnalytics by inject()

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        // A missing extra reaches the view model as an empty string, not null.
        viewModel.loadMyPrograms(bundle.getString("extra-ref-code").orEmpty())
    }

    override fun onSetupComplete() {
        // The observer is bound to this activity's lifecycle, so renders stop once it is
        // destroyed.
        viewModel.programsData.observe(this, Observer { renderPrograms(it) })
    }

    override fun onSetupListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.activePlansView.setOnCopyCode { copyCode(it) }
        binding.activePlansView.setOnTCCClick(::showTnc)
        binding.activePlansView.setOnRedirection(::openDeepLink)
    }

    private fun renderPrograms(programs: List<ProgramUI>) {
        binding.activePlansView.setProgram(programs)
    }

    private fun copyCode(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The code is used as both the clip label and the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    internal fun openDeepLink(deepLink: String) {
        // The screen-closed event is sent before navigation, since the flags below clear this task
        // and end this screen.
        analytics.sendScreenClosed(this, "ACTIVE_PROGRAM_VIEW_DETAIL")
        startActivity(Intent().apply {
            // The target is named by a string in the app's own package, so renaming that class is
            // not caught at compile time.
            setClassName(applicationContext.packageName, "com.weldalia.elrotra.core.ui.CoreActivity")
            // CLEAR_TASK together with NEW_TASK empties the current task, so the target becomes
            // its only activity.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            // deepLink must be an absolute URL; URL() throws MalformedURLException otherwise.
            putExtra("KEY_NAVIGATE_FROM_DEEP_LINK", Instruction.fromUrl(URL(deepLink)))
        })
    }

    private fun showTnc(program: ProgramUI) {
        startActivity(Intent(this, ActivePlansTNCActivity::class.java).apply {
            // Keys must match those read in ActivePlansTNCActivity.onIntentExtras.
            putExtra("tnc-url-extra", program.tncUrl)
            // A null program name is read as an empty string by ActivePlansTNCActivity.
            putExtra("tnc-program-name-extra", program.name)
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
