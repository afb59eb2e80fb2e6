/*
 * View helpers for delayed actions on the main thread, for visibility, for smooth scrolling and
 * for tinting a view's background. The three delayed launchers differ only in which scope runs the
 * delay, and cancelling that scope first drops the action.
 */
package app

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.launchWhenStartedDelayed(delayMillis: Long, action: () -> Unit) {
    // If the view has no lifecycle owner yet, for example before it is attached, nothing is
    // launched and the action never runs.
    this.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch(Dispatchers.Main) {
        delay(delayMillis)
        action.invoke()
    }
}

fun View.launchInScopeDelayed(scope: CoroutineScope?, delayMillis: Long, action: () -> Unit) {
    // With a null scope, the action is skipped without notice.
    scope?.launch(Dispatchers.Main) {
        delay(delayMillis)
        action.invoke()
    }
}

fun Fragment.launchInFragmentDelayed(owner: LifecycleOwner, delayMillis: Long, action: () -> Unit) {
    owner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        action.invoke()
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    this.visibility = View.GONE
}

fun smoothScrollToPosition(view: RecyclerView, position: Int) {
    val smoothScroller: RecyclerView.SmoothScroller = SnapToStartScroller(view.context)
    smoothScroller.targetPosition = position
    // With no layout manager set, no scroll starts.
    view.layoutManager?.startSmoothScroll(smoothScroller)
}

fun View.setBackgroundColorRes(colorResource: Int) {
    // API 29 and up use BlendModeColorFilter, and older versions use the PorterDuff form. Both use
    // SRC_ATOP, so the color replaces the drawable's colors while keeping its alpha.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        background.colorFilter = BlendModeColorFilter(
            ContextCompat.getColor(
                context,
                colorResource
            ), BlendMode.SRC_ATOP
        )
    } else {
        background.setColorFilter(
            ContextCompat.getColor(context, colorResource),
            PorterDuff.Mode.SRC_ATOP
        )
    }
}

fun setBackgroundColorHex(view: View, colorString: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        view.background.colorFilter = BlendModeColorFilter(
            Color.parseColor(colorString), BlendMode.SRC_ATOP
        )
    } else {
        // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for other text.
        view.background.setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP)
    }
}
