/*
 * Displays a list of strings in a RecyclerView through a LogoAdapter and forwards clicks on the
 * whole view to a stored lambda. inflateLayout requires both the RecyclerView and a TextView child
 * before building the binding, though only the RecyclerView is passed on. onDataBound then
 * attaches the adapter and hands it the list.
 */
package com.galvara.core.view

import com.weldalia.elrotra.R
import app.home.adapters.LogoAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.generic.CircularImageItemBinding
import app.core.BindableView

class PrivilegeLogoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: CircularImageItemBinding
    private val adapter = LogoAdapter()
    private var clickListener: (() -> Unit)? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_privilege_logo_list_view, null, false)
        var missingId = R.id.core_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.core_recycler_view)
        if (recyclerView != null) {
            missingId = R.id.text_three
            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_three) != null) {
                val layout = view as LinearLayout
                binding = CircularImageItemBinding(layout, 8, recyclerView)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDataBound(data: Any?) {
        // Unchecked cast: a non-list value throws ClassCastException. bindData never passes null
        // here.
        @Suppress("UNCHECKED_CAST")
        val list = data as List<String>
        (binding.content as RecyclerView).apply {
            // The same adapter instance is attached on every bind, so the view keeps one adapter
            // and each new list goes to it.
            adapter = this@PrivilegeLogoListView.adapter
        }
        adapter.submitLogos(list)
    }

    fun setOnClickListener(onClickListener: () -> Unit) {
        clickListener = onClickListener
        // The View listener reads clickListener at tap time, so it runs whichever lambda was
        // stored last.
        super.setOnClickListener(View.OnClickListener { clickListener?.invoke() })
    }
}
