/*
 * Converts a selected payment channel to and from JSON with one shared Moshi instance. Subtypes of
 * the polymorphic model types are told apart by a "__type" field whose value comes from the type
 * enums, so each subtype is written with its tag and read back into the matching class. The
 * top-level functions do the work, and the object only exposes them as static methods for Java.
 */
package app

import com.galvara.core.model.payment.CampaignGatewayData
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.payment.GatewayType
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

/**
 * The polymorphic factories are added before KotlinJsonAdapterFactory, so they handle
 * ChannelModel, CampaignGatewayData and EligibleCoverage, and the reflective factory covers the
 * remaining classes. A "__type" value that is not registered here makes parsing fail, because no
 * default subtype is set.
 */
@JvmField
val moshi: Moshi = Moshi.Builder()
    .add(
        PolymorphicJsonAdapterFactory
            .of(ChannelModel::class.java, "__type")
            .withSubtype(ChannelModel.Insurance::class.java, ChannelModelType.INSURANCE.type)
            .withSubtype(ChannelModel.Card::class.java, ChannelModelType.CARD.type)
            .withSubtype(ChannelModel.OneTimeUseCard::class.java, ChannelModelType.ONE_TIME_USE_CARD.type)
            .withSubtype(ChannelModel.TrueMoney::class.java, ChannelModelType.TRUE_MONEY.type)
            .withSubtype(ChannelModel.EmployeeBenefit::class.java, ChannelModelType.EMPLOYEE_BENEFIT.type)
            .withSubtype(ChannelModel.Campaign::class.java, ChannelModelType.CAMPAIGN.type),
    )
    .add(
        PolymorphicJsonAdapterFactory
            .of(CampaignGatewayData::class.java, "__type")
            .withSubtype(CampaignGatewayData.Location::class.java, GatewayType.LOCATION.type),
    )
    .add(
        PolymorphicJsonAdapterFactory
            .of(EligibleCoverage::class.java, "__type")
            .withSubtype(EligibleCoverage.Insurance::class.java, ChannelModelType.INSURANCE.type)
            .withSubtype(EligibleCoverage.EmployeeBenefit::class.java, ChannelModelType.EMPLOYEE_BENEFIT.type)
            .withSubtype(EligibleCoverage.Campaign::class.java, ChannelModelType.CAMPAIGN.type),
    )
    .add(KotlinJsonAdapterFactory())
    .build()

fun parse(json: String?): SelectedPaymentChannel {
    // Null and empty input both throw JSONException. A JSON literal null makes fromJson return
    // null, which throws the same exception.
    return if (!json.isNullOrEmpty()) {
        moshi.adapter(SelectedPaymentChannel::class.java).fromJson(json)
            ?: throw JSONException("can not parse selected payment channel object")
    } else {
        throw JSONException("can not parse selected payment channel object")
    }
}

fun selectedPaymentChannelToJson(selectedPaymentChannel: SelectedPaymentChannel): String {
    val adapter = moshi.adapter(SelectedPaymentChannel::class.java)

    // The "__type" tag is written for each polymorphic value, so the output can be read back by
    // parse.
    return adapter.toJson(selectedPaymentChannel)
}

/** The selected-channel JSON for the checkout screens: the functions above under one name. */
object SelectedPaymentChannelJson {
    @JvmStatic
    fun parse(json: String?): SelectedPaymentChannel = app.parse(json)

    /**
     * Same as parse: both names call one function.
     */
    @JvmStatic
    fun fromJson(json: String?): SelectedPaymentChannel = app.parse(json)

    @JvmStatic
    fun toJson(selectedPaymentChannel: SelectedPaymentChannel): String = selectedPaymentChannelToJson(selectedPaymentChannel)
}
