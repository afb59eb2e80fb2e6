/*
 * Footer for a paged list that shows the current load state: either an error row with the failure
 * message and a retry button, or a loading row. getStateViewType gives each LoadState kind its own
 * view type, and onCreateViewHolder builds the matching holder. onBindViewHolder then passes in
 * the error text or an empty string. RetryViewHolder calls retryListener when its button is
 * clicked.
 */
package app.home.adapters


import com.weldalia.elrotra.R
import util.inflateLayout
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.common.EmptyHolderFactory
import app.core.ItemViewHolder
import android.widget.TextView
import app.ui.components.TutorialViewHolder
import com.galvara.core.view.SecondaryButtonView

class RetryLoadStateAdapter(
    private val retryListener: () -> Unit
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val holderInPosition = holder as ItemViewHolder
        return when (loadState) {
            is LoadState.Error -> {
                // loadState.error.message can be null, so the holder may receive null rather than
                // text.
                holderInPosition.bind(0, loadState.error.message)
            }
            LoadState.Loading -> {
                holderInPosition.bind(0, "")
            }
            is LoadState.NotLoading -> {
            }
        }
    }

    /**
     * Distinct ids stop RecyclerView from reusing an error holder for loading, or the reverse.
     * With LoadStateAdapter's default, NotLoading is not shown as an item.
     */
    override fun getStateViewType(loadState: LoadState): Int = when (loadState) {
        is LoadState.Error -> 1
        is LoadState.Loading -> 2
        is LoadState.NotLoading -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        return when (loadState) {
            is LoadState.Error -> {
                val view = inflateLayout(parent, 2131559091, parent, false)
                // Id reported when a required child view is missing
                var missingId = 2131362145
                // missingId tracks the lookup in progress. It starts at the retry button's id and
                // moves to the message text's id once the button is found, so the exception names
                // the first absent child.
                val retryButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, 2131362145)
                if (retryButton != null) {
                    missingId = R.id.passcode_error_text
                    val messageText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.passcode_error_text)
                    if (messageText != null) {
                        // Both children were found; the root must be a LinearLayout for this cast
                        // to succeed.
                        return RetryViewHolder(
                            LayoutBinding(view as LinearLayout, retryButton, messageText, 16),
                            retryListener
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            LoadState.Loading -> {
                val view = inflateLayout(parent, 2131559085, parent, false)
                    ?: throw NullPointerException("rootView")
                // The loading row's root must be a FrameLayout; a null inflation result has
                // already thrown above.
                TutorialViewHolder(view as FrameLayout, 1)
            }
            is LoadState.NotLoading -> {
                EmptyHolderFactory.build(parent)
            }
        }
    }
}

/** The error row of the footer: the failure message, and a button that retries the load. */
private class RetryViewHolder(
    private val binding: LayoutBinding,
    private val retryListener: () -> Unit,
) : ItemViewHolder(binding.root) {
    /**
     * The item is read as the message string. The click listener is set again on each bind and
     * calls the adapter's retryListener.
     */
    override fun onBind(item: Any?, position: Int) {
        (binding.second as TextView).text = item as String?
        (binding.first as SecondaryButtonView).setOnClickListener { retryListener() }
    }
}
