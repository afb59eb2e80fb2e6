/*
 * Bottom sheet where the user types an email address and asks for a document to be sent to it. Its
 * view model is built from two fragment arguments, a booking id and a document type name. The
 * binding exists only between onCreateView and onDestroyView, and onPreObserve connects typing and
 * both send triggers to the view model. onSetupComplete starts two collectors, one for state and
 * one for events. Each collector restarts whenever the view returns to STARTED.
 */
package activity.detail.ui

import com.weldalia.elrotra.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.common.ActivityDocumentTitleMapper
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDocumentType
import com.weldalia.elrotra.databinding.FragmentSendEmailBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SendEmailFragment : BaseBottomSheetDialog() {

    /**
     * The view model is created lazily, on first access. A missing booking id is passed on as an
     * empty string. A missing arg_document_type also becomes empty, and
     * ActivityDocumentType.valueOf throws IllegalArgumentException for it, as it does for any name
     * that is not an enum constant.
     */
    internal val viewModel: PreConsultationViewModel by viewModel {
        parametersOf(
            requireArguments().getString("arg_booking_id").orEmpty(),
            ActivityDocumentType.valueOf(requireArguments().getString("arg_document_type").orEmpty())
        )
    }
    /**
     * The binding is non-null only while the view exists. It is cleared in onDestroyView so the
     * fragment stops referencing views that have been torn down.
     */
    internal var binding: FragmentSendEmailBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onSetupComplete() {
        // repeatOnLifecycle cancels collection when the view falls below STARTED and restarts it
        // on return, so state is never applied to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PrimaryFlowCollector(this@SendEmailFragment).collectState()
            }
        }
        // Each event (sent, or the send limit reached) shows a toast and closes the sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SecondaryFlowCollector(this@SendEmailFragment).collectEvents()
            }
        }
    }

    override fun onPreObserve() {
        // If no view has been created, the method returns without wiring anything.
        val binding = binding ?: return
        val document = requireArguments().getString("arg_document_type")
        // The type name is parsed with valueOf here as well, so an unknown name throws here too.
        // The document's title string is formatted into send_email_title.
        val title = getString(
            R.string.send_email_title,
            getString(
                ActivityDocumentTitleMapper.titleRes(
                    ActivityDocumentType.valueOf(
                        document.orEmpty()
                    )
                )
            )
        )
        binding.titleTextView.text = title
        binding.emailEditText.apply {
            // Every edit, including clearing the field, pushes the whole current text to the view
            // model. A null Editable is sent as an empty string.
            doAfterTextChanged { viewModel.onEmailChanged(it?.toString().orEmpty()) }
            // Returning true consumes only the IME send action. Any other action falls through to
            // the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    viewModel.sendEmail()
                    true
                } else {
                    false
                }
            }
        }
        binding.sendBtnView.setOnClickListener { viewModel.sendEmail() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_send_email, container, false)
        val sheetBinding = FragmentSendEmailBinding.bind(view)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
