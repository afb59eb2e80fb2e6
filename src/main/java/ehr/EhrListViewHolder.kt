package ehr

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of [EhrListAdapter]; the adapter binds [binding] and reads its click listener through [adapter]. */
class EhrListViewHolder(
    val adapter: EhrListAdapter,
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root)
