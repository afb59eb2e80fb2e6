package app.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** View holders for view types a list does not know: an empty, zero-size view. */
object EmptyHolderFactory {

    @JvmStatic
    fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(0, 0)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @JvmStatic
    fun build(parent: ViewGroup): RecyclerView.ViewHolder = create(parent)
}
