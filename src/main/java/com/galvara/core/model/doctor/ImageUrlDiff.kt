/*
 * Lets DiffUtil compare image URL strings, treating two items as the same only when the strings
 * are equal.
 */
package com.galvara.core.model.doctor

import androidx.recyclerview.widget.DiffUtil

class ImageUrlDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity and contents use the same check, so a changed URL counts as a removal plus an
     * insertion.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
