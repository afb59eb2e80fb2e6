/*
 * Carries toolbar colours, an optional logo image id, an optional gradient and a height between
 * Android components by flattening them into a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. The nested GradientData is written and read inline at
 * its position through its own methods.
 */
package com.dravatro.aktivocore.data.models.aktivolite

import android.os.Parcel
import android.os.Parcelable

data class AktivoLiteToolbarTheme(
    var headerBackgroundColor: String = "#1E5A94",
    var headerButtonColor: String = "#FFFFFF",
    var logoImageId: Int? = null,
    var gradientData: GradientData? = null,
    var toolBarHeight: Int = 80
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(headerBackgroundColor)
            writeString(headerButtonColor)
            // Presence flag (1 or 0) precedes each nullable value
            logoImageId?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            gradientData?.let {
                writeInt(1)
                // Writes the gradient straight into this parcel, so reading must call
                // GradientData.createFromParcel at this same point.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeInt(toolBarHeight)
        }
    }

    companion object CREATOR : Parcelable.Creator<AktivoLiteToolbarTheme> {
        /**
         * Reads fields in the order writeToParcel wrote them; a zero flag gives null, any other
         * flag value means the next value is read.
         */
        override fun createFromParcel(parcel: Parcel): AktivoLiteToolbarTheme {
            return AktivoLiteToolbarTheme(
                headerBackgroundColor = parcel.readString()!!,
                headerButtonColor = parcel.readString()!!,
                logoImageId = if (parcel.readInt() != 0) parcel.readInt() else null,
                gradientData = if(parcel.readInt() !=0) GradientData.createFromParcel(parcel) else null ,
                toolBarHeight = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AktivoLiteToolbarTheme?> {
            return arrayOfNulls(size)
        }
    }
}
