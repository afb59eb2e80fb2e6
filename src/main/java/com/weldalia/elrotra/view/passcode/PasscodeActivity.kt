/*
 * Shows the passcode screen chosen by the KEY_PASSCODE_TYPE extra, styling the shared app bar with
 * a close icon and a 24sp title. Only KEY_VERIFY_PASSCODE is handled: it sets the verify title,
 * hides the close button and places PasscodeFragment. A missing or other type leaves the content
 * without a fragment.
 */
package com.weldalia.elrotra.view.passcode

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.main.BaseBindingActivity
import app.passcode.PasscodeFragment
import com.weldalia.elrotra.R

class PasscodeActivity : BaseBindingActivity() {

    var passcodeType = ""

    override fun getContentView(): View {
        return binding().root
    }

    override fun setupViews() {
        passcodeType =
            intent?.extras?.getString("KEY_PASSCODE_TYPE") ?: ""

        binding().appbar.apply {
            (root as ConstraintLayout).visibility = View.VISIBLE
            (secondaryView as AppCompatTextView).textSize = 24F
            (firstView as AppCompatImageButton).setImageDrawable(ContextCompat.getDrawable(this@PasscodeActivity, R.drawable.ic_close_black))
            (firstView as AppCompatImageButton).setOnClickListener {
                onBackPressed()
            }
        }
        // The verify branch hides the close button with INVISIBLE, which keeps its layout space,
        // so the screen cannot be dismissed through the app bar.
        when (passcodeType) {
            "KEY_VERIFY_PASSCODE" -> {
                (binding().appbar.secondaryView as AppCompatTextView).text = getString(R.string.elrotra_verify_passcode_verify_title)
                (binding().appbar.firstView as AppCompatImageButton).visibility = View.INVISIBLE
                replaceFragment(PasscodeFragment(), "FRAGMENT_NAME_VERIFY_PASSCODE")
            }
        }
    }

    companion object Const {
        const val DEFAULT_ID = 0
    }
}
