package base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A custom view that builds its own child layout and shows one item of type [T]. [inflate] runs
 * from the constructor, so a subclass's binding is ready before [bind] is first called.
 */
abstract class BaseBindingView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        @Suppress("LeakingThis")
        inflate(LayoutInflater.from(context))
    }

    abstract fun inflate(inflater: LayoutInflater)

    abstract fun bind(item: T)
}
