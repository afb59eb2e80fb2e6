/*
 * Activity base that inflates a shared layout holding a toolbar and a container, and offers
 * helpers to set the toolbar's back icon and title text.
 */
package app.dispatch

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.elrotra.R
import app.viewbinding.ActivityBaseBinding

abstract class BaseBindingActivity : BaseActivity() {
    lateinit var binding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and content view are set before super.onCreate so that setupView, which
        // BaseActivity.onCreate calls, can already use binding, and so the container that
        // openFragment targets already exists.
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * The cast throws ClassCastException if backButton is not an AppCompatImageButton.
     */
    fun setBackIcon() {
        (binding.toolbar.backButton as AppCompatImageButton).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.app_svg_arrow_left))
    }

    fun setTitleText(title: String?) {
        (binding.toolbar.titleText as AppCompatTextView).text = title
    }
}
