/*
 * Top-level constants for error text, building the authorization header, HTTP status codes, a
 * default pool name and size limits.
 */
package com.galvara.core.model

const val UNKNOWN_ERROR: String = "Unknown Error"

const val HEADER_AUTHORIZATION: String = "Authorization"
/**
 * The trailing space lets a token be appended directly to form the header value.
 */
const val HEADER_BEARER: String = "Bearer "

const val AUTHEN_UNAUTHORIZED: Int = 401

const val GATEWAY_TIMEOUT: Int = 504

const val POOL_DEFAULT: String = "default"

const val MAX_PIN_LENGTH: Int = 6
const val DOCTOR_PAGE_SIZE: Int = 30
