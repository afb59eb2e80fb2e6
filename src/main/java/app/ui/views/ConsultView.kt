/*
 * Inflates view_consult_authority, binds a ConsultAuthority to it and reports action clicks with
 * the authority's redirect URL. inflate must run before bind because it sets the lateinit binding.
 * It looks up four required children in a fixed order and throws naming the first one that is
 * missing. bind shows the name with a string resource, a progress bar of used quota and a
 * used/total counter.
 */
package app.ui.views

import app.ui.base.BaseBindingView
import app.ui.layout.FragmentPasscodeBinding
import com.galvara.fit.R
import com.galvara.fit.model.ConsultAuthority
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class ConsultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView(context, attrs, defStyleAttr) {

    private lateinit var binding: FragmentPasscodeBinding
    @JvmField
    var consultListener: ((String) -> Unit)? = null

    override fun bind(item: Any) {
        val authority = item as ConsultAuthority
        (binding.primaryTextView as TextView).text = "${authority.name} ${context.getString(R.string.webview_dialog_approach_plurals_zero)}"

        (binding.accessoryView as ProgressBar).max = authority.quota
        // Progress counts used units: quota 10 with 3 remaining gives 7, and the counter below
        // reads "7/10" followed by a string resource.
        val progress = authority.quota - authority.remaining
        (binding.accessoryView as ProgressBar).progress = progress

        val text = "${authority.quota - authority.remaining}/${authority.quota} ${context.getString(R.string.p2p_group_item_dependants)}"
        (binding.secondaryTextView as TextView).text = text

        (binding.actionView as TextView).setOnClickListener { consultListener?.invoke(authority.redirectUrl) }
    }

    /**
     * Inflates with no parent and then attaches the root itself through addView; the root must be
     * a LinearLayout or the cast below throws.
     */
    override fun inflate(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_consult_authority, null, false)
        // Id of the first required child that is missing
        var missingId = R.id.btn_consult_action
        val actionView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_consult_action)
        if (actionView != null) {
            missingId = R.id.core_view_state
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.core_view_state)
            if (progressBar != null) {
                missingId = R.id.tv_consult_name
                val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_consult_name)
                if (nameView != null) {
                    missingId = R.id.tv_consult_quota
                    val quotaView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_consult_quota)
                    if (quotaView != null) {
                        val layout = view as LinearLayout
                        binding = FragmentPasscodeBinding(layout, actionView, progressBar, nameView, quotaView, 1)
                        addView(layout)
                        return
                    }
                }
            }
        }
        // Reached when any lookup fails; for example, a missing progress bar leaves missingId at
        // core_view_state, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The click handler reads consultListener when clicked, so a listener set after bind still
     * receives clicks, and a new one replaces the old.
     */
    fun setOnConsultClickListener(listener: (String) -> Unit) {
        consultListener = listener

    }
}
