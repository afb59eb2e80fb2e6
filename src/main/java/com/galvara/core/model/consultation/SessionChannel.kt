/*
 * Carries a session's channel details. They are read from JSON with the type taken from "__type"
 * and passed between Android components as a Parcelable. writeToParcel and the parcel constructor
 * must keep the same four-field order.
 */
package com.galvara.core.model.consultation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SessionChannel(
        @Json(name = "__type") val type: ConsultationType,
        val sessionName: String?,
        val sessionChatName: String,
        val sessionToken: String
) : Parcelable {

    // The type is stored by its wire name; unknown names fall back to CHAT.
    constructor(parcel: Parcel) : this(
            when (parcel.readString()) {
                ConsultationType.CHAT.type -> ConsultationType.CHAT
                ConsultationType.VOICE.type -> ConsultationType.VOICE
                ConsultationType.VIDEO.type -> ConsultationType.VIDEO
                else -> ConsultationType.CHAT
            },
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    /**
     * Writes the type as its wire string so the constructor can map it back. A null
     * sessionChatName or sessionToken comes back as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.type)
        parcel.writeString(sessionName)
        parcel.writeString(sessionChatName)
        parcel.writeString(sessionToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform can rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SessionChannel> {
        override fun createFromParcel(parcel: Parcel): SessionChannel {
            return SessionChannel(parcel)
        }

        override fun newArray(size: Int): Array<SessionChannel?> {
            return arrayOfNulls(size)
        }
    }
}
