/*
 * Shows a dialog pinned to the top of the screen with an optional icon and a styled title, and
 * passes each countdownState value from its view model to a UiActionHandler built around this
 * fragment. onCreateDialog supplies the themed Dialog. onCreateView then clears that window's
 * background and sets its gravity before the base class inflates dialog_action. observeViewModel
 * and bindViews fill in the behaviour and the content.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.dispatch.Observer2
import app.ui.UiActionHandler
import com.galvara.foundation.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setWindowBackgroundColor

class ActionDialogFragment(
    @param:DrawableRes private val iconRes: Int?,
    private val text: String?,
    @param:StyleRes private val textAppearance: Int?,
) : BaseDialogFragment(R.layout.dialog_action) {
    private val binding by viewbinding.bindViewBinding(this, ActionBinder)
    private val viewModel by viewModel<CountdownDialog>()

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handler never runs against a dead view.
        viewModel.countdownState.observe(viewLifecycleOwner, Observer2(UiActionHandler(this)))
    }

    override fun bindViews() {
        val context = context
        // context is null while the fragment is detached, so the icon is skipped and the image
        // view keeps what the layout declares.
        if (iconRes != null && context != null) {
            binding.ivAnimation.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        }
        // A null text becomes "", which clears any placeholder text from the layout.
        binding.tvTitle.text = text ?: ""
        if (textAppearance != null) {
            binding.tvTitle.setTextAppearance(textAppearance)
        } else {
            // When the caller gives no style, the title gets a fixed default appearance.
            binding.tvTitle.setTextAppearance(2132083301)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These window changes apply to the Dialog from onCreateDialog and must run before super
        // inflates the view; the safe calls skip them when there is no dialog.
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        dialog?.window?.setGravity(Gravity.TOP)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
