/*
 * DiffUtil callback for plain strings, where a value is its own identity, so both checks compare
 * equality.
 */
package com.galvara.core.model.common

import androidx.recyclerview.widget.DiffUtil

class StringDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
