/*
 * Parcelable tag value carrying an id, a code and a name.
 */
package com.dravatro.aktivocore.data.models.mind.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MindTag(val id: String, val tagCode: String, val tagName: String):Parcelable
