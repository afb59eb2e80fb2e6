package com.galvara.core.view

import com.weldalia.elrotra.R
import app.home.adapters.BannerListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.components.BannerPageChangeCallback
import app.core.BindableView
import app.binding.generic.LayoutBinding

/**
 * [BannersView] is custom [BindableView] implementation which is responsible to show list of banners.
 *
 * @property binding Custom view binding class
 * @property adapter [BannerListAdapter] to show banners
 * @property autoScrollRunnable Runnable to scroll items automatically
 * @property onBannerClickListener Click listener for Item view
 */
class BannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutBinding
    internal var onBannerClickListener: ((Any?) -> Unit)? = null
    private var adapter: BannerListAdapter? = null

    /**
     * Moves one page forward and wraps after the last, e.g. with 5 items page 4 goes to 0; does
     * nothing while the adapter is missing or empty.
     */
    @JvmField
    val autoScrollRunnable = Runnable {
        val pager = binding.second as ViewPager2
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            pager.currentItem = (pager.currentItem + 1) % itemCount
        }
    }

    /**
     * Bind new data to view and inflate new items with using submitList method in adapter
     */
    override fun onDataBound(data: Any?) {
        // Data must be a list the adapter accepts, otherwise the cast throws; before onReady the
        // adapter is null and the data is dropped.
        @Suppress("UNCHECKED_CAST")
        val newItems = data as List<Nothing>?
        adapter?.submitList(newItems)
    }

    /**
     * Inflate custom layout
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent; it is attached as this view's child once all required
        // children are found.
        val view = inflater.inflate(R.layout.core_banners_view, null, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.core_tab_layout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.core_tab_layout)
        if (tabLayout != null) {
            missingId = R.id.core_pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.core_pager)
            if (pager != null) {
                val root = view as FrameLayout
                binding = LayoutBinding(root, tabLayout, pager, 8)
                addView(root)
                return
            }
        }
        // Names the first required child that was not found, so a broken layout fails at inflation
        // with a readable id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        // Adapter creation, Tab Layout setting and attaching Tab Layout, ViewPager2 and "onPageChangeCallback"
        adapter = BannerListAdapter { banner -> onBannerClickListener?.invoke(banner) }
        (binding.second as ViewPager2).adapter = adapter
        (binding.second as ViewPager2).offscreenPageLimit = 3
        // Tabs get no text or icon; they only follow the pager position.
        TabLayoutMediator(binding.first as TabLayout, binding.second as ViewPager2) { _, _ -> }.attach()
        val onPageChangeCallback = BannerPageChangeCallback(this)
        (binding.second as ViewPager2).registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * If the view is being added, it adds the runnable to handler to scroll item
     */
    override fun onAttachedToWindow() {
        handler?.let {
            // Clearing first keeps at most one pending scroll when the view is attached again.
            it.removeCallbacks(autoScrollRunnable)
            // One page step 2 seconds after attaching.
            it.postDelayed(autoScrollRunnable, 2000L)
        }
        super.onAttachedToWindow()
    }

    /**
     * If the view is being removing removes the runnable
     */
    override fun onDetachedFromWindow() {
        // Drops the pending scroll so the pager is not changed while detached.
        handler?.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Set onBannerClickListener
     */
    fun setOnBannerItemClickListener(listener: ((Any?) -> Unit)) {
        onBannerClickListener = listener
    }
}
