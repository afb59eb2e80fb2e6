package com.bumptech.glide

import androidx.compose.runtime.Composable
import app.compose.theme.ColorPalette
import app.followup.BookingSuccessContent
import app.ui.component.scaffold

/*
 * The follow-up booking-success screen, moved out of AppUtils.kt: nothing calls it, and the
 * scaffold component it draws in exists nowhere in the tree.
 */

@Composable
fun BookingSuccessScreen(
    onBackHome: () -> Unit,
    onMyAppointment: () -> Unit
) {
    scaffold(null, ColorPalette.amber300, null, null, 0L) {
        BookingSuccessContent(
            onPrimaryAction = onBackHome,
            onSecondaryAction = onMyAppointment
        )
    }
}
