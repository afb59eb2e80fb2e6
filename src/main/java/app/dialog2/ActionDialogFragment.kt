/*
 * A full-screen dialog pinned to the top of the window that shows an optional icon and a
 * description line. The constructor values are applied to the views in onSetupViews. A view model
 * scoped to this fragment is observed in onPostSetup. onCreateDialog supplies the styled Dialog,
 * and onCreateView then clears the window background and sets the gravity before the base class
 * inflates R.layout.dialog_action.
 */
package app.dialog2

import com.weldalia.elrotra.R
import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import app.util.CommonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActionDialogFragment(
    private val iconRes: Int? = null,
    private val text: String? = null,
    private val textAppearance: Int? = null
) : BaseDialogFragment3(R.layout.dialog_action) {

    private val binding by bindViewBinding(ActionBinder)

    override fun onPostSetup() {
        viewModel.state.observe(viewLifecycleOwner) {
        }
    }


    /**
     * The icon is set only when both a context and iconRes are present; otherwise the layout's own
     * image stays in place.
     */
    override fun onSetupViews() {
        context?.let { context ->
            iconRes?.let {
                binding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
            }

        }


        // A null text shows as an empty string rather than leaving earlier text.
        binding.tvDescription.text = text.orEmpty()

        // A caller-supplied style wins; without one, the default description style is applied on
        // every setup.
        if (textAppearance != null) {
            binding.tvDescription.setTextAppearance(textAppearance)
        }else{
            binding.tvDescription.setTextAppearance(R.style.ActionDialogDescriptionText)
        }

    }


    /**
     * ownerProducer returns this fragment, so the view model lives and dies with this dialog
     * rather than with its activity.
     */
    private val viewModel by viewModel<CountdownDialog>(ownerProducer = {
        this
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }

    /**
     * The dialog's window already exists here because onCreateDialog runs first, so its background
     * and top gravity can be set before the content is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run {
            CommonUtils.setBackgroundColor(this, Color.TRANSPARENT)
        }
        dialog?.window?.setGravity(Gravity.TOP)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object


}
