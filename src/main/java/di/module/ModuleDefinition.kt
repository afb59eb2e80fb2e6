/*
 * A two-argument function whose result depends on kind. Kind 0 returns the captured value as an
 * Application, and kind 1 returns it as a Context. Any other kind casts its arguments to String
 * and Int?, builds IndexedTask(5, source, items) from the captured list, passes it to W_2.N and
 * returns Unit.
 */
package di.module

import android.app.Application
import android.content.Context
import com.facebook.internal.W_2
import facebook.dialog.IndexedTask
import kotlin.jvm.internal.Lambda
import parameter.ArgsRoute
import scope.KoinScope

internal class ModuleDefinition(
    private val captured: Any?,
    private val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when(this.kind) {
            0 -> {
                val scope = p1 as KoinScope
                val parameters = p2 as ArgsRoute
                val context = this.captured as Context
                // Throws ClassCastException unless the captured context is an Application.
                return context as Application
            }
            1 -> {
                val scope = p1 as KoinScope
                val parameters = p2 as ArgsRoute
                return this.captured as Context
            }
            else -> {
                // value is cast and then unused, but the cast still throws if p1 is not a String.
                val value = p1 as String
                val source = p2 as Int?
                val items = this.captured as List<Any?>
                val task = IndexedTask(5, source, items)
                W_2.N(task)
                return Unit
            }
        }
    }
}
