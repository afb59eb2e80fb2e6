package ehr.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** One row of [GarraNorAdapter]: a body-analyzer record (RelativeTextPairBinding) or the empty message (LinearTextBinding). */
internal class GarraNorViewHolder(
    val adapter: GarraNorAdapter,
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root)
