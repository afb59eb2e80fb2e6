/*
 * Describes a gradient as hex colour strings plus an angle or orientation, builds a
 * GradientDrawable from it, and flattens itself into a Parcel. Both drawable builders convert
 * colourList the same way with Color.parseColor. The linear builder applies gradientOrientation,
 * and the radial builder uses angle as the radius. writeToParcel and createFromParcel share one
 * field order, and GradientTypeEnum writes and reads the gradient type itself.
 */
package com.dravatro.aktivocore.data.models.aktivolite

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable

data class GradientData(
    var gradientType: GradientTypeEnum,
    var colourList: ArrayList<String>?,
    var angle: Float?,
    var gradientOrientation: GradientDrawable.Orientation?)
    : Parcelable {

    fun linearGradientDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            // A null colourList leaves colors unset; for example ["#FF0000", "#0000FF"] becomes
            // two packed ARGB ints in list order. Color.parseColor throws on a string it cannot
            // parse.
            colors = colourList?.let { colourList ->
                IntArray(colourList.size).also { colors ->
                    colourList.forEachIndexed { index, colorHex ->
                        colors[index] = Color.parseColor(colorHex)
                    }
                }
            }
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = this@GradientData.gradientOrientation
        }
    }

    fun radialGradientDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            colors = colourList?.let { colourList ->
                IntArray(colourList.size).also { colors ->
                    colourList.forEachIndexed { index, colorHex ->
                        colors[index] = Color.parseColor(colorHex)
                    }
                }
            }
            gradientType = GradientDrawable.RADIAL_GRADIENT
            // The angle serves as the radius here, and a null angle gives a radius of 0.
            gradientRadius = this@GradientData.angle ?: 0f
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            gradientType.writeToParcel(this, flags)
            // A null list is accepted here, and createStringArrayList reads it back as null.
            writeStringList(colourList)
            angle?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)

            gradientOrientation?.let {
                writeInt(1)
                // The orientation is stored by its enum name and restored with Orientation.valueOf
                // on reading.
                writeString(gradientOrientation?.name)
            } ?: writeInt(0)

        }
    }

    companion object CREATOR : Parcelable.Creator<GradientData> {
        override fun createFromParcel(parcel: Parcel): GradientData {
            return GradientData(
                gradientType = GradientTypeEnum.CREATOR.createFromParcel(parcel),
                colourList = parcel.createStringArrayList(),
                angle = if (parcel.readInt() != 0) parcel.readFloat() else null,
                gradientOrientation = if (parcel.readInt() != 0) GradientDrawable.Orientation.valueOf(
                    parcel.readString()!!
                ) else null
            )
        }

        override fun newArray(size: Int): Array<GradientData?> {
            return arrayOfNulls(size)
        }
    }
}
