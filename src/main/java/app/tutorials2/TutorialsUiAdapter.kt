package app.tutorials2

import com.weldalia.elrotra.R

import app.core.ItemViewHolder


import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.galvara.core.model.tutorials.TutorialsUIModel



/**
 * The same tutorialListener is shared by every holder created here.
 */
class TutorialsUiAdapter(val tutorialListener: (TutorialsUIModel) -> Unit):ListAdapter<TutorialsUIModel,RecyclerView.ViewHolder>(TutorialsUiDiffCallbackCopy) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = (holder as ItemViewHolder)
        itemHolder.bind(position,getItem(position))
    }


    /**
     * Four children of generic_recycler_item must exist and are checked in this order. Only the
     * text at R.id.generic_item_title and the root reach the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.generic_recycler_item, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.generic_item_arrow
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.generic_item_arrow) != null) {
            missingId = R.id.core_click_area
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.core_click_area) != null) {
                missingId = R.id.text_three
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three) != null) {
                    missingId = R.id.generic_item_title
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.generic_item_title)
                    if (textView != null) {
                        // The root is cast only after all four lookups succeed. A root that is not
                        // a ConstraintLayout throws ClassCastException.
                        val root = view as ConstraintLayout
                        return TutorialItemViewHolder(root, textView, tutorialListener)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
