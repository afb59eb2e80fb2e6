package com.galvara.search.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs doctor rows by treating uuid as identity and using full data-class equality for contents.
 */
class SearchDoctorUIDiff : DiffUtil.ItemCallback<SearchDoctorUI>() {
    override fun areContentsTheSame(oldItem: SearchDoctorUI, newItem: SearchDoctorUI): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SearchDoctorUI, newItem: SearchDoctorUI): Boolean {
        // The numeric id is ignored, so rows with equal uuid are paired even if their ids differ.
        return oldItem.uuid == newItem.uuid
    }

}
