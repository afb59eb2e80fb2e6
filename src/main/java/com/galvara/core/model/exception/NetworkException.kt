/*
 * Groups network failures into a sealed hierarchy so callers can match each case in an exhaustive
 * when. Each subclass carries a status code, a message and a raw error body, passes them to the
 * base and on to Exception, and overrides toString to print its type, code, message and body.
 * Because they are data classes, two instances are equal when those three values match.
 */
package com.galvara.core.model.exception

// Exceptions from Network

sealed class NetworkException(open val code: Int, open val errorMessage: String, open val errorBody: String) : Exception(errorMessage) {

    /**
     * The message parameter overrides Throwable.message directly; errorMessage is not overridden,
     * so it gets the same value through the base constructor.
     */
    data class ServerErrorException(override val code: Int, override val message: String, override val errorBody: String) : NetworkException(code, message, errorBody) {
        override fun toString(): String = "ServerErrorException with [$code] $message\nbody: $errorBody"
    }

    data class ClientErrorException(override val code: Int, override val message: String, override val errorBody: String) : NetworkException(code, message, errorBody) {
        override fun toString(): String = "ClientErrorException with [$code] $message\nbody: $errorBody"
    }

    data class EmptyBodyException(override val code: Int, override val message: String, override val errorBody: String) : NetworkException(code, message, errorBody) {
        override fun toString(): String = "EmptyBodyException with [$code] $message\nbody: $errorBody"
    }

    data class RateLimitErrorException(override val code: Int, override val message: String, override val errorBody: String) : NetworkException(code, message, errorBody) {
        override fun toString(): String = "RateLimitErrorException with [$code] $message\nbody: $errorBody"
    }

    data class UnknownErrorException(override val code: Int, override val message: String, override val errorBody: String) : NetworkException(code, message, errorBody) {
        override fun toString(): String = "UnknownErrorException with [$code] $message\nbody: $errorBody"
    }

    /**
     * All three parameters have defaults, so this can be built with no arguments; code defaults to
     * 0, which is not an HTTP status.
     */
    data class NetworkTimeOutException(override val code: Int = 0, override val message: String = "Network TimeOut", override val errorBody: String = "Network TimeOut") : NetworkException(code, message, errorBody) {
        override fun toString(): String = "NetworkTimeOutException with [$code] $message\nbody: $errorBody"
    }

    /**
     * The code defaults to 504, the HTTP Gateway Timeout status.
     */
    data class GatewayTimeOutException(override val code: Int = 504, override val message: String = "Gateway TimeOut", override val errorBody: String = "Gateway TimeOut") : NetworkException(code, message, errorBody) {
        override fun toString(): String = "GatewayTimeOutException with [$code] $message\nbody: $errorBody"
    }
}
