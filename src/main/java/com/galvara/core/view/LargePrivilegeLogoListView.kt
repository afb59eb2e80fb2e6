package com.galvara.core.view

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

/**
 * Shows a list of logos in a RecyclerView, plus a text view that triggers the "more" action.
 */
class LargePrivilegeLogoListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: RecyclerTextBinding

    private val adapter = LogoAdapter()

    private var moreClickListener: (() -> Unit)? = null

    override fun onDataBound(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        data as List<String>
        binding.recyclerView.adapter = adapter
        adapter.submitLogos(data)
    }

    /**
     * missingId is set before each lookup, so the exception names the first child that is absent.
     * The third view must exist but is not kept in the binding.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131559021, null, false)
        var missingId = 2131362106
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362106)
        if (textView != null) {
            missingId = 2131363370
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363370)
            if (recyclerView != null) {
                missingId = 2131363981
                if (ViewBindings.findChildViewById<TextView>(view, 2131363981) != null) {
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
        // moreClickListener is read at tap time, so a listener set later still takes effect. Until
        // one is set, taps do nothing.
        binding.textView.setOnClickListener { moreClickListener?.invoke() }
    }

    fun setOnMoreClickListener(onClickListener: () -> Unit) {
        moreClickListener = onClickListener
        binding.textView.setOnClickListener { moreClickListener?.invoke() }
    }
}
