/*
 * A parcelable titled group of category items. writeToParcel writes the title, then the item
 * count, then each item inline. Creator reads them back in the same order, so both sides must
 * change together. Diff identifies groups by title and compares their contents by data-class
 * equality.
 */
package com.galvara.search.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class CategorySearchGroupUI(val title: String, val items: List<CategorySearchItemUI>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        // Items are written directly, with no class name, so reading must use
        // CategorySearchItemUI.CREATOR rather than readParcelable.
        items.forEach { it.writeToParcel(dest, flags) }
    }

    object Diff : DiffUtil.ItemCallback<CategorySearchGroupUI>() {
        override fun areItemsTheSame(oldItem: CategorySearchGroupUI, newItem: CategorySearchGroupUI) =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: CategorySearchGroupUI, newItem: CategorySearchGroupUI) =
            oldItem == newItem
    }

    class Creator : Parcelable.Creator<CategorySearchGroupUI> {
        override fun createFromParcel(source: Parcel): CategorySearchGroupUI {
            // The title is never written as null, so the !! only throws if the parcel is out of
            // step with writeToParcel.
            val title = source.readString()!!
            val size = source.readInt()
            // Sizing the list from the stored count avoids resizing; two items are read back as
            // exactly two createFromParcel calls.
            val items = ArrayList<CategorySearchItemUI>(size)
            repeat(size) { items.add(CategorySearchItemUI.CREATOR.createFromParcel(source)) }
            return CategorySearchGroupUI(title, items)
        }

        override fun newArray(size: Int): Array<CategorySearchGroupUI?> = arrayOfNulls<CategorySearchGroupUI>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategorySearchGroupUI> = Creator()
    }
}
