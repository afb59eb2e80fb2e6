/*
 * Builds the view binding for the legacy appointment calendar layout from an already inflated root
 * view. It looks up each child id in turn under the root. Views the binding exposes are kept in
 * locals, and the others are only checked for presence. The var id always holds the id currently
 * being searched, so an early exit from the run block reports exactly the missing view. On
 * success, the root and thirteen children go to the binding constructor.
 */
package app.doctor.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.doctor.databinding.FragmentLegacyAppointmentCalendarBinding

/**
 * As a stateless object implementing Function1, a single instance can be passed anywhere a
 * View-to-binding function is expected.
 */
internal object CalendarBindingFunction : Function1<View, FragmentLegacyAppointmentCalendarBinding> {

    // Looks up every required child view; the id of the first missing one is reported.
    override fun invoke(view: View): FragmentLegacyAppointmentCalendarBinding {
        // id is reassigned just before every lookup, so at any exit it equals the id whose lookup
        // failed.
        var id = 2131362051
        // run is inline, so the return below leaves invoke directly with the binding. Any
        // return@run only leaves this block and falls through to the error.
        run {
            val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = 2131362111
            val nextButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@run
            id = 2131362132
            val previousButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@run
            id = 2131362165
            // Checked for presence only. The binding constructor does not receive this view.
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131362337
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131362394
            val ctCalendar = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362395
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362396
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362397
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362406
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362407
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362971
            val lnDateTimeSelected = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131362992
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131363340
            val dayRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131363383
            val rvTimeSlot = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131363628
            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id) ?: return@run
            id = 2131363674
            val tvAlert = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363688
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363714
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363800
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363849
            val monthText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363935
            val selectedDateText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363936
            val selectedTimeText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131364083
            // Looked up as a plain View, so any view type carrying this id satisfies the check.
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364086
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364090
            val viewEmpty = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            // Reached only when every lookup succeeded. The root must be a LinearLayout, otherwise
            // this cast throws ClassCastException.
            return FragmentLegacyAppointmentCalendarBinding(
                view as LinearLayout,
                confirmButton,
                nextButton,
                previousButton,
                ctCalendar,
                lnDateTimeSelected,
                dayRecycler,
                rvTimeSlot,
                toolbar,
                tvAlert,
                monthText,
                selectedDateText,
                selectedTimeText,
                viewEmpty,
            )
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. An id the resources do not know would itself throw Resources.NotFoundException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
