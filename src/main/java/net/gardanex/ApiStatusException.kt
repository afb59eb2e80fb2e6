/*
 * Exception holding a status code, optional response text and optional retry delay.
 */
package net.gardanex

class ApiStatusException(
    val statusCode: Int,
    val response: String? = null,
    val retryAfterSeconds: Int? = null,
) : Exception()
