/*
 * Shows labelled detail values, one KeyValue per row, or a single empty-details message when there
 * are none. For detail rows onCreateViewHolder inflates the layout and assembles
 * GarraNorDetailsBinding by hand, failing fast with the name of the first child view it cannot
 * find. onBindViewHolder fills the title and renders the value by key: gender and obesity type
 * through resource lookup tables, measureDate through date formatting, and any other key as raw
 * text plus an optional extra text. Unlike the other adapters here it takes no click listener.
 */
package ehr

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.login.pin.AppointmentListViewModel
import app.ui.binding.GarraNorDetailsBinding
import app.ui.binding.LinearTextBinding
import app.util2.AppUtils
import com.weldalia.elrotra.model.ehr.KeyValue

class KeyValueAdapter(
    private val items: ArrayList<KeyValue>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // An empty list still yields one row so the empty message appears.
        return if (items.isNotEmpty()) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Inflates the details row and checks that every required child view is present
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_garra_nor_detail, parent, false)
                // Assumes the layout's root is a LinearLayoutCompat; any other root type throws
                // ClassCastException.
                val root = view as LinearLayoutCompat
                // missingId is advanced before each lookup, so it names the view that failed; e.g.
                // if garra_nor_extra_text is absent, the exception reports that ID.
                var missingId = R.id.d_id_046d
                // d_id_046d is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.d_id_046d) != null) {
                    missingId = R.id.garra_nor_extra_text
                    val extraText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_extra_text)
                    if (extraText != null) {
                        missingId = R.id.text_three
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three)
                        if (titleText != null) {
                            missingId = R.id.core_email_view
                            val valueText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_email_view)
                            if (valueText != null) {
                                return KeyValueViewHolder(GarraNorDetailsBinding(root, extraText, titleText, valueText))
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null; getResourceName turns the ID into its
                // full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> KeyValueViewHolder(LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> KeyValueViewHolder(LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as KeyValueViewHolder
        when {
            items.isNotEmpty() -> {
                currentHolder.apply {
                    with(binding as GarraNorDetailsBinding) {
                        val bindItem = items[position]
                        titleText.text = bindItem.title
                        // Both texts are cleared first because holders are reused; otherwise a row
                        // could keep the value or extra text of the item it showed before.
                        valueText.text = ""
                        extraText.text = ""
                        // Gender and obesity type go through lookup tables. A value with no entry
                        // leaves valueText empty.
                        when (bindItem.key) {
                            "gender" -> {
                                AppointmentListViewModel.genderTextIds.get(bindItem.value)?.let {
                                    valueText.setText(it)
                                }
                            }
                            "measureDate" -> {
                                // measureDate uses formatLocalDateTime rather than the short ISO
                                // formatter used by the list adapters.
                                valueText.text = AppUtils.formatLocalDateTime(bindItem.value)
                            }
                            "obesityType" -> {
                                AppointmentListViewModel.obesityTypeTextIds.get(bindItem.value)?.let {
                                    valueText.setText(it)
                                }
                            }
                            else -> {
                                // Only this default branch sets extraText, and only when
                                // extraValue is non-null.
                                valueText.text = bindItem.value
                                bindItem.extraValue?.let { extraValue ->
                                    extraText.text = extraValue
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                currentHolder.apply {
                    with(binding as LinearTextBinding) {
                        textView.text = rootView.context.getString(R.string.garra_nor_details_empty)
                    }
                }
            }
        }
    }
}
