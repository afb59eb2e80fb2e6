/*
 * Holds icon colors for the edit profile screen, plus a nested EditProfileScreenComment with the
 * same two color fields, and makes both Parcelable. The outer writer puts its two strings first
 * and then lets the nested object append its own two strings to the same parcel. The parcel
 * constructor reads them back in that order, passing the parcel on to the nested CREATOR. Any
 * change to field order must be made in both the writer and the reader.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes Edit Profile Screen design
 */
data class EditProfileScreen(

    var inputFieldIconColor: String = "#1E5A94",

    var inputFieldIconDisabledColor: String = "#DBDEE1",

    var comment: EditProfileScreenComment = EditProfileScreenComment()

) : Parcelable {
    /**
     * Read order must match writeToParcel: two outer strings, then the nested object's two
     * strings; a null string throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        EditProfileScreenComment.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputFieldIconColor)
        parcel.writeString(inputFieldIconDisabledColor)
        // Writes inline with no marker or length, so the nested reader starts right where the
        // outer strings end.
        comment.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EditProfileScreen(inputFieldIconColor=$inputFieldIconColor, inputFieldIconDisabledColor=$inputFieldIconDisabledColor, comment=$comment)"
    }

    companion object CREATOR : Parcelable.Creator<EditProfileScreen> {
        override fun createFromParcel(parcel: Parcel): EditProfileScreen {
            return EditProfileScreen(parcel)
        }

        override fun newArray(size: Int): Array<EditProfileScreen?> {
            return arrayOfNulls(size)
        }
    }

    data class EditProfileScreenComment(

        var inputFieldIconColor: String = "#1E5A94",

        var inputFieldIconDisabledColor: String = "#DBDEE1"

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(inputFieldIconColor)
            parcel.writeString(inputFieldIconDisabledColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "EditProfileScreenComment(inputFieldIconColor=$inputFieldIconColor, inputFieldIconDisabledColor=$inputFieldIconDisabledColor)"
        }

        companion object CREATOR : Parcelable.Creator<EditProfileScreenComment> {
            override fun createFromParcel(parcel: Parcel): EditProfileScreenComment {
                return EditProfileScreenComment(parcel)
            }

            override fun newArray(size: Int): Array<EditProfileScreenComment?> {
                return arrayOfNulls(size)
            }
        }
    }


}
