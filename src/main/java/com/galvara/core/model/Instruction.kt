/*
 * Turns app deep-link URLs into a closed set of parcelable navigation commands. isInstruction is a
 * yes/no filter on a raw string. fromUrl takes an already parsed URL, checks its host and query,
 * reads the "action" query parameter, and walks an if/else chain that builds the matching
 * Instruction subclass from further query parameters. A wrong host, empty query, unknown action or
 * unknown checkout type yields Unknown. Missing or malformed parameters mostly yield
 * InvalidParameters. Both carry an exception describing the problem, so in those cases the caller
 * gets a value instead of a throw.
 */
package com.galvara.core.model

import android.os.Parcelable
import app.isNotEmpty
import app.urlDecode
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.RequestCheckOutParams
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam
import device.network.DeviceInfoUtils
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import kotlinx.parcelize.Parcelize
import logging.Logger

/**
 * Each subclass passes a fixed Id to this constructor, so id is known without a type check. It is
 * not unique per subclass: CheckoutOrder, CheckoutFollowUp and CheckoutFollowUpAllChannel all
 * report PAYMENT.
 */
sealed class Instruction(val id: Id) : Parcelable {

    /**
     * Each query string is the exact, case-sensitive value of the "action" parameter that fromUrl
     * compares against to pick a subclass.
     */
    enum class Id(val query: String) {
        WEB_VIEW("NEW_INTERNAL_WEB"),
        AUTH_REQUIRED_WEB_VIEW("NEW_INTERNAL_AUTH_WEB"),
        EXTERNAL_WEB("NEW_EXTERNAL_WEB"),
        EXIT("EXIT"),
        PAYMENT("PAYMENT"),
        MY_ACTIVITY("MY_ACTIVITY"),
        SUPPORT("CALL_CENTER"),
        LAUNCH_PDF("LAUNCH_PDF"),
        VERIFY_EKYC_REQUEST("VERIFY_EKYC"),
        DOCTOR_SEARCH("SEARCH"),
        BANNER("BANNER"),
        ARTICLE("ARTICLE"),
        SCAN_BODY_ANALYZER_QR("SCAN_QR_CODE"),
        PRIVILEGE_BINDING("PRIVILEGE"),
        DOCTOR_PROFILE("DOCTOR_PROFILE"),
        MEET_DOCTOR("MEET_DOCTOR"),
        REGISTRATION_LANDING("REGISTRATION"),
        REQUEST_AUTHEN("REQUEST_AUTHEN"),
        ALL_MENU("ALL_MENU"),
        NSHO("NSHO"),
        REQUEST_ADD_ADDRESS("REQUEST_ADD_ADDRESS"),
        LOBBY("LOBBY"),

        EXTERNAL_CALL("CALL"),

        /**
         * fromUrl never compares the action against these two ids. They only tag the Unknown and
         * InvalidParameters results.
         */
        INVALID_PARAMETERS(""),
        UNKNOWN(""),
    }

    companion object {
        // True when the link points at the app host and carries an "action" query parameter.
        fun isInstruction(urlString: String?): Boolean {
            // A null string, an unparseable string, a foreign host or an empty query all end in
            // false without throwing.
            if (urlString != null) {
                val url = try {
                    URL(urlString)
                } catch (e: MalformedURLException) {
                    return false
                }
                return if (isAppHost(url.host)) {
                    val query = url.query
                    // The action value is not checked against Id here. A true result can therefore
                    // still make fromUrl return Unknown for an unrecognised action.
                    if (query?.isNotEmpty() == true) {
                        val action = DeviceInfoUtils.getQueryParameter(url, "action")
                        return action != null
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            return false
        }

        /**
         * Matches the host exactly, or as a subdomain ending in a dot plus the host, ignoring
         * case. A host that merely ends with the same letters without the dot does not match, nor
         * does one with extra labels appended.
         */
        private fun isAppHost(host: String?): Boolean {
            if (host == null) return false
            return host.equals("deeplink.example", ignoreCase = true) ||
                host.endsWith(".deeplink.example", ignoreCase = true)
        }

        // Maps the "action" query parameter of an app link to the matching instruction.
        fun fromUrl(url: URL): Instruction {
            val host = url.host
            // The host is checked again even when isInstruction ran first, because fromUrl can be
            // called directly with any URL.
            if (!isAppHost(host)) {
                return Unknown(RuntimeException("$url does not contain deeplink.example"))
            }

            val query = url.query
            // Treats both a null and an empty query as missing, so no parameter lookups run on a
            // URL without a query.
            if (query.isNullOrEmpty()) {
                return Unknown(RuntimeException("$url is missing query"))
            }

            val action = DeviceInfoUtils.getQueryParameter(url, "action")
            // Branches are tried in order and the first matching Id wins. A missing action equals
            // none of the query strings and falls through to the final Unknown.
            return if (action == Id.WEB_VIEW.query) {
                // Only MalformedURLException is turned into InvalidParameters. Any other exception
                // from the lookup, urlDecode or the URL constructor propagates out of fromUrl.
                try {
                    val inAppBrowserUrl = DeviceInfoUtils.getQueryParameter(url, "url")
                    // has-toolbar uses String.toBoolean, so "true" in any case gives true, and any
                    // other value or a missing parameter gives false.
                    ToWebView(
                        url = URL(urlDecode(inAppBrowserUrl)),
                        hasToolbar = DeviceInfoUtils.getQueryParameter(url, "has-toolbar")
                            ?.toBoolean() ?: false,
                    )
                } catch (e: MalformedURLException) {
                    InvalidParameters(e)
                }
            } else if (action == Id.AUTH_REQUIRED_WEB_VIEW.query) {
                try {
                    val inAppBrowserUrl = DeviceInfoUtils.getQueryParameter(url, "url")
                    ToAuthWebView(
                        url = URL(urlDecode(inAppBrowserUrl)),
                        hasToolbar = DeviceInfoUtils.getQueryParameter(url, "has-toolbar")
                            ?.toBoolean() ?: false,
                    )
                } catch (e: MalformedURLException) {
                    InvalidParameters(e)
                }
            } else if (action == Id.EXTERNAL_WEB.query) {
                try {
                    val externalBrowserUrl = DeviceInfoUtils.getQueryParameter(url, "url")
                    ToExternalWeb(
                        url = URL(urlDecode(externalBrowserUrl)),
                    )
                } catch (e: MalformedURLException) {
                    // This is the only URL-parsing branch that also logs the failure before
                    // returning InvalidParameters.
                    Logger.instance.logError(e)
                    InvalidParameters(e)
                }
            } else if (action == Id.EXIT.query) {
                // For example, confirmationDialog=TRUE gives Exit(true), while
                // confirmationDialog=yes or no parameter gives Exit(false).
                val confirmationDialog = DeviceInfoUtils.getQueryParameter(url, "confirmationDialog")
                Exit(
                    hasConfirmDialog = confirmationDialog?.toBoolean() ?: false,
                )
            } else if (action == Id.PAYMENT.query) {
                // Only ORDER, FOLLOW_UP_SELF_PAY and FOLLOW_UP_ALL_CHANNEL are accepted. Any other
                // or missing checkout-type returns Unknown rather than InvalidParameters.
                val checkoutType = DeviceInfoUtils.getQueryParameter(url, "checkout-type")
                if (checkoutType == RequestCheckOutType.ORDER.type) {
                    // The return inside the elvis exits fromUrl itself, so no CheckoutOrder is
                    // built without an order reference.
                    val orderRef = DeviceInfoUtils.getQueryParameter(url, "order-ref")
                        ?: return InvalidParameters(RuntimeException("$url is missing order-ref"))
                    // product-type must equal one of the two ProductType strings exactly. A
                    // missing or differently spelled value makes the inner return leave fromUrl
                    // with InvalidParameters.
                    val productType = DeviceInfoUtils.getQueryParameter(url, "product-type")
                        .let {
                            when (it) {
                                ProductType.DIGITAL.type -> {
                                    ProductType.DIGITAL
                                }
                                ProductType.PHYSICAL.type -> {
                                    ProductType.PHYSICAL
                                }
                                else -> {
                                    return InvalidParameters(RuntimeException("$url is missing or has invalid product-type"))
                                }
                            }
                        }
                    CheckoutOrder(
                        RequestCheckOutParams(
                            businessUnit = DeviceInfoUtils.getQueryParameter(url, "bu")?.let {
                                // The return is non-local because let is inline. A missing bu
                                // leaves businessUnit null, bu=12 gives 12, and bu=abc aborts the
                                // whole parse with InvalidParameters. bc on the next parameter
                                // follows the same rule.
                                it.toIntOrNull() ?: return InvalidParameters(RuntimeException("$url has invalid bu"))
                            },
                            businessCenter = DeviceInfoUtils.getQueryParameter(url, "bc")?.let {
                                it.toIntOrNull() ?: return InvalidParameters(RuntimeException("$url has invalid bc"))
                            },
                            checkOutType = RequestCheckOutType.ORDER,
                            orderRef = orderRef,
                            productType = productType,
                            callback = DeviceInfoUtils.getQueryParameter(url, "callback")?.let {
                                // callback and fallback are decoded only when present, so an
                                // absent parameter stays null here.
                                urlDecode(it)
                            },
                            fallback = DeviceInfoUtils.getQueryParameter(url, "fallback")?.let {
                                urlDecode(it)
                            },
                            fallbackCancel = urlDecode(
                                DeviceInfoUtils.getQueryParameter(url, "fallback-cancel"),
                            ),
                            fallbackFail = urlDecode(
                                DeviceInfoUtils.getQueryParameter(url, "fallback-fail"),
                            ),

                            doctorImageUrl = DeviceInfoUtils.getQueryParameter(url, "doctor-url-image") ?: "",
                            isUnfallbackable = DeviceInfoUtils.getQueryParameter(url, "is-unfallbackable")?.toBoolean() ?: false,
                        ),
                    )
                } else if (checkoutType == RequestCheckOutType.FOLLOW_UP_SELF_PAY.type) {
                    // Uses the same order-ref, product-type, bu and bc rules as the ORDER branch.
                    // It differs only in the result type and the checkOutType value.
                    val orderRef = DeviceInfoUtils.getQueryParameter(url, "order-ref")
                        ?: return InvalidParameters(RuntimeException("$url is missing order-ref"))
                    val productType = DeviceInfoUtils.getQueryParameter(url, "product-type")
                        .let {
                            when (it) {
                                ProductType.DIGITAL.type -> {
                                    ProductType.DIGITAL
                                }
                                ProductType.PHYSICAL.type -> {
                                    ProductType.PHYSICAL
                                }
                                else -> {
                                    return InvalidParameters(RuntimeException("$url is missing or has invalid product-type"))
                                }
                            }
                        }
                    CheckoutFollowUp(
                        RequestCheckOutParams(
                            businessUnit = DeviceInfoUtils.getQueryParameter(url, "bu")?.let {
                                it.toIntOrNull() ?: return InvalidParameters(RuntimeException("$url has invalid bu"))
                            },
                            businessCenter = DeviceInfoUtils.getQueryParameter(url, "bc")?.let {
                                it.toIntOrNull() ?: return InvalidParameters(RuntimeException("$url has invalid bc"))
                            },
                            checkOutType = RequestCheckOutType.FOLLOW_UP_SELF_PAY,
                            orderRef = orderRef,
                            productType = productType,
                            callback = urlDecode(DeviceInfoUtils.getQueryParameter(url, "callback")),
                            fallback = urlDecode(DeviceInfoUtils.getQueryParameter(url, "fallback")),
                            fallbackCancel = urlDecode(DeviceInfoUtils.getQueryParameter(url, "fallback-cancel")),
                            fallbackFail = urlDecode(DeviceInfoUtils.getQueryParameter(url, "fallback-fail")),

                            doctorImageUrl = DeviceInfoUtils.getQueryParameter(url, "doctor-url-image") ?: "",
                            isUnfallbackable = DeviceInfoUtils.getQueryParameter(url, "is-unfallbackable")?.toBoolean() ?: false,
                        ),
                    )
                } else if (checkoutType == RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL.type) {
                    // Reads no further parameters. The all-channel follow-up is a singleton with
                    // no payload.
                    return CheckoutFollowUpAllChannel
                } else {
                    return Unknown(RuntimeException("$url is missing or has invalid checkout-type"))
                }
            } else if (action == Id.MY_ACTIVITY.query) {
                ToMyActivity
            } else if (action == Id.SCAN_BODY_ANALYZER_QR.query) {
                // The callback is passed through raw, with no decoding, and may be null.
                ScanGarraNorQr(DeviceInfoUtils.getQueryParameter(url, "callback"))
            } else if (action == Id.SUPPORT.query) {
                ToSupport
            } else if (action == Id.LAUNCH_PDF.query) {
                try {
                    val pdfUrl = DeviceInfoUtils.getQueryParameter(url, "pdf-url")
                    ViewPdf(
                        url = URL(urlDecode(pdfUrl)),
                    )
                } catch (e: MalformedURLException) {
                    InvalidParameters(e)
                }
            } else if (action == Id.VERIFY_EKYC_REQUEST.query) {
                // An explicit return, equivalent to letting the if/else expression yield
                // VerifyEKYC.
                return VerifyEKYC
            } else if (action == Id.DOCTOR_SEARCH.query) {
                val keyword = DeviceInfoUtils.getQueryParameter(url, "keyword")
                // The keyword is not required. What an absent keyword becomes is decided by
                // urlDecode.
                ToDoctorSearch(
                    searchInput = urlDecode(keyword),
                )
            } else if (action == Id.BANNER.query) {
                // A missing or non-numeric id both fail here. For example, banner-id=42 gives
                // ToBanner(42), while banner-id=x gives InvalidParameters.
                val bannerId = DeviceInfoUtils.getQueryParameter(url, "banner-id")?.toIntOrNull()
                    ?: return InvalidParameters(RuntimeException("$url is missing banner-id"))
                ToBanner(
                    bannerId,
                )
            } else if (action == Id.ARTICLE.query) {
                // Blank values are rejected as well as missing ones. For example, an id of only
                // spaces fails, while id=abc gives ToArticle("abc").
                val articleId = DeviceInfoUtils.getQueryParameter(url, "id")
                    ?.takeUnless { it.isBlank() }
                    ?: return InvalidParameters(RuntimeException("$url is missing id"))
                ToArticle(
                    articleId,
                )
            } else if (action == Id.PRIVILEGE_BINDING.query) {
                val bindingCode = DeviceInfoUtils.getQueryParameter(url, "code")
                // A code accepted by isNotEmpty takes precedence, and provider-id is then ignored.
                if (isNotEmpty(bindingCode)) {
                    ToPrivilegeBinding(
                        PrivilegeLaunchingParam.LegacyParam(bindingCode),
                    )
                } else {
                    ToPrivilegeBinding(
                        PrivilegeLaunchingParam.Param(
                            DeviceInfoUtils.getQueryParameter(url, "provider-id")?.let {
                                // Without a usable code, a missing provider-id gives Param(null),
                                // provider-id=7 gives Param(7), and a non-numeric value aborts
                                // with InvalidParameters.
                                it.toIntOrNull() ?: return InvalidParameters(RuntimeException("$url has invalid provider-id"))
                            },
                        ),
                    )
                }
            } else if (action == Id.DOCTOR_PROFILE.query) {
                // Only a missing id is rejected. Unlike ARTICLE, a blank value is passed on as the
                // usid.
                val usid = DeviceInfoUtils.getQueryParameter(url, "id")
                    ?: return InvalidParameters(RuntimeException("$url is missing id"))
                ToDoctorProfile(
                    usid,
                )
            } else if (action == Id.MEET_DOCTOR.query) {
                ToMeetDoctor
            } else if (action == Id.REGISTRATION_LANDING.query) {
                ToRegistrationLanding
            } else if (action == Id.REQUEST_AUTHEN.query) {
                // Both values go through urlDecode, and neither is required by this branch.
                RequestAuthentication(
                    callback = urlDecode(DeviceInfoUtils.getQueryParameter(url, "callback")),
                    fallback = urlDecode(DeviceInfoUtils.getQueryParameter(url, "fallback")),
                )
            } else if (action == Id.ALL_MENU.query) {
                ToAllMenu
            } else if (action == Id.NSHO.query) {
                NSHO
            } else if (action == Id.REQUEST_ADD_ADDRESS.query) {
                RequestAddAddress(
                    callback = urlDecode(DeviceInfoUtils.getQueryParameter(url, "callback")),
                    fallback = urlDecode(DeviceInfoUtils.getQueryParameter(url, "fallback")),
                )
            } else if (action == Id.LOBBY.query) {
                // The lobby needs four parameters: appointment-number, start, end and type. The
                // first one missing returns InvalidParameters, and later ones are not read.
                val appointmentNumber = DeviceInfoUtils.getQueryParameter(url, "appointment-number")
                    ?: return InvalidParameters(RuntimeException("$url is missing appointment-number"))
                val appointmentStartTime = DeviceInfoUtils.getQueryParameter(url, "start")?.let {
                    // Decoded with java.net.URLDecoder as UTF-8, so start=10%3A30 becomes "10:30"
                    // and a "+" becomes a space. Other string parameters in this method go through
                    // urlDecode instead.
                    URLDecoder.decode(it, "utf-8")
                } ?: return InvalidParameters(RuntimeException("$url is missing appointment start time"))
                val appointmentEndTime = DeviceInfoUtils.getQueryParameter(url, "end")?.let {
                    URLDecoder.decode(it, "utf-8")
                } ?: return InvalidParameters(RuntimeException("$url is missing appointment end time"))
                // Matching is case-sensitive. type=Video gives VIDEO, but type=video or a missing
                // type maps to null and returns InvalidParameters.
                val appointmentType = DeviceInfoUtils.getQueryParameter(url, "type")
                    .let {
                        when (it) {
                            "Video" -> ConsultationType.VIDEO
                            "Voice" -> ConsultationType.VOICE
                            "Chat" -> ConsultationType.CHAT
                            else -> null
                        }
                    }
                    ?: return InvalidParameters(RuntimeException("$url is missing appointment type"))

                // The doctor image and name are optional here and are passed through urlDecode
                // without a presence check.
                return ToLobby(
                    PreConsultationModel(
                        appointmentNumber = appointmentNumber,
                        appointmentTime = appointmentStartTime,
                        appointmentEndTime = appointmentEndTime,
                        appointmentType = appointmentType,
                        doctorProfile = DoctorProfile(
                            profileImage = urlDecode(
                                DeviceInfoUtils.getQueryParameter(url, "doctor-image"),
                            ),
                            name = urlDecode(
                                DeviceInfoUtils.getQueryParameter(url, "doctor-name"),
                            ),
                        ),
                    ),
                )
            } else if (action == Id.EXTERNAL_CALL.query) {
                val phone = DeviceInfoUtils.getQueryParameter(url, "phone")
                // A missing phone parameter becomes an empty string rather than an error, so
                // phoneNumber is never null.
                ToExternalCall(
                    phoneNumber = phone ?: "",
                )
            } else {
                // Also reached when the action parameter is absent, even though the query itself
                // was non-empty.
                Unknown(RuntimeException("$url is missing or has invalid action"))
            }
        }
    }

    /**
     * Produced when the URL is not an app link, or when its action or checkout type is not
     * recognised. The exception carries the reason.
     */
    @Parcelize
    data class Unknown(val exception: Exception) : Instruction(Id.UNKNOWN)

    /**
     * Produced when the action is recognised but a required parameter is missing, fails to parse,
     * or holds an unusable URL.
     */
    @Parcelize
    data class InvalidParameters(val exception: Exception) :
        Instruction(Id.INVALID_PARAMETERS)

    @Parcelize
    data class ToExternalWeb(val url: URL) : Instruction(Id.EXTERNAL_WEB)

    @Parcelize
    data class Exit(
        val hasConfirmDialog: Boolean,
    ) : Instruction(Id.EXIT)

    @Parcelize
    data class ToWebView(val url: URL, val hasToolbar: Boolean) : Instruction(Id.WEB_VIEW)

    @Parcelize
    data class ToAuthWebView(val url: URL, val hasToolbar: Boolean) :
        Instruction(Id.AUTH_REQUIRED_WEB_VIEW)

    @Parcelize
    data class ViewPdf(val url: URL) : Instruction(Id.LAUNCH_PDF)

    @Parcelize
    object VerifyEKYC : Instruction(Id.VERIFY_EKYC_REQUEST)

    @Parcelize
    data class ToDoctorSearch(val searchInput: String?) : Instruction(Id.DOCTOR_SEARCH)

    @Parcelize
    data class ToBanner(val bannerId: Int) : Instruction(Id.BANNER)

    @Parcelize
    data class ToArticle(val articleId: String) : Instruction(Id.ARTICLE)

    @Parcelize
    data class ToDoctorProfile(val usid: String) : Instruction(Id.DOCTOR_PROFILE)

    @Parcelize
    data class ScanGarraNorQr(val callback: String?) : Instruction(Id.SCAN_BODY_ANALYZER_QR)

    @Parcelize
    object ToMyActivity : Instruction(Id.MY_ACTIVITY)

    @Parcelize
    object ToSupport : Instruction(Id.SUPPORT)

    /**
     * Built for checkout-type ORDER. Its params always have checkOutType ORDER, a non-null
     * orderRef and a productType.
     */
    @Parcelize
    data class CheckoutOrder(
        val requestCheckOutParams: RequestCheckOutParams,
    ) : Instruction(Id.PAYMENT)

    /**
     * Built for checkout-type FOLLOW_UP_SELF_PAY. Its params always have checkOutType
     * FOLLOW_UP_SELF_PAY.
     */
    @Parcelize
    data class CheckoutFollowUp(
        val requestCheckOutParams: RequestCheckOutParams,
    ) : Instruction(Id.PAYMENT)

    @Parcelize
    data class ToPrivilegeBinding(val param: PrivilegeLaunchingParam) :
        Instruction(Id.PRIVILEGE_BINDING)

    @Parcelize
    object ToMeetDoctor : Instruction(Id.MEET_DOCTOR)

    @Parcelize
    object ToRegistrationLanding : Instruction(Id.REGISTRATION_LANDING)

    @Parcelize
    data class RequestAuthentication(val callback: String?, val fallback: String?) :
        Instruction(Id.REQUEST_AUTHEN)

    @Parcelize
    object ToAllMenu : Instruction(Id.ALL_MENU)

    @Parcelize
    object NSHO : Instruction(Id.NSHO)

    @Parcelize
    data class RequestAddAddress(val callback: String?, val fallback: String?) :
        Instruction(Id.REQUEST_ADD_ADDRESS)

    /**
     * Shares the PAYMENT id with the two checkout data classes but carries no
     * RequestCheckOutParams.
     */
    @Parcelize
    object CheckoutFollowUpAllChannel : Instruction(Id.PAYMENT)

    @Parcelize
    data class ToLobby(
        val preConsultationModel: PreConsultationModel,
    ) : Instruction(Id.LOBBY)

    /**
     * phoneNumber is empty, not null, when the link had no phone parameter.
     */
    @Parcelize
    data class ToExternalCall(val phoneNumber: String) : Instruction(Id.EXTERNAL_CALL)
}
