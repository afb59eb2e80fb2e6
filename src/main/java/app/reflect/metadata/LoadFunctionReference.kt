package app.reflect.metadata

import J9.t_2
import r9.y_2

/** Reference to `loadFunction` of [t_2]. */
object LoadFunctionReference : Function2<t_2, y_2, Any?> {
    /**
     * Returns whatever e yields for the context, without wrapping or checking it.
     */
    override fun invoke(function: t_2, context: y_2): Any? = function.e(context)
}
