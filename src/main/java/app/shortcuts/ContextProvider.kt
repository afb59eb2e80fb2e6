/*
 * Supplies either the dialog's host activity, for kind 0, or the dialog itself for any other kind.
 */
package app.shortcuts

import kotlin.jvm.internal.Lambda

class ContextProvider(internal val owner: ShortcutSheetDialog, private val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (this.kind) {
        0 -> this.owner.requireActivity()
        else -> this.owner
    }
}
