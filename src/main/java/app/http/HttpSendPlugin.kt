package app.http

import java.util.ArrayList

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Holds the registered send handlers, the plugin object and its key named "HttpSend".
 */
class HttpSendPlugin {
    @JvmField
    val handlers = ArrayList<Any?>()

    companion object {
        @JvmField
        val plugin = HttpPluginObject(7)

        @JvmField
        val key: va.a_2<HttpSendPlugin>

        init {
            // If typeOf throws, the key is built with a null type rather than failing class
            // initialisation.
            val type: KType? = try {
                typeOf<HttpSendPlugin>()
            } catch (e: Throwable) {
                null
            }
            key = va.a_2("HttpSend", Ba.a_2(HttpSendPlugin::class, type))
        }
    }
}
