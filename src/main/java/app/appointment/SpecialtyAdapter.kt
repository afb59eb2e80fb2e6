/*
 * Shows a list of Specialty values as chips. ListAdapter diffs each submitted list against the
 * previous one with SpecialtyDiff and rebinds only the rows that changed. Each chip is the whole
 * row view.
 */
package app.appointment

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvara.core.model.home.Specialty
import com.google.android.material.chip.Chip

/** A doctor's specialties, one chip each showing the specialty's name. */
class SpecialtyAdapter : ListAdapter<Specialty, SpecialtyAdapter.SpecialtyViewHolder>(SpecialtyDiff) {

    /**
     * Each row is a bare Chip built in code, with no layout inflated, and taps on it do nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialtyViewHolder =
        SpecialtyViewHolder(Chip(parent.context).apply { isClickable = false })

    override fun onBindViewHolder(holder: SpecialtyViewHolder, position: Int) {
        // A specialty with a null name shows an empty chip.
        holder.chip.text = getItem(position).name.orEmpty()
    }

    class SpecialtyViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /** Specialties without ids (the tutorials' samples) are told apart by their names. */
    object SpecialtyDiff : DiffUtil.ItemCallback<Specialty>() {
        /**
         * Both fields must match, so a renamed specialty counts as a removed row plus an inserted
         * one.
         */
        override fun areItemsTheSame(oldItem: Specialty, newItem: Specialty) =
            oldItem.id == newItem.id && oldItem.name == newItem.name

        /**
         * Whole-object equality decides whether a row that is kept gets rebound.
         */
        override fun areContentsTheSame(oldItem: Specialty, newItem: Specialty) = oldItem == newItem
    }
}
