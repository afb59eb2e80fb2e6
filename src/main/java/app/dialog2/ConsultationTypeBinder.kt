/*
 * Turns the root view of the consultation-type dialog layout into a DialogConsultationTypeBinding
 * by finding each required child view by ID. Any missing view throws a NullPointerException that
 * names the resource, and the first missing ID stops the whole bind. The object is itself a (View)
 * -> binding function, so ConsultationTypeDialog hands it straight to bindViewBinding. Some views
 * are looked up only to prove they exist and are never passed on. The root must be a LinearLayout
 * or the final cast fails.
 */
package app.dialog2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.binding3.DialogConsultationTypeBinding

/**
 * Implementing the function type lets callers pass the object wherever a (View) ->
 * DialogConsultationTypeBinding is expected, with no wrapper lambda.
 */
object ConsultationTypeBinder : (View) -> DialogConsultationTypeBinding {

    /**
     * Lookups run top to bottom, so when several IDs are missing, only the first one is reported
     * in the exception.
     */
    override fun invoke(view: View): DialogConsultationTypeBinding {
        // Every lookup searches the children of view, so IDs must belong to views inside this
        // layout.
        val id2 = R.id.option_chat
        // getResourceName turns the integer ID into its full resource name for the message, for
        // example a name ending in id/option_chat.
        val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(
            view, id2
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        val id3 = R.id.option_video
        val linearLayoutCompat2 = ViewBindings.findChildViewById<LinearLayoutCompat>(
            view, id3
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        val id4 = R.id.option_voice
        val linearLayoutCompat3 = ViewBindings.findChildViewById<LinearLayoutCompat>(
            view, id4
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        val id5 = R.id.btn_close_consultation_type
        val appCompatButton = ViewBindings.findChildViewById<AppCompatButton>(
            view, id5
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        // The three image views are found but their results are discarded. Removing one from the
        // layout still breaks binding even though nothing uses it.
        val id6 = R.id.img_chat
        ViewBindings.findChildViewById<AppCompatImageView>(
            view, id6
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))
        val id7 = R.id.img_video
        ViewBindings.findChildViewById<AppCompatImageView>(
            view, id7
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7))
        val id8 = R.id.img_voice
        ViewBindings.findChildViewById<AppCompatImageView>(
            view, id8
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id8))
        val id9 = R.id.layout_chat
        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(
            view, id9
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id9))
        val id10 = R.id.layout_video
        val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(
            view, id10
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id10))
        val id11 = R.id.layout_voice
        val relativeLayout3 = ViewBindings.findChildViewById<RelativeLayout>(
            view, id11
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id11))
        val id12 = R.id.tv_chat_fee
        val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(
            view, id12
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id12))
        val id13 = R.id.tv_duration
        val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(
            view, id13
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id13))
        // The title and note are checked only for existence, like the images, and are not stored
        // in the binding.
        val id14 = R.id.tv_consultation_type_title
        ViewBindings.findChildViewById<TextView>(
            view, id14
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id14))
        val id15 = R.id.tv_video_fee
        val appCompatTextView3 = ViewBindings.findChildViewById<AppCompatTextView>(
            view, id15
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id15))
        val id16 = R.id.tv_consultation_type_note
        ViewBindings.findChildViewById<TextView>(
            view, id16
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id16))
        val id17 = R.id.tv_voice_fee
        val appCompatTextView4 = ViewBindings.findChildViewById<AppCompatTextView>(
            view, id17
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id17))
        // view_stroke_call is the border shown for the voice option. ConsultationTypeDialog
        // reaches it as viewStrokeCall.
        val id18 = R.id.view_stroke_call
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(
            view, id18
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id18))
        val id19 = R.id.view_stroke_chat
        val frameLayout2 = ViewBindings.findChildViewById<FrameLayout>(
            view, id19
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id19))
        val id20 = R.id.view_stroke_video
        val frameLayout3 = ViewBindings.findChildViewById<FrameLayout>(
            view, id20
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id20))

        // Arguments are positional. Several share a type (three LinearLayoutCompat, three
        // RelativeLayout, four AppCompatTextView, three FrameLayout), so swapping two would still
        // compile but would wire the wrong views. The order must match the binding constructor.
        // The cast throws ClassCastException if the root is any other view type.
        return DialogConsultationTypeBinding(
            view as LinearLayout,
            linearLayoutCompat,
            linearLayoutCompat2,
            linearLayoutCompat3,
            appCompatButton,
            relativeLayout,
            relativeLayout2,
            relativeLayout3,
            appCompatTextView,
            appCompatTextView2,
            appCompatTextView3,
            appCompatTextView4,
            frameLayout,
            frameLayout2,
            frameLayout3
        )
    }
}
