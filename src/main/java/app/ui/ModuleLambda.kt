/*
 * One Function1 class whose behavior is chosen by variant: 0 resolves a ResolvableItem against the
 * captured context, 1 and 2 register singleton definitions on a module, and any other value
 * queries a fixed content provider with a String id. Each branch casts p1 to the type it expects,
 * so passing the wrong argument type throws ClassCastException.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

internal final class ModuleLambda(
    private val `$appContext`: Context,
    private val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        val context: Context = `$appContext`
        when (variant) {
            0 -> {
                val item = p1 as ResolvableItem
                return ItemResolver.resolve(item, context)
            }
            1 -> {
                // Singleton definition for the application, also bound to Context and Application
                val module = p1 as rb.a_2
                val definition = nb.b_2(ub.a_2.c, Application::class, fb.a_2(context, 0), nb.c_2.Singleton)
                val factory = pb.c_2(definition)
                module.a(factory)
                // Context and Application are appended after the definition's existing secondary
                // types, so a list of size + 2 holds them all without growing.
                val types = arrayOf<KClass<*>>(Context::class, Application::class)
                val secondaryTypes = definition.e
                val list = ArrayList<KClass<*>>(secondaryTypes.size + 2)
                list.addAll(secondaryTypes)
                list.addAll(types)
                definition.e = list
                // Each of the two extra types is bound to the same factory as the primary
                // registration.
                for (i in 0 until 2) {
                    module.b(Gb.b_2.l(types[i], null, definition.a), factory, true)
                }
                return Unit
            }
            2 -> {
                // Singleton definition for a plain Context
                val module = p1 as rb.a_2
                val definition = nb.b_2(ub.a_2.c, Context::class, fb.a_2(context, 1), nb.c_2.Singleton)
                module.a(pb.c_2(definition))
                return Unit
            }
            else -> {
                val appTrackingId = p1 as String
                // The package name is passed as the selection and the id as its only argument; the
                // returned Cursor may be null.
                return context.getContentResolver().query(
                    Uri.parse("content://com.samsung.android.mapsagent.providers.apptracking/info"),
                    null,
                    context.getPackageName(),
                    arrayOf(appTrackingId),
                    null,
                )
            }
        }
    }
}
