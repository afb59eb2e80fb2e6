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
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddressItemBinding
import app.common.ActivityDocumentTitleMapper
import app.coroutines2.BaseBottomSheetDialog
import app.legal.EditorActionHandler
import app.payment.ui.TextChangeListener
import com.galvara.core.model.activities.ActivityDocumentType
import com.galvara.core.view.PrimaryButtonView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet whose binding is built by hand in onCreateView and dropped in onDestroyView, so
 * every use goes through the nullable binding field.
 */
class SendEmailFragment : BaseBottomSheetDialog<AddressItemBinding, SendEmailViewModel>() {

    /**
     * The view model is built from this fragment's argument bundle; requireArguments throws if the
     * fragment was created without arguments.
     */
    override val viewModel: SendEmailViewModel by viewModel { parametersOf(requireArguments()) }
    internal var binding: AddressItemBinding? = null

    override fun onSetupComplete() {
        // Collection runs only while the view is at least STARTED and restarts on return, so the
        // loading flag is never pushed to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding?.sendBtnView?.loading = state.isSending
                }
            }
        }
    }

    override fun onPreObserve() {
        val binding = binding ?: return
        // This must name an ActivityDocumentType constant; a missing or unknown value makes
        // valueOf throw IllegalArgumentException.
        val document = requireArguments().getString("arg_document_type")
        val title = getString(
            R.string.send_email_title,
            getString(
                ActivityDocumentTitleMapper(
                    ActivityDocumentType.valueOf(
                        document.orEmpty()
                    )
                )
            )
        )
        binding.titleTextView.text = title
        binding.emailEditText.apply {
            addTextChangedListener(TextChangeListener(this@SendEmailFragment, 8))
            setOnEditorActionListener(EditorActionHandler(this@SendEmailFragment, 2))
        }
        binding.sendBtnView.setOnClickListener { viewModel.send() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container; the dialog attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_send_email, container, false)
        // Holds the id of the view being looked up, for the error message
        var id = R.id.send_btn_view
        // Each lookup sets id before searching, so the thrown message names the first missing
        // view.
        val sendBtnView = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (sendBtnView != null) {
            id = R.id.email_edit_text
            val emailEditText = ViewBindings.findChildViewById<EditText>(view, id)
            if (emailEditText != null) {
                id = R.id.subtitle_text_view
                val subtitleTextView = ViewBindings.findChildViewById<TextView>(view, id)
                if (subtitleTextView != null) {
                    id = R.id.title_text_view
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (titleTextView != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        binding = AddressItemBinding(root, sendBtnView, emailEditText, subtitleTextView, titleTextView)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view tree is not kept alive and later state
        // updates find no binding.
        binding = null
        super.onDestroyView()
    }
}
