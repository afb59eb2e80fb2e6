/*
 * Pairs a language code with a name, made Parcelable through Parcelize-generated code.
 */
package com.galvara.core.model.doctor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiLanguageString(
    val langCode: String,
    val name: String
): Parcelable
