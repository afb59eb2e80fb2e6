/*
 * Holds a specialty name, language code and id, made Parcelable through Parcelize-generated code.
 */
package com.galvara.core.model.doctor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialtyData(
    val name:String,
    val langCode: String,
    val id:Int
) : Parcelable
