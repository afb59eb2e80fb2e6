/*
 * Builds a FragmentCalendarBinding from an inflated calendar layout by looking up each required
 * child view by resource ID in a fixed order. Each later lookup runs only if the earlier one
 * succeeded. The binding is built only when every lookup succeeds, and several lookups are checks
 * only whose views are not passed on. On the first missing view, control falls out of the nesting
 * and a NullPointerException naming that view's resource is thrown.
 */
package app.calendar

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentCalendarBinding

/**
 * Implements (View) -> FragmentCalendarBinding so it can be passed wherever a view-to-binding
 * function is expected.
 */
class CalendarBindingFunction : Function1<View, FragmentCalendarBinding> {
    override fun invoke(p1: View): FragmentCalendarBinding {
        // id is assigned before every lookup and never after a failure, so when the nesting falls
        // through it still holds the ID whose lookup returned null; any view added to the chain
        // must keep this assign-then-look-up order.
        var id = 2131362051
        val nextButton = ViewBindings.findChildViewById<AppCompatButton>(p1, id)

        if (nextButton != null) {
            id = 2131362111
            val nextMonthButton = ViewBindings.findChildViewById<AppCompatImageButton>(p1, id)

            if (nextMonthButton != null) {
                id = 2131362132
                val prevMonthButton = ViewBindings.findChildViewById<AppCompatImageButton>(p1, id)

                if (prevMonthButton != null) {
                    // The root itself is cast to ConstraintLayout here; a root of another type
                    // throws ClassCastException instead of the missing-view error, and only after
                    // the first three lookups have succeeded.
                    val constraintLayout = p1 as ConstraintLayout
                    id = 2131362395
                    // This and the next four lookups only test for presence: the found views are
                    // discarded, yet a missing one still aborts with its ID.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) != null) {
                        id = 2131362396
                        if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) != null) {
                            id = 2131362397
                            if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) != null) {
                                id = 2131362406
                                if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) != null) {
                                    id = 2131362407
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) != null) {
                                        id = 2131362971
                                        val errorTimeSlotLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(p1, id)

                                        if (errorTimeSlotLayout != null) {
                                            id = 2131363340
                                            val daysRecyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id)

                                            if (daysRecyclerView != null) {
                                                id = 2131363383
                                                val timeSlotsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id)

                                                if (timeSlotsRecyclerView != null) {
                                                    id = 2131363674
                                                    val variableAppointmentTextView = ViewBindings.findChildViewById<AppCompatTextView>(p1, id)

                                                    if (variableAppointmentTextView != null) {
                                                        id = 2131363688
                                                        // Another three presence-only checks; these views
                                                        // are not handed to the binding either.
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(p1, id) != null) {
                                                            id = 2131363714
                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(p1, id) != null) {
                                                                id = 2131363800
                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(p1, id) != null) {
                                                                    id = 2131363849
                                                                    val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(p1, id)

                                                                    if (timeTextView != null) {
                                                                        id = 2131363935
                                                                        val timeZoneLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(p1, id)

                                                                        if (timeZoneLabelTextView != null) {
                                                                            id = 2131363936
                                                                            val timeZoneTextView = ViewBindings.findChildViewById<AppCompatTextView>(p1, id)

                                                                            if (timeZoneTextView != null) {
                                                                                id = 2131364083
                                                                                // Plain View lookups, so a view of any type with
                                                                                // these IDs satisfies the check; both are
                                                                                // presence-only.
                                                                                if (ViewBindings.findChildViewById<View>(p1, id) != null) {
                                                                                    id = 2131364086
                                                                                    if (ViewBindings.findChildViewById<View>(p1, id) != null) {
                                                                                        id = 2131364090
                                                                                        val timeSlotsLayout = ViewBindings.findChildViewById<RelativeLayout>(p1, id)

                                                                                        if (timeSlotsLayout != null) {
                                                                                            // Arguments are positional and must follow
                                                                                            // FragmentCalendarBinding's constructor order; the
                                                                                            // root ConstraintLayout is supplied in both the
                                                                                            // first and fifth positions.
                                                                                            return FragmentCalendarBinding(
                                                                                                constraintLayout,
                                                                                                nextButton,
                                                                                                nextMonthButton, prevMonthButton, constraintLayout,
                                                                                                errorTimeSlotLayout, daysRecyclerView, timeSlotsRecyclerView,
                                                                                                variableAppointmentTextView,
                                                                                                timeTextView, timeZoneLabelTextView, timeZoneTextView,
                                                                                                timeSlotsLayout
                                                                                            )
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

        // id holds the first view that could not be found
        val resourceName = p1.resources.getResourceName(id)
        // Reached only when some lookup returned null, since the one success path returns above;
        // e.g. if the first three lookups succeed but 2131362395 is absent, the message carries
        // that ID's resource name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * A single shared instance; invoke keeps all of its state in locals and the class has no
         * fields, so reusing it across calls carries nothing over.
         */
        val binder = CalendarBindingFunction()
    }
}
