/*
 * Parcelable holder for a mutable list of Tutorial entries, empty by default.
 */
package com.dravatro.aktivocore.data.models.personalize.tutorialpolicy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialsData(
    var tutorialList: ArrayList<Tutorial> = arrayListOf()
) : Parcelable
