/*
 * Holds the relative request paths for the app's network calls as string constants on a companion
 * object. Every value starts with a slash and has no host, so it forms a full address only once
 * placed after one. Segments in braces, such as {bookingId}, are placeholders that must be
 * replaced with a real value before a request, and the name inside the braces is what the filler
 * must match. Some names share an identical string, so editing one leaves its twin unchanged.
 */
package com.galvara.core.model

/**
 * The suppression silences IDE spelling warnings on path words such as authn and elnino.
 */
@Suppress("SpellCheckingInspection")
class EndpointConstants {
    /**
     * Being const val, each value is inlined where it is used at compile time, so code in other
     * modules sees a change only after it is rebuilt.
     */
    companion object {
        // Auth forget PIN
        const val AUTH_PHONE_FORGOT_PIN = "/user/v1/pin/forgot"
        /**
         * Differs from the phone variant only by the trailing /oidc segment.
         */
        const val AUTH_OIDC_FORGOT_PIN = "/user/v1/pin/forgot/oidc"
        /**
         * Identical string to AUTH_PHONE_VERIFY_PIN, so both names reach one endpoint.
         */
        const val AUTH_PHONE_OTP_REGISTER = "/authn/v1/otp/loginOrRegister"

        // New Auth endpoints
        const val CREATE_AUTH_SESSION = "/authn/v1/otp/session"
        const val AUTH_PHONE_OTP_REQUEST = "/authn/v1/otp/send"
        const val AUTH_PHONE_OTP_REQUEST_WITH_USER = "/authn/v1/otp/send-user"
        const val AUTH_PHONE_OTP_VALIDATE = "/authn/v1/otp/verify"
        /**
         * Same path as AUTH_PHONE_OTP_REGISTER except for the v2 version segment.
         */
        const val AUTH_PHONE_OTP_REGISTER_V2 = "/authn/v2/otp/loginOrRegister"
        const val AUTH_OIDC_FACEBOOK_LOGIN = "/authn/v2/oidc/facebook/login"
        const val AUTH_OIDC_FACEBOOK_REGISTER = "/v1/identity/oidc/facebook/register"
        /**
         * Here the version leads the path (/v2/identity), unlike the Facebook login path, where it
         * follows /authn.
         */
        const val AUTH_OIDC_FACEBOOK_REGISTER_V2 = "/v2/identity/oidc/facebook/register"
        const val AUTH_PHONE_VERIFY_PIN = "/authn/v1/otp/loginOrRegister"
        const val RESET_INCORRECT_PIN_COUNT = "/user/v1/pin/internal-reset"

        /**
         * The {action} segment is a placeholder, not literal text.
         */
        const val EXTERNAL_AUTH_URL = "/external-auth/{action}"

        // main screen
        const val GET_SEARCH_SUGGESTION = "/v1/search/auto-complete"
        const val SEARCH_DOCTOR = "/v1/search/doctors"
        const val GET_POPULAR_SEARCH = "/v1/popular-keyword"

        // notification page
        const val GET_NOTIFICATION_PAGE = "/v1/notification/feeds"

        // service page
        const val GET_BANNERS = "/banners/na"
        /**
         * Nested under the GET_BANNERS path, with the banner's id filling {bannerId}.
         */
        const val GET_ARTICLE_DETAIL = "/banners/na/{bannerId}"

        // my activity
        const val GET_MY_ACTIVITY_ITEM = "/v1/activity"
        /**
         * Differs from GET_MY_ACTIVITY_ITEM only by the plural activities; the document paths
         * below sit under the singular form.
         */
        const val GET_MY_ACTIVITY_LIST = "/v1/activities"

        // consultation session info
        const val GET_CONSULTATION_SESSION_INFO = "/v1/session/patient/{id}"
        /**
         * Takes the same {id} placeholder as the v1 session path but lives under a different
         * resource path.
         */
        const val GET_NEW_CONSULTATION_SESSION_INFO = "/v2/consultation/session-info/{id}"

        const val PATH_CHECK_PIN = "/account/pin"

        /**
         * The placeholder is named {usid}; related doctor paths use {doctorUsid} or {doctorId}, so
         * each needs its own name filled.
         */
        const val PATH_GET_DOCTOR_DETAIL = "/doctor/na/{usid}"
        /**
         * Same shape as GET_ORDER_DETAIL, but the placeholder is {order_id} rather than {orderId}.
         */
        const val PATH_GET_MEDICINE_ORDER_DETAIL = "/order/{order_id}"
        /**
         * Identical to GET_PRESCRIPTION_DETAIL except that the placeholder is {prescription_id}.
         */
        const val PATH_GET_PRESCRIPTION_DETAIL = "/medicine/v2/prescription/{prescription_id}"
        const val PATH_GET_PATIENT_EHR_MENU = "/ehr/healthRecordMenus"
        const val PATH_GET_LAB_RESULT_LIST = "/ehr/labresults"
        const val PATH_GET_BODY_ANALYZER_LIST = "/ehr/bodyAnalyzers"
        /**
         * The body analyzer's id fills the {garraNorId} placeholder.
         */
        const val PATH_GET_BODY_ANALYZER_BY_ID = "/ehr/bodyAnalyzers/{garraNorId}"
        /**
         * The three BIZ paths from here repeat the lab result and body analyzer strings above
         * character for character.
         */
        const val PATH_GET_BIZ_LAB_RESULT_LIST = "/ehr/labresults"
        const val PATH_GET_BIZ_BODY_ANALYZER_LIST = "/ehr/bodyAnalyzers"
        const val PATH_GET_BIZ_BODY_ANALYZER_BY_ID = "/ehr/bodyAnalyzers/{garraNorId}"
        /**
         * Identical string to PATH_GET_ALLERGIES_LIST.
         */
        const val PATH_GET_BIZ_ALLERGIES = "/ehr/allergies"
        const val PATH_GET_DOCTOR_AVAILABLE_TIMESLOTS = "/v2/doctor-timeslot/{doctorId}/available-timeslots"

        // Document
        const val ACTIVITY_DOCUMENT_VIEW = "/v1/activity/documents/view"
        const val ACTIVITY_DOCUMENT_EMAIL = "/v1/activity/documents/email"
        const val ACTIVITY_DOCUMENT_DOWNLOAD = "/v1/activity/documents/download"

        // New Doctor Screen Endpoints
        const val PATH_GET_AVAILABLE_TIMESLOT = "/v1/schedules/daily/{doctorUsid}"
        const val PATH_GET_DOCTOR_DISCOVERY_DETAIL = "/doctor-discovery/v1/doctors/{doctorId}"
        const val PATH_SEARCH_DOCTOR_DISCOVERY = "/doctor-discovery/v1/doctors/search"
        const val PATH_GET_DOCTOR_DISCOVERY_SCHEDULED = "/doctor-discovery/v1/doctors/scheduled"
        const val PATH_GET_DOCTOR_DISCOVERY_INSTANT = "/doctor-discovery/v1/doctors/instant"
        const val PATH_GET_DOCTOR_SCHEDULE = "/doctors/na/scheduled"
        const val PATH_GET_DOCTOR_INSTANT = "/doctors/na/instant"

        // Add allergies list
        const val PATH_GET_ALLERGIES_LIST = "/ehr/allergies"

        // Initial appointment
        const val INITIAL_APPOINTMENT = "/order/appointment/init"

        // Get user identity
        const val GET_USER_IDENTITY = "/v1/identity"
        const val GET_USER_IDENTITY_PROFILE = "/v1/identity-with-profile"
        const val PROFILE = "/v1/profile"

        // Followup APIs
        const val POST_FOLLOW_UP_PAYMENT_SUMMARY_V2 = "/follow-up/v2/payment-summary"
        const val POST_CONFIRM_FOLLOW_UP = "/v1/follow-up/{followUpId}/confirm"

        // Re-activate and delete account
        const val DISABLE_ACCOUNT = "/account/disable"
        const val DELETE_ACCOUNT = "/v1/account"

        // Discount code
        const val APPLY_COUPON = "/coupon/v1/validate-code"

        // Booking cancel
        const val CANCEL_BOOKING = "/v1/booking/{bookingId}/cancel"

        // Privacy policy
        const val ACCEPT_PRIVACY_POLICY = "/v1/privacypolicy/accept"

        // Terms and Condition
        const val ACCEPT_TERM = "/v1/terms/accept"
        const val AGREEMENTS = "/v1/agreements"

        // Consent
        const val GET_CONSENT_DETAIL_USER = "/v1/consent/user"
        const val ACCEPT_CONSENT = "/v1/consent/accept"
        const val REJECT_CONSENT = "/v1/consent/reject"
        const val GET_CONSENT_LIST = "/v1/consents"
        const val ACCEPT_OR_REJECT_CONSENT = "/v1/consents/action"
        const val GET_CONSENT_LIST_USER = "/v1/consents/user"
        /**
         * Ends with a slash, so text appended directly must not start with another slash or the
         * path gets a double slash.
         */
        const val ACCEPT_LEGACY_CONSENT = "/consent/"
        /**
         * Also ends with a slash.
         */
        const val GET_LEGACY_USER_CONSENT = "/consent/v2/user/"
        /**
         * Nested under the AGREEMENTS path.
         */
        const val USER_TERM_AND_CONDITION = "/v1/agreements/user"

        // Face verification
        const val UPLOAD_FACE_VERIFICATION = "/v1/facial-detection/patient/{bookingId}"

        // Prescription and Prescription detail
        const val GET_PRESCRIPTION_DETAIL = "/medicine/v2/prescription/{prescriptionId}"

        // Privilege
        const val LEGACY_GET_PRIVILEGES = "/v1/privileges"
        const val LEGACY_GET_USER_PRIVILEGES = "/v1/privileges/user"
        /**
         * Same path as CHECK_INSURANCE_ELIGIBILITY apart from the v2 version segment.
         */
        const val CHECK_INSURANCE_ELIGIBILITY_V2 = "/eligibility/v2/check"
        /**
         * Identical string to CHECK_INSURANCE_ELIGIBILITY, so the employee benefit and insurance
         * checks reach one endpoint.
         */
        const val CHECK_EMPLOYEE_BENEFIT_ELIGIBILITY = "/eligibility/v1/check"
        const val GET_BINDABLE_PRIVILEGES = "/privilege/v1/list"
        const val GET_BINDABLE_INSURANCES = "/privilege/v1/insr/list"
        const val GET_BINDABLE_EMPLOYEE_BENEFITS = "/privilege/v1/eb/list"
        const val GET_USER_PRIVILEGES = "/privilege/v1/my-privilege/list"
        /**
         * The binding's id fills {id}.
         */
        const val CANCEL_USER_PRIVILEGE_BINDING = "/privilege/v1/binding/delete/{id}"
        const val GET_PRIVILEGE_BENEFITS = "/privilege/v1/benefit/list"
        const val CHECK_INSURANCE_ELIGIBILITY = "/eligibility/v1/check"
        const val IS_MISSING_COMPANY_INFO = "/privilege/v1/company-info/check-missing"
        const val UPDATE_MISSING_COMPANY_INFO = "/privilege/v1/company-info/update"
        const val SEARCH_COMPANY_INFO_SUGGESTION = "/privilege/v1/company-info/search"
        const val BINDING_RESEND_VERIFICATION = "/privilege/v1/verification/resend"

        // Reminder
        const val GET_LEGACY_REMINDER_LIST = "/v1/notification"
        const val GET_REMINDERS = "/v1/notification/reminders"

        // My activities
        const val GET_LEGACY_MY_ACTIVITIES = "/order/orders"
        const val GET_ORDER_DETAIL = "/order/{orderId}"
        /**
         * Ends with a slash and extends GET_PROGRAM_REF_CODE, so anything appended needs no
         * leading slash.
         */
        const val GET_ORDER_PAYMENT_SUMMARY = "/api/orders/v1/payment-summary/"
        const val GET_CONSULTATION_PAYMENT_SUMMARY = "/api/consultations/v1/payment-summary/{refCode}"
        const val GET_PRESCRIPTION_PAYMENT_SUMMARY = "/api/prescriptions/v1/payment-summary/{refCode}"
        const val GET_PROGRAM_REF_CODE = "/api/orders/v1"
        /**
         * The query string is part of the value, so isSelfPaid is always true here, and any
         * further parameter must be joined with an ampersand, not a second question mark.
         */
        const val GET_FOLLOW_UP_SELF_PAYMENT_SUMMARY = "/api/follow-up/v1/payment-summary/{followUpId}/confirm?isSelfPaid=true"
        /**
         * Shares the payment summary prefix above but takes {bookingId} instead of {followUpId}.
         */
        const val GET_FOLLOW_DUE_DATE_PAYMENT_SUMMARY = "/api/follow-up/v1/payment-summary/{bookingId}"

        // Payment
        const val VERIFY_CHECKOUT_INFO = "/elnino/checkout/v1/verify-info"
        const val GET_PAYMENT_CHANNELS = "/payment/customer/channels"
        /**
         * Card management paths sit under /manage, while GET_PAYMENT_CHANNELS sits under /payment.
         */
        const val GET_MANAGE_CARD_LISTS = "/manage/customer/channels"
        const val DELETE_CARD = "/manage/channel/remove"
        const val ADD_CHANNEL = "/manage/channel/add"
        const val POLL_PAYMENT_RESULT = "/async/v1/poll"
        const val GET_QUICK_CART = "/v1/cart/customer/quick-cart/checkout"
        const val PAYMENT_PROCESSOR = "/elnino/checkout/v1/payment"

        // Seal
        const val CREATE_ADDRESS = "/seal/v1/manage/add"
        /**
         * Only update carries an {id} placeholder; the remove path has none.
         */
        const val UPDATE_ADDRESS = "/seal/v1/manage/update/{id}"
        const val GET_MANAGE_DELIVERY_ADDRESS_LIST = "/seal/v1/manage/get-address"
        const val DELETE_ADDRESS = "/seal/v1/manage/remove"
        const val GET_DELIVERY_DETAIL = "/delivery/delivery-info/{deliveryUUID}"
        /**
         * Differs from GET_MANAGE_DELIVERY_ADDRESS_LIST only by the missing /manage segment.
         */
        const val GET_DELIVERY_ADDRESS_LIST = "/seal/v1/get-address"
        const val GET_DELIVERY_SERVICE_LIST = "/elnino/delivery/v1/options"

        // Delivery
        const val PATCH_CONFIRM_DELIVERY = "/order/orders/{orderNumber}/confirm"
        /**
         * The v2 version segment follows the /delivery service name.
         */
        const val DELIVERY_SHIPPING_OPTION = "/delivery/v2/shipping-option"

        // Token
        const val PATH_REFRESH_TOKEN = "/authn/v1/token/refresh"

        /**
         * A v2 path under /v2/consultation that takes the same {bookingId} as
         * UPLOAD_FACE_VERIFICATION.
         */
        const val UPLOAD_NEW_FACE_VERIFICATION = "/v2/consultation/facial-upload/{bookingId}"

        // eKYC
        const val GENERATE_EKYC_SESSION = "/ekyc/v1/perform-kyc"

        // Rating
        const val RATE_CONSULTATION = "/v1/feedback/appointment"
        /**
         * A separate rating path from RATE_CONSULTATION, with no version segment.
         */
        const val PATH_RATING_SESSION = "/appointment/rating"

        // new version of booking doctor
        const val RESERVE_DOCTOR = "/consultation/v2/reserve-doctor"
        const val BOOK_INSTANT_APPOINTMENT = "/api/consultations/v1/instant/book"

        //Firebase
        const val SET_UP_FIREBASE_TOKEN ="/v1/notification/device-token"
    }
}
