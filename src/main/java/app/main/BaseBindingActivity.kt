/*
 * Adds a toolbar container binding on top of BaseActivity and creates it before the base setup
 * runs. The toolbar helpers cast its first view to an image button and its secondary view to a
 * text view, and throw ClassCastException if the layout differs.
 */
package app.main

import com.weldalia.elrotra.R

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.binding.ToolbarContainerBinding

abstract class BaseBindingActivity : BaseActivity() {

    private lateinit var binding: ToolbarContainerBinding

    fun setupToolbar() {
        (binding.toolbar.firstView as AppCompatImageButton).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_common_header_back_big
            )
        )
    }

    fun binding() = binding

    fun setToolbarTitle(title: String) {
        (binding.toolbar.secondaryView as AppCompatTextView).text = title
    }

    /**
     * The binding is assigned before super.onCreate because the base onCreate calls getContentView
     * and setupViews. Reading the lateinit binding before assignment would throw
     * UninitializedPropertyAccessException.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        binding = ToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}
