package http.response

import app.typeinfo.ResponseTypeInfo

/**
 * Pairs a response value with the type info it is expected to have.
 */
public data class HttpResponseContainer(val expectedType: ResponseTypeInfo, val response: Any)
