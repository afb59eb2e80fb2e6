/*
 * Builds a toolbar from an inflated constraint layout that holds two image buttons and a text
 * field, after first confirming that two guidelines and a bottom line view also exist.
 * inflateLayout must run before any setter, because each setter reaches its child through the
 * lateinit binding and casts it to its concrete type. The setters only attach click listeners or
 * switch the field between typing and click-to-search modes; no state is kept beyond the binding.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import app.core.BindableView
import app.binding.ButtonBarBinding
import com.galvara.core.R

class SearchToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(
    context,
    attrs,
    defStyleAttr
) {
    lateinit var binding: ButtonBarBinding

    public override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_place_center_toolbar, null, false)
        // Tracks the id of the child currently looked up, for the error message
        var id = R.id.back_button
        val firstButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id)
        if (firstButton != null) {
            id = R.id.current_location
            val secondButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id)
            if (secondButton != null) {
                id = R.id.search
                val editText = ViewBindings.findChildViewById<EditText>(view, id)
                if (editText != null) {
                    id = R.id.guidelineEnd
                    // The guidelines and vBottomLine are only checked for presence and are never
                    // passed to the binding, yet removing any of them from the layout makes
                    // inflation throw.
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.guidelineStart
                        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                            id = R.id.vBottomLine
                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                val root: ConstraintLayout = view as ConstraintLayout
                                this.binding = ButtonBarBinding(root,
                                    firstButton, secondButton, editText, 7)
                                this.addView(root)
                                return
                            }
                        }
                    }
                }
            }
        }

        // Each lookup overwrites id first, so the message names the first missing child; for
        // example, it names R.id.guidelineStart when only that guideline is gone.
        val msg: String = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        throw NullPointerException(msg)
    }

     /**
      * Focusable and clickable are always set to opposite values. When focusable, the field
      * accepts typing and takes focus at once. When not, it only reacts to clicks, which reach the
      * listener given to setOnClickSearchListener.
      */
     fun setFocusableEditText(focusable: Boolean) {
         (binding.secondaryView as EditText).setFocusable(focusable)
         (binding.secondaryView as EditText).setClickable(!focusable)
         if (focusable) {
             (binding.secondaryView as EditText).requestFocus()
         }
     }

     /**
      * The listener goes on the binding's firstView, cast to an image button; each call replaces
      * the listener set before it.
      */
     fun setOnClickCurrentLocation(listener: () -> Unit) {
         (binding.firstView as AppCompatImageButton).setOnClickListener { listener() }
     }

     /**
      * Takes a Kotlin function rather than a View.OnClickListener and sets it on thirdView, not on
      * this view itself.
      */
     fun setOnClickListener(listener: () -> Unit) {
         (binding.thirdView as AppCompatImageButton).setOnClickListener { listener() }
     }

     fun setOnClickSearchListener(listener: () -> Unit) {
         (binding.secondaryView as EditText).setOnClickListener { listener() }
     }

}
