/*
 * Shows strings in a RecyclerView through a LogoAdapter, under a text view whose clicks go to a
 * replaceable callback. inflateLayout builds the lateinit binding that onDataBound, onReady and
 * setOnMoreClickListener all read, so it must run before any of them or the access throws.
 */
package com.galvara.core.view

import com.weldalia.elrotra.R
import app.home.adapters.LogoAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import app.binding3.RecyclerTextBinding

class LargePrivilegeLogoListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: RecyclerTextBinding

    private val adapter = LogoAdapter()

    private var moreClickListener: (() -> Unit)? = null

    /**
     * The cast checks only that the value is a List, because element types are erased at runtime;
     * a null or non-list value makes it throw. The same adapter instance is attached on every
     * bind, and only the submitted list changes.
     */
    override fun onDataBound(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        data as List<String>
        binding.recyclerView.adapter = adapter
        adapter.submitLogos(data)
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // With no parent passed, the root's layout_ attributes from XML are dropped, and addView
        // below gives it this view's default layout params.
        val view = inflater.inflate(R.layout.core_large_privilege_logo_list_view, null, false)
        // missingId is set to each ID just before its lookup, so the exception at the end names
        // the first child that is absent.
        var missingId = R.id.core_text_view_13a
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view_13a)
        if (textView != null) {
            missingId = R.id.core_recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.core_recycler_view)
            if (recyclerView != null) {
                missingId = R.id.text_three
                // text_three must exist in the layout, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.text_three) != null) {
                    val layout = view as LinearLayout
                    binding = RecyclerTextBinding(layout, textView, recyclerView)
                    addView(layout)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        // The lambda reads moreClickListener at click time, so a callback stored later still takes
        // effect.
        binding.textView.setOnClickListener { moreClickListener?.invoke() }
    }

    fun setOnMoreClickListener(onClickListener: () -> Unit) {
        moreClickListener = onClickListener
        binding.textView.setOnClickListener { moreClickListener?.invoke() }
    }
}
