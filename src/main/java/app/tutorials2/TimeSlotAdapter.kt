/*
 * Creates time_slot_item rows for TimeSlotForTutorials values, which TimeSlotDiffCallback
 * compares. Each row is wrapped in a TutorialTimeSlotViewHolder built from a TimeSlotItemBinding
 * over the root, its label and its inner container. Binding passes the position and item to the
 * holder's bind.
 */
package app.tutorials2

import com.weldalia.elrotra.R

import app.core.ItemViewHolder

import app.listener.ItemClickListener


import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.galvara.core.model.doctor.calendar.TimeSlotForTutorials

import app.binding.timeslot.TimeSlotItemBinding

/**
 * The same timeSlotListener is handed to every holder this adapter creates.
 */
class TimeSlotAdapter(val timeSlotListener: ItemClickListener) :
    ListAdapter<TimeSlotForTutorials, RecyclerView.ViewHolder>(TimeSlotDiffCallback) {
    /**
     * Fails with ClassCastException unless TutorialTimeSlotViewHolder is an ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = (holder as ItemViewHolder)
        itemHolder.bind(position, getItem(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.time_slot_item, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.appCompatTextView_0175
        val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView_0175)
        if (label != null) {
            // The root is cast to LinearLayoutCompat once the label is found, before the container
            // is looked up.
            val root = view as LinearLayoutCompat
            val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayoutCompat_04b0)
            if (container != null) {
                val binding = TimeSlotItemBinding(root, label, container, 1)
                return TutorialTimeSlotViewHolder(binding, timeSlotListener)
            }
            // Set only after the container lookup fails, so a missing label leaves missingId at
            // the label's id.
            missingId = R.id.linearLayoutCompat_04b0
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
