/*
 * Shows DayDataModel items in a RecyclerView and lets ListAdapter work out list updates through
 * DayDiffCallback. onCreateViewHolder inflates R.layout.button_bar, checks that its two text views
 * exist, and wraps them in a DayViewHolder that shares clickListener. onBindViewHolder then passes
 * each position and item to that holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.binding.ButtonBarBinding
import app.core.ItemViewHolder
import app.listener.ItemClickListener
import com.galvara.core.model.doctor.calendar.DayDataModel

class DayAdapter(val clickListener: ItemClickListener) :
    ListAdapter<DayDataModel, RecyclerView.ViewHolder>(DayDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast requires every holder from onCreateViewHolder to be an ItemViewHolder; any
        // other type throws ClassCastException.
        holder as ItemViewHolder
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.button_bar, parent, false)
        // missingId always holds the id being looked up, so the exception names the first absent
        // view. If act_date_text exists but day_number_text does not, the message names
        // day_number_text.
        var missingId = R.id.act_date_text
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.act_date_text)
        if (firstText != null) {
            missingId = R.id.day_number_text
            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.day_number_text)
            if (secondText != null) {
                val root = view as ConstraintLayout
                val binding = ButtonBarBinding(root, firstText, secondText, root, 3)
                return DayViewHolder(binding, clickListener)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
