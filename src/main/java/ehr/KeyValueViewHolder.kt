package ehr

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of [KeyValueAdapter]: a labelled value (GarraNorDetailsBinding) or the empty message (LinearTextBinding). */
class KeyValueViewHolder(
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root)
