package program


import org.koin.android.ext.android.get
import broadcast.ScreenClosedNotifier
import com.galvara.fit.ui.program.PlanListActivity

class PlanListProvider(
    private val activity: PlanListActivity,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * kind 0 yields the result looked up by the ScreenClosedNotifier class; otherwise the
     * activity's view model store.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.get<ScreenClosedNotifier>()
        else -> activity.viewModelStore
    }
}
