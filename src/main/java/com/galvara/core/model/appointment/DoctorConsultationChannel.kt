/*
 * Lists consultation channels, each pairing a title string resource with an icon drawable;
 * DoctorAppointment parcels a constant by its name.
 */
package com.galvara.core.model.appointment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvara.core.R

enum class DoctorConsultationChannel(@StringRes val title: Int, @DrawableRes val iconResId: Int) {
    CHAT(R.string.title_chat, R.drawable.ic_message_filled),
    VOICE(R.string.title_voice, R.drawable.ic_voice_filled),
    VIDEO(R.string.title_call, R.drawable.ic_videocall_filled)
}
