/*
 * Supplies objects for ActivePlansActivity on demand: action 0 gets ScreenClosedNotifier from
 * Koin, and other actions return the activity's ViewModelStore.
 */
package app.activeplans


import org.koin.android.ext.android.get
import broadcast.ScreenClosedNotifier
import com.galvara.fit.ui.ActivePlansActivity

class ActivePlansViewModelProvider(
    private val ctx: ActivePlansActivity,
    private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(action) {
            0 -> ctx.get<ScreenClosedNotifier>()
            else -> ctx.viewModelStore
        }
    }
}
