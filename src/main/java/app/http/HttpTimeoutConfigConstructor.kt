/*
 * Zero-argument constructor reference whose invoke builds a new HttpTimeoutConfig with all three
 * timeouts null. Its single INSTANCE has no bound receiver and records the constructor signature
 * that takes three Long values.
 */
package app.http

/**
 * Constructor reference that creates a [HttpTimeoutConfig] with default values.
 */
class HttpTimeoutConfigConstructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Each call returns a new object, so callers do not share a config through this reference.
     */
    override fun invoke(): Any? = HttpTimeoutConfig()

    companion object {
        @JvmField
        val INSTANCE = HttpTimeoutConfigConstructor(
            0,
            kotlin.jvm.internal.e_2.NO_RECEIVER,
            HttpTimeoutConfig::class.java,
            "<init>",
            "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V",
            0
        )
    }
}
