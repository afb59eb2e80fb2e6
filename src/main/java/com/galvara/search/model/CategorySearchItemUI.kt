/*
 * A parcelable category search item. The icon is written with writeParcelable, which records its
 * class, and then the keyword is written. Creator reads them back in that order and uses this
 * class's class loader to rebuild the icon.
 */
package com.galvara.search.model

import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.Icon

data class CategorySearchItemUI(val icon: Icon, val keyword: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(icon, flags)
        dest.writeString(keyword)
    }

    class Creator : Parcelable.Creator<CategorySearchItemUI> {
        override fun createFromParcel(source: Parcel) = CategorySearchItemUI(
            source.readParcelable(CategorySearchItemUI::class.java.classLoader)!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<CategorySearchItemUI?> = arrayOfNulls<CategorySearchItemUI>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategorySearchItemUI> = Creator()
    }
}
