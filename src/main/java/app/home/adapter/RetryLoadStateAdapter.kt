/*
 * Draws the header or footer row for a paged list. getStateViewType maps error, loading and
 * not-loading states to types 1, 2 and 3. onCreateViewHolder builds an error row with a retry
 * button and message text, wired to onRetryClickListener, or a loading row, or an empty holder.
 * onBindViewHolder passes the error message or an empty string to bind. LoadStateAdapter itself
 * decides when the row is present.
 */
package app.home.adapter


import util.inflateLayout
import com.weldalia.elrotra.R

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.order.item.TutorialViewHolder
import app.ui.adapters.BindingViewHolder
import app.ui.binding.ItemBinding
import com.galvara.core.view.SecondaryButtonView
import empty.EmptyViewHolders
import app.core.ItemViewHolder

/**
 * Adapter for displaying the loading and error states of a paged list,
 * with a retry action on error.
 */
class RetryLoadStateAdapter(
    val onRetryClickListener: () -> Unit
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        loadState: LoadState
    ) {
        holder.run {
            (this as ItemViewHolder).run {
                // For Error, the throwable's message is passed and may be null. Loading passes an
                // empty string. NotLoading binds nothing.
                when (loadState) {
                    is LoadState.Error -> bind(0, loadState.error.message)
                    is LoadState.Loading -> bind(0, "")

                    is LoadState.NotLoading -> {

                    }
                }
            }
        }

    }

    /**
     * Distinct types keep RecyclerView from reusing an error holder for a loading row, or the
     * reverse.
     */
    override fun getStateViewType(loadState: LoadState): Int = when (loadState) {
        is LoadState.Error -> 1
        is LoadState.Loading -> 2
        is LoadState.NotLoading -> 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder {

        return when (loadState) {
            is LoadState.Error -> {
                val view = inflateLayout(parent, R.layout.error_item_view, parent, false)
                // missingId follows the lookups in order, retry button first and then message
                // view, so the exception names whichever child was missing first.
                var missingId = 2131362147
                val retryButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, 2131362147)
                if (retryButton != null) {
                    missingId = 2131363803
                    val messageView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363803)
                    if (messageView != null) {
                        val binding = ItemBinding(view as LinearLayout, retryButton, messageView, 17)
                        // The holder receives onRetryClickListener, so the retry button in this
                        // row is what triggers it.
                        return BindingViewHolder(binding, onRetryClickListener)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            is LoadState.Loading -> {
                val view = inflateLayout(parent, R.layout.loading_item_view, parent, false)
                // A null inflation result becomes a NullPointerException labelled "rootView".
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The loading layout's root must be a FrameLayout, or this cast throws.
                TutorialViewHolder(view as FrameLayout, 1)
            }

            is LoadState.NotLoading -> EmptyViewHolders.create(parent)
        }
    }
}
