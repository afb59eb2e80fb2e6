/*
 * Name and type strings, both defaulting to empty and made Parcelable by Parcelize.
 */
package com.galvara.core.model.tutorials

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TutorialsUIModel(
        val name: String = "",
        val type: String = ""
) : Parcelable
