/*
 * Groups three card items (fibre score, mind score and weight data) and parcels them by handing
 * off to each item's own writeToParcel and CREATOR. The cards are written back to back with no
 * markers between them, so reading depends only on order. The first item read becomes
 * fibreScoreCard, the second mindScoreCard and the third weightDataCard.
 */
package com.dravatro.aktivocore.data.models.personalize.controlgroup

import android.os.Parcel
import android.os.Parcelable

data class ControlFilterCards(
    var fibreScoreCard: ControlFilterCardItem = ControlFilterCardItem(),
    var mindScoreCard: ControlFilterCardItem = ControlFilterCardItem(),
    var weightDataCard: ControlFilterCardItem = ControlFilterCardItem()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }



    override fun toString(): String {
        return "ControlFilterCards(" +
                "fibreScoreCard=${fibreScoreCard}, " +
                "mindScoreCard=${mindScoreCard}, " +
                "weightDataCard=${weightDataCard})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each call appends three values, so the parcel gets nine in total, written card by card.
        fibreScoreCard.writeToParcel(parcel, flags)
        mindScoreCard.writeToParcel(parcel, flags)
        weightDataCard.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<ControlFilterCards> {
        override fun createFromParcel(parcel: Parcel): ControlFilterCards {
            val creator = ControlFilterCardItem.CREATOR
            return ControlFilterCards(
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ControlFilterCards?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ControlFilterCards> = Creator()
    }
}
