/*
 * Returns the activity's ViewModelStore when invoked; both kind branches give the same store.
 */
package app.garranor.ui

import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import kotlin.jvm.internal.Lambda

class GarraNorViewModelStoreProvider(
    private val activity: GarraNorActivity,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when(this.kind) {
            0 -> activity.viewModelStore
            else -> activity.viewModelStore
        }
    }
}
