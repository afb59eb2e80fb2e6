/*
 * Builds Handlers that post asynchronous messages where the platform allows it. At class
 * initialisation it tries to build one for the main looper.
 */
package compat.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.common3.Failure
import serialization2.wrapException
import java.lang.reflect.Constructor

public object HandlerCompat {
    public const val UNSET: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    public fun createHandler(looper: Looper): Handler {
        // From API 28 onward, Handler.createAsync is available. It is static, so the reflective
        // invoke gets null as its receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val declaredConstructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden (Looper, Callback, boolean) constructor, an ordinary synchronous
            // Handler is returned instead.
            return Handler(looper)
        }
        // The true argument is the async flag, and no callback is supplied.
        return declaredConstructor.newInstance(looper, null, true)
    }

    init {
        // Wraps an async handler for the main looper; a failure to create it yields null
        val result: Any? = try {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            wrapException(e)
        }
        val mainThreadHandler = (if (result is Failure) null else result) as HandlerWrapper?
    }
}
