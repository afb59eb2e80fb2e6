/*
 * Builds document download and view URLs by appending the booking id, document type and document
 * reference as percent-encoded query parameters to a fixed base and path. viewUrl also adds a v
 * parameter taken from createdAt, so a document with a new createdAt gets a different view URL.
 */
package com.galvara.core.model.activities

import java.net.URLEncoder

fun buildActivityDocumentUrl(
    baseUrl: String,
    path: String,
    bookingId: String,
    doc: ActivityDocument,
    cacheBuster: Boolean = false
): String = buildString {
    append(baseUrl)
    append(path)
    append("?refCode=")
    append(bookingId.encodeParam())
    append("&type=")
    append(doc.type.apiValue.encodeParam())
    append("&documentRef=")
    append(doc.refCode.encodeParam())
    if (cacheBuster) append("&v=${doc.createdAt}")
}

/**
 * URLEncoder uses form encoding, so a space becomes a plus sign rather than %20.
 */
private fun String.encodeParam(): String =
    URLEncoder.encode(this, "UTF-8")

fun downloadUrl(bookingId: String, doc: ActivityDocument): String =
    buildActivityDocumentUrl(
        baseUrl = "https://api.telehealth.example",
        path = "/v1/activity/documents/download",
        bookingId = bookingId,
        doc = doc
    )

fun viewUrl(bookingId: String, doc: ActivityDocument): String =
    buildActivityDocumentUrl(
        baseUrl = "https://api.telehealth.example",
        path = "/v1/activity/documents/view",
        bookingId = bookingId,
        doc = doc,
        cacheBuster = true
    )
