/*
 * Defines a sealed set of selectable channel options that can be sent through Android Parcels and
 * carry a Moshi `@Json` name, so the type field appears as "__type" in JSON. Each subclass passes
 * some of its own fields up to the shared base properties (`id`, `coverageName`,
 * `insuranceTypeName`, `coverageToken`, expiry), so callers can read those values without checking
 * the subclass. Each subclass writes its fields in a fixed order in `writeToParcel`, and its
 * `CREATOR` reads them back in that same order. Any field added to one method must be added at the
 * same position in the other.
 */
package com.galvara.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Defaults of -1 and "" mean a subclass did not supply that value. For example, `PromptPay` passes
 * only `type` and `isSelected`, so its `id` stays -1 and its `coverageToken` stays "".
 */
sealed class ChannelModel(
        open var isSelected: Boolean = false,
        @Json(name = "__type")
        val type: ChannelModelType,
        val id: Int = -1,
        open var coverageName: String = "",
        open var insuranceTypeName: String = "",
        open var coverageToken: String = "",
        open var expirationMonth: Int = -1,
        open var expirationYear: Int = -1
) : Parcelable {
    /**
     * Carries nothing but the selection flag, so its parcel form is a single int.
     */
    class PromptPay(override var isSelected: Boolean = false) : ChannelModel(type = ChannelModelType.PROMPT_PAY, isSelected = isSelected) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromptPay> = object : Parcelable.Creator<PromptPay> {
                // Reads back the single int that `writeToParcel` stores. Any nonzero value becomes
                // true, so 1 gives a selected `PromptPay`.
                override fun createFromParcel(source: Parcel): PromptPay = PromptPay(
                        source.readInt() != 0
                )

                // Returns an all-null array of the requested size, as `Parcelable.Creator`
                // expects.
                override fun newArray(size: Int): Array<PromptPay?> = Array(size, { null })
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * `phoneNumber` is non-null, and the creator reads it with `!!`, so a null string in the
     * parcel throws `NullPointerException`.
     */
    data class TrueMoney(override var isSelected: Boolean = false, val phoneNumber: String) : ChannelModel(type = ChannelModelType.TRUE_MONEY, isSelected = isSelected) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrueMoney> = object : Parcelable.Creator<TrueMoney> {
                override fun createFromParcel(source: Parcel): TrueMoney = TrueMoney(
                        source.readInt() != 0,
                        source.readString()!!
                )

                override fun newArray(size: Int): Array<TrueMoney?> = Array(size, {null})
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
            dest.writeString(phoneNumber)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * `cardId` becomes the base `id`, and the expiry values are forwarded to the base as well. A
     * `Card` is therefore the one subclass here whose base expiry fields are not -1.
     */
    data class Card(
            override var isSelected: Boolean = false,
            val cardId: Int,
            val bin4: String,
            val cardBrand: CardBrand,
            val isDefault: Boolean,
            override var expirationMonth: Int,
            override var expirationYear: Int
    ) : ChannelModel(type = ChannelModelType.CARD, isSelected = isSelected, id = cardId, expirationMonth = expirationMonth, expirationYear = expirationYear) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
            dest.writeInt(cardId)
            dest.writeString(bin4)
            // The brand is stored as its enum constant name. On reading, `CardBrand.valueOf`
            // throws `IllegalArgumentException` for a name that matches no constant.
            dest.writeString(cardBrand.name)
            dest.writeInt((if (isDefault) 1 else 0))
            dest.writeInt(expirationMonth)
            dest.writeInt(expirationYear)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
                // The read order must mirror `writeToParcel`: selected, `cardId`, `bin4`, brand,
                // default flag, month, year. The three ints after the brand are untyped in the
                // parcel, so a reorder would silently mix them up.
                override fun createFromParcel(source: Parcel): Card =
                        Card(source.readInt() != 0,
                                source.readInt(),
                                source.readString()!!,
                                CardBrand.valueOf(source.readString()!!),
                                source.readInt() != 0,
                                source.readInt(),
                                source.readInt())

                override fun newArray(size: Int): Array<Card?> = Array(size, { null })

            }
        }

    }

    /**
     * Passes no `id` to the base class, so the base `id` stays -1, unlike `Card`.
     */
    data class OneTimeUseCard(
            override var isSelected: Boolean = false,
            val token: String,
            val bin4: String,
            val cardBrand: CardBrand
    ) : ChannelModel(type = ChannelModelType.ONE_TIME_USE_CARD, isSelected = isSelected) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OneTimeUseCard> = object : Parcelable.Creator<OneTimeUseCard> {

                override fun createFromParcel(source: Parcel): OneTimeUseCard = OneTimeUseCard(
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readString()!!,
                        CardBrand.valueOf(source.readString()!!))

                override fun newArray(size: Int): Array<OneTimeUseCard?> = Array(size, { null })
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
            dest.writeString(token)
            dest.writeString(bin4)
            dest.writeString(cardBrand.name)
        }

        override fun describeContents(): Int = 0

    }

    /**
     * Passes `bindingId` up as the base `id`, `insuranceName` as `coverageName`, and
     * `insuranceToken` as `coverageToken`. `insuranceTypeName` overrides the base property of the
     * same name.
     */
    data class Insurance(
            override var isSelected: Boolean = false,
            val bindingId: Int,
            val insuranceName: String,
            override var insuranceTypeName: String,
            val description: String?,
            val logoUri: String,
            val loadingMessage: String?,
            val subLoadingMessage: String?,
            val insuranceToken: String
    ) : ChannelModel(type = ChannelModelType.INSURANCE, isSelected = isSelected, id = bindingId, coverageName = insuranceName, insuranceTypeName = insuranceTypeName, coverageToken = insuranceToken) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Insurance> = object : Parcelable.Creator<Insurance> {

                // `description`, `loadingMessage` and `subLoadingMessage` are read without `!!`,
                // so nulls survive the round trip. The other strings throw if null.
                override fun createFromParcel(source: Parcel): Insurance = Insurance(
                        source.readInt() != 0,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString()!!
                )

                override fun newArray(size: Int): Array<Insurance?> = Array(size, { null })
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
            dest.writeInt(bindingId)
            dest.writeString(insuranceName)
            dest.writeString(insuranceTypeName)
            // `writeString` accepts null here, and the matching read keeps it nullable.
            dest.writeString(description)
            dest.writeString(logoUri)
            dest.writeString(loadingMessage)
            dest.writeString(subLoadingMessage)
            dest.writeString(insuranceToken)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Passes `benefitId` up as the base `id`, while `bindingId` stays only on this class.
     * `Insurance`, by contrast, uses its `bindingId` as `id`.
     */
    data class EmployeeBenefit(
            override var isSelected: Boolean = false,
            val bindingId: Int,
            val benefitId: Int,
            val benefitName: String,
            val logoUri: String,
            val benefitToken: String
    ) : ChannelModel(type = ChannelModelType.EMPLOYEE_BENEFIT, isSelected = isSelected, id = benefitId, coverageName = benefitName, coverageToken = benefitToken) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmployeeBenefit> = object : Parcelable.Creator<EmployeeBenefit> {

                // Two consecutive ints are read here: `bindingId` first, then `benefitId`.
                // Swapping the write order would exchange them with no error.
                override fun createFromParcel(source: Parcel): EmployeeBenefit = EmployeeBenefit(
                        source.readInt() != 0,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                )

                override fun newArray(size: Int): Array<EmployeeBenefit?> = Array(size, { null })
            }

        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
            dest.writeInt(bindingId)
            dest.writeInt(benefitId)
            dest.writeString(benefitName)
            dest.writeString(logoUri)
            dest.writeString(benefitToken)
        }

        override fun describeContents(): Int = 0

    }

    /**
     * Passes no base `id` or coverage values, so those stay at their defaults of -1 and "".
     */
    data class Campaign(
            override var isSelected: Boolean = false,
            val campaignId: Int,
            val campaignName: String,
            val requestType: RequestType,
            val logoUri: String,
            val gatewayId: Int,
            val gatewayData: CampaignGatewayData
    ) : ChannelModel(type = ChannelModelType.CAMPAIGN, isSelected = isSelected) {

        enum class RequestType(val type: String) {
            @Json(name = "Campaign.Location")
            LOCATION("Campaign.Location")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Campaign> = object : Parcelable.Creator<Campaign> {

                // `gatewayData` comes last, read as a nested `Parcelable`. It is located through
                // `Campaign`'s class loader, and `!!` throws if a null was written.
                override fun createFromParcel(source: Parcel): Campaign = Campaign(
                        source.readInt() != 0,
                        source.readInt(),
                        source.readString()!!,
                        RequestType.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readInt(),
                        source.readParcelable<CampaignGatewayData>(Campaign::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Campaign?> = Array(size, { null })
            }

        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (isSelected) 1 else 0))
            dest.writeInt(campaignId)
            dest.writeString(campaignName)
            dest.writeString(requestType.name)
            dest.writeString(logoUri)
            dest.writeInt(gatewayId)
            // The nested object is written with the same flags that the outer write received.
            dest.writeParcelable(gatewayData, flags)
        }

        override fun describeContents(): Int = 0

    }


}
