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
     * text at 2131364047 and the root reach the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.generic_recycler_item, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = 2131362783
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362783) != null) {
            missingId = 2131363326
            if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131363326) != null) {
                missingId = 2131363981
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363981) != null) {
                    missingId = 2131364047
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364047)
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
