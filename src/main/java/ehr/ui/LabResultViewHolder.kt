package ehr.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** One row of [LabResultAdapter]: a lab result (RelativeTextPairBinding) or the empty message (LinearTextBinding). */
internal class LabResultViewHolder(
    val adapter: LabResultAdapter,
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root)
