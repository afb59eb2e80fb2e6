/*
 * Parcelable accounts-screen theme holding one menu icon color with a fixed default.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountsScreen(
    var menuItemIconColor: String = "#1E5A94"
): Parcelable
