/*
 * Holds one provider and its packages, for RecyclerView lists and for passing through an Android
 * Parcel. writeToParcel writes the provider id, name, logo URL, the package count, then each
 * package as a nested Parcelable. Creator reads them back in exactly that order, so any field
 * change must be made on both sides. Diff matches rows by providerId and rebinds when any field,
 * including the package list, differs.
 */
package com.galvara.core.model.privilege.bindable

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class BindablePrivilege(
    val providerId: Int,
    val providerName: String,
    val companyLogoUrl: String,
    val packages: List<Package>,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(providerId)
    dest.writeString(providerName)
    dest.writeString(companyLogoUrl)
    // Package count first, then each package
    dest.writeInt(packages.size)
    // writeParcelable also records the class name, which readParcelable in Creator needs to find
    // Package.CREATOR.
    packages.forEach { dest.writeParcelable(it, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BindablePrivilege> = Creator()
  }

  /** Diff utilities for RecyclerView */
  class Diff : DiffUtil.ItemCallback<BindablePrivilege>() {
    override fun areItemsTheSame(
        oldItem: BindablePrivilege,
        newItem: BindablePrivilege,
    ): Boolean {
      // Rows count as the same provider whenever the ids match, even if the name or packages
      // changed.
      return oldItem.providerId == newItem.providerId
    }

    override fun areContentsTheSame(
        oldItem: BindablePrivilege,
        newItem: BindablePrivilege,
    ): Boolean {
      // Data-class equality also compares packages element by element, because Package is a data
      // class too.
      return oldItem == newItem
    }
  }

  data class Package(
      val id: Int,
      val typeId: Int,
      val displayName: String,
      val typeName: String,
      val instructionHtml: String,
  ) : Parcelable {
    /**
     * Reads in writeToParcel's order, two ints and then three strings, and turns null strings into
     * empty ones.
     */
    constructor(
        parcel: Parcel,
    ) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      parcel.writeInt(typeId)
      parcel.writeString(displayName)
      parcel.writeString(typeName)
      parcel.writeString(instructionHtml)
    }

    companion object CREATOR : Parcelable.Creator<Package> {
      override fun createFromParcel(parcel: Parcel): Package = Package(parcel)

      override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
    }
  }

  class Creator : Parcelable.Creator<BindablePrivilege> {
    override fun createFromParcel(parcel: Parcel): BindablePrivilege {
      val providerId = parcel.readInt()
      val providerName = parcel.readString()!!
      val companyLogoUrl = parcel.readString()!!
      // A count of 2 means two readParcelable calls follow.
      val packageSize = parcel.readInt()
      val packages =
          buildList<Package?>(capacity = packageSize) {
            var index = 0

            while (index != packageSize) {
              // BindablePrivilege's class loader resolves Package from the class name recorded
              // when it was written.
              add(parcel.readParcelable(BindablePrivilege::class.java.classLoader))
              index += 1
            }
          }

      // readParcelable returns nullable values, so the list is built as List<Package?> and cast
      // for the constructor.
      @Suppress("UNCHECKED_CAST")
      return BindablePrivilege(
          providerId = providerId,
          providerName = providerName,
          companyLogoUrl = companyLogoUrl,
          packages = packages as List<Package>,
      )
    }

    override fun newArray(size: Int): Array<BindablePrivilege?> = arrayOfNulls(size)
  }
}
