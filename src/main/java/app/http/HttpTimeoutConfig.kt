package app.http

import kotlin.reflect.typeOf

/**
 * Client timeout configuration.
 *
 * Not specified attributes have null values.
 * @property requestTimeoutMillis - request timeout in milliseconds.
 * @property connectTimeoutMillis - connect timeout in milliseconds.
 * @property socketTimeoutMillis - socket timeout in milliseconds.
 */
public class HttpTimeoutConfig {
    @JvmField
    public var requestTimeoutMillis: Long? = 0L

    @JvmField
    public var connectTimeoutMillis: Long? = 0L

    @JvmField
    public var socketTimeoutMillis: Long? = 0L

    /**
     * The fields start at 0L and are reset to null here, so a new config has every timeout unset.
     */
    init {
        requestTimeoutMillis = null
        connectTimeoutMillis = null
        socketTimeoutMillis = null
    }

    /**
     * Equality compares only the three timeouts, so two fresh configs with all nulls are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HttpTimeoutConfig

        if (requestTimeoutMillis != other.requestTimeoutMillis) return false
        if (connectTimeoutMillis != other.connectTimeoutMillis) return false
        if (socketTimeoutMillis != other.socketTimeoutMillis) return false

        return true
    }

    /**
     * A null field contributes 0, so a fresh config hashes to 0.
     */
    override fun hashCode(): Int {
        var result = requestTimeoutMillis.hashCode()
        result = 31 * result + connectTimeoutMillis.hashCode()
        result = 31 * result + socketTimeoutMillis.hashCode()
        return result
    }

    companion object {
        init {
            // Resolves the class and type and validates the configuration name; the results are not kept.
            HttpTimeoutConfig::class
            // A typeOf failure is swallowed so class initialisation still completes.
            try {
                typeOf<HttpTimeoutConfig>()
            } catch (e: Throwable) {
            }
            if ("TimeoutConfiguration".isBlank()) {
                throw IllegalArgumentException("Name can't be blank")
            }
        }

        @JvmStatic
        fun validatePositive(timeoutMs: Long?) {
            if (timeoutMs != null) {
                require(timeoutMs > 0) {
                    "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS"
                }
            }
        }
    }
}
