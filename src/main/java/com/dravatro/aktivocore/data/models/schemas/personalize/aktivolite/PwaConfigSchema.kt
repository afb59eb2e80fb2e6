/*
 * Gson fills these settings from the given JSON keys, and they then travel between Android
 * components as a Parcel. writeToParcel and Creator.createFromParcel must agree field for field.
 * Strings are written directly. A nullable Boolean or a nested schema gets a leading int flag, 0
 * for null and 1 for present, and the value follows only when the flag is 1. PwaHeaderSchema and
 * LoaderViewSchema write themselves into the same parcel at their position, and their CREATORs
 * read them back in place.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * **PwaConfigSchema**
 * configuration sent to the web based pwa modules
 * opened in the webview for AktivoLite.
 */
@Keep
data class PwaConfigSchema(
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("viewType")
    val viewType: String?,
    @SerializedName("header")
    val headerSchema: PwaHeaderSchema?,
    @SerializedName("companyNamespace")
    val companyNamespace: String?,
    @SerializedName("companyContext")
    val companyContext: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("sdkVersion")
    val sdkVersion: String?,
    @SerializedName("showPWAHeader")
    val showPWAHeader: Boolean?,
    @SerializedName("loader")
    val loader: LoaderViewSchema?,
    @SerializedName("isExternalTabSupported")
    val isExternalTabSupported: Boolean?,
    @SerializedName("sdkSupportedMessages")
    val sdkSupportedMessages: ArrayList<String>?
) :
    Parcelable {

    /**
     * The order of writes here is the parcel format. Any added or reordered field must be mirrored
     * in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(accessToken)
        parcel.writeString(language)
        parcel.writeString(viewType)
        // A null header writes only 0. Otherwise 1 is followed immediately by the header's own
        // fields.
        if (headerSchema == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerSchema.writeToParcel(parcel, flags)
        }
        parcel.writeString(companyNamespace)
        parcel.writeString(companyContext)
        parcel.writeString(platform)
        parcel.writeString(sdkVersion)
        // A present Boolean takes two ints: 1, then 1 for true or 0 for false. So false writes 1,
        // 0, while null writes just 0.
        if (showPWAHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPWAHeader) 1 else 0)
        }
        if (loader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loader.writeToParcel(parcel, flags)
        }
        if (isExternalTabSupported == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExternalTabSupported) 1 else 0)
        }
        // writeStringList also records a null list, and createStringArrayList gives it back as
        // null or as a new list.
        parcel.writeStringList(sdkSupportedMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PwaConfigSchema> {
        override fun createFromParcel(parcel: Parcel): PwaConfigSchema {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // writeToParcel's order. Each flag is read before its value, and the value is read
            // only when the flag is non-zero.
            return PwaConfigSchema(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PwaHeaderSchema.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LoaderViewSchema.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PwaConfigSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PwaConfigSchema> = Creator()
    }
}
