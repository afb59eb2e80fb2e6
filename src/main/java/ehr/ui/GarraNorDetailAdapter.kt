/*
 * Lists the key-value details of one GarraNor measurement, or one message row when the list is
 * empty. The view type depends only on whether the list has items, and onBindViewHolder casts the
 * holder's binding by the same test. Each row shows its title, then a value chosen by key: obesity
 * type and gender become labels from BodyLabelMaps, measureDate is reformatted, and other keys
 * show their raw value and optional extra value.
 */
package ehr.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ItemGarraNorDetailsBinding
import app.viewbinding.LinearTextBinding
import com.weldalia.elrotra.model.ehr.KeyValue
import labels.BodyLabelMaps
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class GarraNorDetailAdapter(private val items: ArrayList<KeyValue>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) VIEW_TYPE_DATA else VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATA -> {
                val binding = ItemGarraNorDetailsBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                DetailViewHolder(binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = LinearTextBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                DetailViewHolder(binding)
            }

            else -> {
                val binding = LinearTextBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                DetailViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailViewHolder).apply {
            if (items.size > 0) {
                val garraNor = items[position]
                binding as ItemGarraNorDetailsBinding

                binding.titleText.text = garraNor.title
                // Holders are recycled, so both value fields are cleared first; otherwise a
                // missing label or a null extraValue would leave the previous row's text showing.
                binding.valueText.text = ""
                binding.extraText.text = ""
                when (garraNor.key) {
                    "obesityType" -> BodyLabelMaps.obesityTypeLabels[garraNor.value]?.let {
                        binding.valueText.setText(it)
                    }

                    "gender" -> BodyLabelMaps.genderLabels[garraNor.value]?.let {
                        binding.valueText.setText(it)
                    }

                    "measureDate" -> {
                        // The date arrives in UTC and is shown in the device's time zone
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.getDefault())
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        // Parsing in UTC and formatting in the default zone shifts the clock time:
                        // a value of 10:00 shows as 12:00 on a device at UTC+2.
                        val date: Date? = format.parse(garraNor.value)
                        binding.valueText.text = if (date == null) {
                            ""
                        } else {
                            // Month names follow the default locale, giving day, full month name
                            // and year, then 24-hour time.
                            val displayFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                            displayFormat.timeZone = TimeZone.getDefault()
                            displayFormat.format(date)
                        }
                    }

                    else -> {
                        binding.valueText.text = garraNor.value
                        // extraText is filled only when extraValue is non-null; otherwise it stays empty.
                        garraNor.extraValue?.let { binding.extraText.text = it }
                    }
                }
            } else {
                binding as LinearTextBinding

                // The placeholder text comes from a string resource looked up through the context
                // of the inflated view.
                binding.messageText.text = binding.root.context.getString(2132017339)
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns one row for an empty list so the message is shown, and the list size otherwise.
        return if (items.isNotEmpty()) items.size else 1
    }

    companion object {
        private const val VIEW_TYPE_DATA: Int = 0
        private const val VIEW_TYPE_EMPTY: Int = 1
    }
}
