/*
 * Bundles the message lists and the date replacement strings with a local timestamp, and flattens
 * all of it into one Parcel through each child's own writeToParcel. No class markers are written,
 * so createFromParcel must read values in exactly the write order: the congrats count and items,
 * the goals count and items, the three date strings, then the long.
 */
package com.dravatro.aktivocore.data.models.personalize.langtranslations

import android.os.Parcel
import android.os.Parcelable

data class LanguageTranslations (
    val badgeCongratsMsgList: List<BadgeCongratsMsg> = listOf(),
    val goalsMsgList: List<GoalsMsg> = listOf(),
    val badgeDateReplacement: BadgeDateReplacement = BadgeDateReplacement(),
    var updatedLocalAt: Long = 0
) : Parcelable {
    // Each list is written as its size followed by the elements, without per-element markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badgeCongratsMsgList.size)
        for (badgeCongratsMsg in badgeCongratsMsgList) {
            badgeCongratsMsg.writeToParcel(parcel, flags)
        }
        parcel.writeInt(goalsMsgList.size)
        for (goalsMsg in goalsMsgList) {
            goalsMsg.writeToParcel(parcel, flags)
        }
        badgeDateReplacement.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageTranslations> {
        override fun createFromParcel(parcel: Parcel): LanguageTranslations {
            val badgeCongratsMsgCount = parcel.readInt()
            // Example: two congrats messages and no goals give 2, two (string, string, list)
            // records, 0, three strings and a long.
            val badgeCongratsMsgList = ArrayList<BadgeCongratsMsg>(badgeCongratsMsgCount)
            for (index in 0 until badgeCongratsMsgCount) {
                badgeCongratsMsgList.add(BadgeCongratsMsg.CREATOR.createFromParcel(parcel))
            }
            val goalsMsgCount = parcel.readInt()
            val goalsMsgList = ArrayList<GoalsMsg>(goalsMsgCount)
            for (index in 0 until goalsMsgCount) {
                goalsMsgList.add(GoalsMsg.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates arguments left to right, so the date strings are read before
            // readLong, which matches the write order.
            return LanguageTranslations(
                badgeCongratsMsgList,
                goalsMsgList,
                BadgeDateReplacement.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LanguageTranslations?> {
            return arrayOfNulls(size)
        }
    }


}
