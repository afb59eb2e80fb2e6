/*
 * Holds the settings a PWA view is opened with (member, token, language, header, company, platform
 * and loader data) and turns them into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel has no field
 * names.
 */
package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so PwaConfig() gives an empty config with platform "android", the
 * header shown and external tabs off.
 */
data class PwaConfig(
    var memberId: String = "",
    var accessToken: String = "",
    var language: String = "",
    var viewType: String = "",
    var header: PwaHeader = PwaHeader(),
    var companyNamespace: String = "",
    var companyContext: String = "",
    var platform: String = "android",
    var sdkVersion: String = "8.2.2",
    var showPWAHeader: Boolean = true,
    var loaderView: LoaderView = LoaderView(LottieModel("","")),
    var isExternalTabSupported: Boolean = false,
    var sdkSupportedMessages: ArrayList<String> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(accessToken)
        parcel.writeString(language)
        parcel.writeString(viewType)
        // The header's fields are written inline with no null or type marker, so the reader must
        // call PwaHeader.createFromParcel at this same position.
        header.writeToParcel(parcel, flags)
        parcel.writeString(companyNamespace)
        parcel.writeString(companyContext)
        parcel.writeString(platform)
        parcel.writeString(sdkVersion)
        // Booleans travel as ints: true is written as 1 and read back with != 0.
        parcel.writeInt(if (showPWAHeader) 1 else 0)
        loaderView.writeToParcel(parcel, flags)
        parcel.writeInt(if (isExternalTabSupported) 1 else 0)
        parcel.writeStringList(sdkSupportedMessages)
    }

    companion object CREATOR : Parcelable.Creator<PwaConfig> {
        /**
         * The !! makes a null string slot throw, for example when the parcel came from a writer
         * with a different field order.
         */
        override fun createFromParcel(parcel: Parcel): PwaConfig {
            return PwaConfig(
                memberId = parcel.readString()!!,
                accessToken = parcel.readString()!!,
                language = parcel.readString()!!,
                viewType = parcel.readString()!!,
                header = PwaHeader.createFromParcel(parcel),
                companyNamespace = parcel.readString()!!,
                companyContext = parcel.readString()!!,
                platform = parcel.readString()!!,
                sdkVersion = parcel.readString()!!,
                showPWAHeader = parcel.readInt() != 0,
                loaderView = LoaderView.CREATOR.createFromParcel(parcel),
                isExternalTabSupported = parcel.readInt() != 0,
                sdkSupportedMessages = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PwaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
