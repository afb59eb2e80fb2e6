/*
 * Inflates chip_layout for each MedicineUITutorial row and checks ten child views in a fixed
 * order. It bundles the root and eight of those views into a ChipLayoutBinding held by a
 * MultiTypeViewHolder. MedicineDiffCallback decides which rows changed, and onBindViewHolder hands
 * each position and item to the holder's bind.
 */
package app.tutorials2

import com.weldalia.elrotra.R

import app.core.ItemViewHolder

import app.binding.tutorial.ChipLayoutBinding

import app.ui.components.MultiTypeViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.galvara.core.model.tutorials.MedicineUITutorial

class MedicineTutorialAdapter : ListAdapter<MedicineUITutorial, RecyclerView.ViewHolder>(MedicineDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the created holder is not an ItemViewHolder.
        val itemHolder = (holder as ItemViewHolder)
        itemHolder.bind(position, getItem(position))
    }


    /**
     * Every call inflates a fresh view and repeats all lookups, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chip_layout, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.view_0388
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.view_0388)
        if (imageView != null) {
            missingId = 2131362793
            // This image is only checked for presence and is not handed to the binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362793) != null) {
                // The root cast runs only after both images are found. If the layout root is not a
                // ConstraintLayout, it throws ClassCastException rather than the
                // NullPointerException below.
                val root = view as ConstraintLayout
                missingId = R.id.d_id_046d
                val childView = ViewBindings.findChildViewById<View>(view, R.id.d_id_046d)
                if (childView != null) {
                    missingId = 2131363316
                    val container = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363316)
                    if (container != null) {
                        missingId = 2131363807
                        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363807)
                        if (firstText != null) {
                            missingId = R.id.view_080d
                            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.view_080d)
                            if (secondText != null) {
                                missingId = R.id.item_selectable_list_second_text_view
                                val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_selectable_list_second_text_view)
                                if (thirdText != null) {
                                    missingId = 2131363895
                                    val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363895)
                                    if (fourthText != null) {
                                        missingId = 2131363897
                                        val fifthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363897)
                                        if (fifthText != null) {
                                            missingId = 2131363977
                                            val sixthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363977)
                                            if (sixthText != null) {
                                                missingId = 2131364065
                                                // The last text view must exist but, like the second
                                                // image, is left out of the binding.
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364065) != null) {
                                                    // The argument order must match ChipLayoutBinding's
                                                    // constructor; firstText through sixthText share one
                                                    // type, so a swap would still compile.
                                                    val binding = ChipLayoutBinding(
                                                        root, imageView, childView, container, firstText,
                                                        secondText, thirdText, fourthText, fifthText, sixthText
                                                    )
                                                    return MultiTypeViewHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
