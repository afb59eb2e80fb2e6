/*
 * Shows TimeSlot entries in a RecyclerView, and TimeSlotDiffCallback handles the list diffing.
 * onCreateViewHolder inflates R.layout.time_slot_item, checks for its text view and its inner
 * container, and builds a TimeSlotViewHolder that shares clickListener. onBindViewHolder passes
 * each position and item to that holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.binding.timeslot.TimeSlotItemBinding
import app.core.ItemViewHolder
import app.listener.ItemClickListener
import com.galvara.core.model.doctor.calendar.TimeSlot

class TimeSlotAdapter(val clickListener: ItemClickListener) :
    ListAdapter<TimeSlot, RecyclerView.ViewHolder>(TimeSlotDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.time_slot_item, parent, false)
        // missingId starts at the text view's id and switches to the container's id only after the
        // container lookup fails, so the message names whichever view was absent.
        var missingId = R.id.appCompatTextView_0175
        val timeText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView_0175)
        if (timeText != null) {
            // The root is cast before the container lookup runs, so a root of another type throws
            // ClassCastException first.
            val root = view as LinearLayoutCompat
            val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayoutCompat_04b0)
            if (container != null) {
                val binding = TimeSlotItemBinding(root, timeText, container, 0)
                return TimeSlotViewHolder(binding, clickListener)
            }
            missingId = R.id.linearLayoutCompat_04b0
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
