/*
 * Holds fixed tenant, business-unit, channel and app identifiers, the HTTP header names that carry
 * them, and the header names for a guest cart reference and the device OS version.
 */
package com.galvara.core.model

object App {

    /**
     * As const val, these values are inlined at call sites, so changing one means recompiling the
     * code that uses it.
     */
    const val TENANT_ID: Int = 1
    const val BIZ_UNIT_ID: Int = 1
    const val NSHO_BIZ_UNIT_ID : Int = 8
    const val GALVARA_ADDRESS_CHANNEL_ID: Int = 1
    const val TENANT_ID_HEADER: String = "TDH-SEC-IAM-TENANT-ID"
    const val BIZ_UNIT_ID_HEADER: String = "TDH-SEC-IAM-BIZ-UNIT-ID"
    const val CLIENT_ID_HEADER: String = "TDH-SEC-IAM-CLIENT-ID"
    const val SESSION_ID_HEADER: String = "TDH-SEC-IAM-SESSION-ID"
    const val COMMERCE_CART_APP_ID: Int = 1
    const val TDH_COMMERCE_CART_BIZ_CENTER_ID: String = "TDH-COMMERCE-CART-BIZ-CENTER-ID"
    const val TDH_COMMERCE_CART_BIZ_UNIT_ID: String = "TDH-COMMERCE-CART-BIZ-UNIT-ID"
    const val TDH_COMMERCE_CART_APP_ID: String = "TDH-COMMERCE-CART-APP-ID"

    const val TDH_COMMERCE_GUEST_CART_REF: String = "TDH-COMMERCE-GUEST-CART-REF"

    const val TDH_DEVICE_PLATFORM_VERSION: String = "X-True-Health-OS-Version"
}
