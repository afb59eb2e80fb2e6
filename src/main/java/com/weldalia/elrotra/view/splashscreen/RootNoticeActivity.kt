/*
 * Blocks use of the app on a device found to be rooted. It shows the version label, then an error
 * dialog with the root-detected message. The dialog's only action finishes this activity, so the
 * user cannot get past this screen. StarterScreenActivity starts it when its root check in
 * onCreate succeeds.
 */
package com.weldalia.elrotra.view.splashscreen

import android.view.View
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.ActivityRootNoticeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.splash.ConsentViewModel

class RootNoticeActivity : BaseActivity() {

    /**
     * Inflated once, on first access, and shared by createContentView and onPreObserve.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRootNoticeBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = binding.rootView

    private val viewModel: ConsentViewModel by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel
    override fun onPreObserve() {
        binding.textView.text = getString(R.string.app_version_name_h1, "3.6.4 (454) ")
        displayErrorDialog(
            title = R.string.dialog_error_title_common,
            message = R.string.root_detect_message,
            subTitle = null,
            positiveButtonText = R.string.dialog_common_ok,
            callback = {
                finish()
            },
            tag = TAG_DIALOG_ROOT_DETECTED_NOTICE
        )
    }

    companion object {
        private const val TAG_DIALOG_ROOT_DETECTED_NOTICE = "DIALOG_ROOT_DETECTED_NOTICE"
    }
}
