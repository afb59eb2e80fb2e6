/*
 * A single Function1 picks one of many unrelated callbacks by caseIndex, casting the captured
 * target and the incoming arg to the types that branch expects. The branches include writing
 * Compose text state, clearing the session and restarting into CoreActivity, attaching
 * binding-release observers, forwarding face-boundary results, choosing a navigation start
 * destination, opening the image viewer, filling article and appointment screens, building
 * element-to-text strings and rendering phone-field error states. Cases 16, 17 and 24 return a
 * String directly, and every other case falls through to return Unit. If caseIndex is paired with
 * the wrong target or arg, the first cast in that branch throws ClassCastException.
 */
package app.ui

import Ja.v
import android.content.Intent
import android.icu.util.Calendar
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.analytics.AnalyticsHelper
import app.call.AudioVideoController
import app.common.FragmentViewBindingDelegate
import app.activity.AppComponents
import app.dialog.ActionDialogFragment
import app.dispatch.BaseActivity2
import app.dispatch.BindingReleaseObserver
import app.dispatch.ConfigLoadCoroutine
import app.dispatch.ViewBindingDelegate
import app.facedetection.BoundaryPosition
import app.facedetection.BoundaryState
import app.faceverification.FaceVerificationController
import app.format.ContextResolver
import image.ImageLoader
import app.order.item.SummaryItemView
import app.consultation.listeners.QuickCartFetchCoroutine
import app.ui.actions.DispatchAction
import com.galvara.consultation.model.CameraPosition
import com.galvara.consultation.model.ProductAds
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.core.model.activities.ActivityDetail
import com.galvara.core.model.activities.AppointmentStatus
import com.galvara.core.model.activities.getWithLanguage
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.home.Article
import com.galvara.core.model.home.HomeItemUI
import com.galvara.core.model.home.getWithLanguage
import com.galvara.core.model.order.Order
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.view.PhoneNumberTextField
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.iam.ui.LoginFragment
import com.orhanobut.hawk.c_2
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationFinishedActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationPharmaActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.core.view.HomeGroupShortView
import com.weldalia.elrotra.order.AppointmentOrderActivity
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * target is the object the callback acts on and caseIndex chooses the branch; both are fixed at
 * construction, so an instance runs the same branch on every call.
 */
class UiActionHandler(
    val target: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The expected type of arg depends on caseIndex. Any index outside 0 to 28 reaches the else
     * branch, which needs a LoginFragment target and a PhoneNumberTextField.State arg.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
 // Writes the new TextFieldValue back into the captured state, which is how an onValueChange
 // callback keeps a Compose text field in sync. The generic cast is unchecked, so a state holding
 // another type would only fail later when it is read.
 0 -> { val newText = arg as TextFieldValue
        val state = target as MutableState<TextFieldValue>
        state.value = newText
    }
 1 -> { val activity = target as BaseActivity2
        // Logout: drop the stored session keys, then restart into CoreActivity
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_FIRST_UPDATE"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_ACCESS_TOKEN"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_USER_ID"))
        c_2.a(AnalyticsHelper.prefKey("LEGACY_PREF_KEY_USER_DETAILS"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_USER_DETAILS"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_REFRESH_TOKEN"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_SHORT_LIVE_TOKEN"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_SHORT_LIVE_TOKEN_PIN"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_IS_MIGRATION_SUCCESS"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_IS_NOTICE_PDPA"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_IS_REGISTER_DEVICE"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_LOGIN_METHOD"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_ACCESS_TOKEN"))
        c_2.a(AnalyticsHelper.prefKey("PREF_KEY_REFRESH_TOKEN"))

        AnalyticsHelper.firebaseAnalytics.setUserId("")

        // The old task is finished and removed first, then the shared component holder is cleared,
        // and then the config load is launched on this activity's lifecycleScope. All of this
        // happens before the restart intent is sent.
        activity.finishAndRemoveTask()
        AppComponents.getInstance().clear()
        activity.lifecycleScope.launch(block = ConfigLoadCoroutine(activity, null))

        // NEW_TASK gives the activity a task to start in, because the current one has just been
        // removed. REORDER_TO_FRONT brings an existing CoreActivity forward instead of stacking a
        // copy, and the boolean extra tells it that this start follows a logout.
        val intent = Intent(activity.applicationContext, CoreActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("KEY_LOGOUT_CLEAR_DATA", true)
        activity.startActivity(
            intent
        )
    }
 // Ties binding release to the owner's lifecycle. This case passes 0 for a ViewBindingDelegate,
 // and case 22 passes 1 for a FragmentViewBindingDelegate.
 2 -> { val lifecycle = (arg as LifecycleOwner).lifecycle
        val delegate = target as ViewBindingDelegate
        lifecycle.addObserver(BindingReleaseObserver(delegate, 0))
    }
 // flipCamera gets true only for FRONT; every other CameraPosition gives false.
 3 -> { val position = arg as CameraPosition
        val controller = target as AudioVideoController
        controller.flipCamera(position == CameraPosition.FRONT)
    }
 // successHandler sees every boundary result first. Only on PERFECT is the capture timer
 // cancelled, the state holder invoked and the delay timer started, and the cancel always runs
 // before the start.
 4 -> { val position = arg as BoundaryPosition
        val controller = target as FaceVerificationController
        controller.successHandler.invoke(position)
        if (position == BoundaryPosition.PERFECT) {
            controller.captureTimer.cancel()
            controller.stateHolder.invoke()
            controller.captureDelayTimer.start()
        }
    }
 // Lets only the first PERFECT through. captureSucceeded latches to true and is never reset here,
 // so later PERFECT results are dropped, while other positions always reach the handler. For
 // example, the sequence PERFECT, PERFECT, then another position delivers PERFECT once, followed
 // by the other position.
 5 -> { val position = arg as BoundaryPosition
        val perfect = BoundaryPosition.PERFECT
        val state = target as BoundaryState
        val handler = state.handler
        if (position == perfect) {
            if (!state.captureSucceeded) {
                state.captureSucceeded = true
                handler.invoke(position)
            }
        } else {
            handler.invoke(position)
        }
    }
 // A fresh consultation_navigation graph is inflated on each call. Its start destination is chosen
 // by the ActivityDetail subtype, and setGraph passes the detail as that destination's arguments
 // under the key "activityDetail". Because this when is a statement, a subtype with no branch
 // skips setGraph entirely, so any new subtype needs its own branch here.
 6 -> { val detail = arg as ActivityDetail
        val activity = target as ActivityDetailActivity
        val controller = activity.findNavController(R.id.navHostActivityDetail)
        val graph = controller.navInflater.inflate(R.navigation.consultation_navigation)
        when (detail) {
            is ActivityDetail.PreConsultation -> {
                graph.setStartDestination(R.id.preConsultationController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationFailed -> {
                graph.setStartDestination(R.id.consultationFailedController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationOnlyDone -> {
                graph.setStartDestination(R.id.consultationOnlyDoneController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationPresDone -> {
                graph.setStartDestination(R.id.consultationPresDoneController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationFinished -> {
                graph.setStartDestination(R.id.consultationFinishedController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationPharma -> {
                graph.setStartDestination(R.id.consultationPharmaController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.PaidOrder -> {
                graph.setStartDestination(R.id.paidOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.UnpaidOrder -> {
                graph.setStartDestination(R.id.unpaidOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ExpiredUnpaidOrder -> {
                graph.setStartDestination(R.id.expiredUnpaidOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ExpiredUnpaidPharmaOrder -> {
                graph.setStartDestination(R.id.expiredUnpaidPharmaOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.PaidPharmaOrder -> {
                graph.setStartDestination(R.id.paidPharmaOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.UnpaidPharmaOrder -> {
                graph.setStartDestination(R.id.unpaidPharmaOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.RejectedOrder -> {
                graph.setStartDestination(R.id.rejectedOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.PendingApprovalOrder -> {
                graph.setStartDestination(R.id.pendingApprovalOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
        }
    }
 // Cases 7 to 12 open ImageViewerActivity with the URL under "image_url-extra", started from the
 // fragment so the result comes back to it. Only cases 10 and 12 skip an empty URL; the others
 // pass on whatever string arrives.
 7 -> { val imageUrl = arg as String
        val fragment = (target as ConsultationDoneWithPrescriptionActivityFragment)
        val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("image_url-extra", imageUrl)
        fragment.startActivity(intent)
    }
 8 -> { val imageUrl = arg as String
        val fragment = (target as ConsultationFinishedActivityFragment)
        val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("image_url-extra", imageUrl)
        fragment.startActivity(intent)
    }
 9 -> { val imageUrl = arg as String
        val fragment = (target as ConsultationPharmaActivityFragment)
        val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("image_url-extra", imageUrl)
        fragment.startActivity(intent)
    }
 10 -> { val imageUrl = arg as String
        if (imageUrl.isNotEmpty()) {
            val fragment = (target as ExpiredUnpaidOrderActivityFragment)
            val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
            intent.putExtra("image_url-extra", imageUrl)
            fragment.startActivity(intent)
        }
    }
 11 -> { val imageUrl = arg as String
        val fragment = (target as PaidOrderActivityFragment)
        val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("image_url-extra", imageUrl)
        fragment.startActivity(intent)
    }
 12 -> { val imageUrl = arg as String
        if (imageUrl.isNotEmpty()) {
            val fragment = (target as UnpaidOrderActivityFragment)
            val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
            intent.putExtra("image_url-extra", imageUrl)
            fragment.startActivity(intent)
        }
    }
 // currentIndex is reset before the launch, so the coroutine starts with the index at 0. A null
 // ads value throws NullPointerException at ads!!, after the reset has already happened.
 13 -> { val ads = arg as ProductAds?
        val viewModel = (target as PostRatingFragment).getViewModel()
        viewModel.currentIndex = 0
        viewModel.viewModelScope.launch(
            block = QuickCartFetchCoroutine(
                viewModel, ads!!, null
            )
        )
    }
 14 -> { val article = arg as Article
        val activity = (target as ArticleActivity)
        // Two timestamp precisions are accepted. A value ending in ":00Z" matches the first
        // pattern. A value ending in ":00.123Z" fails it at the dot and is parsed by the
        // millisecond pattern. If both patterns fail, the date text is left empty.
        val startedAt = article.startedAt
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
        // Input is read as GMT, but the output format uses the device's default zone. For example,
        // 09:30 in the timestamp shows as 16:30 on a GMT+7 device.
        format.timeZone = TimeZone.getTimeZone("GMT")
        val dateText = try {
            val date = format.parse(startedAt)
            SimpleDateFormat("dd MMMM yyyy HH:mm").format(date)
        } catch (e: ParseException) {
            // Retry with the millisecond variant of the timestamp
            val fallbackFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("th-TH"))
            fallbackFormat.timeZone = TimeZone.getTimeZone("GMT")
            try {
                val date = fallbackFormat.parse(startedAt)
                SimpleDateFormat("dd MMMM yyyy HH:mm").format(date)
            } catch (e2: ParseException) {
                e2.printStackTrace()
                ""
            }
        }
        activity.getBinding().tvDate.text = dateText
        // Title and content are both chosen by the app locale's language, not the system locale.
        activity.getBinding().tvTitle.text =
            article.multiLocaleContents.getWithLanguage(activity.getAppLocale().language).title
        // LinkMovementMethod is set before the text so links in the content respond to taps.
        // Backslashes are removed from the content before display.
        activity.getBinding().tvContent.movementMethod = LinkMovementMethod.getInstance()
        activity.getBinding().tvContent.text =
            article.multiLocaleContents.getWithLanguage(activity.getAppLocale().language).content.replace("\\", "")
        ImageLoader.loadImage(activity.getBinding().ivArticleImage, article.imageUrl, 2131231342)
    }
 15 -> { val uri = arg as Uri?
        val activity = (target as POCFaceCapturePreviewActivity)
        // The Uri is passed to setImageURI unchanged, including null.
        activity.getBinding().ivPreview.setImageURI(uri)
    }
 // Renders one collection element for a joined string. Printing "(this Collection)" when the
 // element is the collection itself stops toString from recursing forever. A null element prints
 // "null" through Kotlin's nullable toString.
 16 -> return if (arg === target) "(this Collection)" else arg.toString()
 // Formats a map entry as "key=value". Key and value are each checked by identity against the map,
 // so a self-referencing entry prints "(this Map)" instead of recursing.
 17 -> { val entry = arg as Map.Entry<*, *>
        val map = target
        val key = entry.key
        val value = entry.value
        return StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            .append(if (value !== map) value.toString() else "(this Map)").toString()
    }
 // Two element names are passed in a fixed order, "type" then "value". The second one's name
 // string wraps the serializer's q() result in "kotlinx.serialization.Polymorphic<…>".
 18 -> { val builder = arg as Nc.a_2
        builder.a(Pc.r0_2.b, "type")
        val serializer = target as Jc.f
        builder.a(
            a.a_2.j("kotlinx.serialization.Polymorphic<" + serializer.a.q() + ">", Nc.i.b, emptyArray<Nc.g>()),
            "value"
        )
    }
 // Cases 19 and 20 hand the map unchanged to the captured lambda; the lambda's parameter type is
 // not checked at the cast.
 19 -> { val map = arg as Map<*, *>
        val block = target as (Map<*, *>) -> Unit
        block(map)
    }
 20 -> { val map = arg as Map<*, *>
        val block = target as (Map<*, *>) -> Unit
        block(map)
    }
 // Forwards the tapped home item to the view's listener, and does nothing when no listener is set.
 21 -> { val item = arg as HomeItemUI
        val view = (target as HomeGroupShortView)
        val listener = view.onItemClickListener
        listener?.invoke(item)
    }
 22 -> { val lifecycle = (arg as LifecycleOwner).lifecycle
        val delegate = target as FragmentViewBindingDelegate
        lifecycle.addObserver(BindingReleaseObserver(delegate, 1))
    }
 23 -> { target as Pc.b0_2
    }
 24 -> { val index = arg as Int
        val descriptor = target as Nc.g
        return descriptor.f(index) + ": " + descriptor.d(index).h()
    }
 // Three descriptor entries are passed in fixed order, named "first", "second" and "third".
 25 -> { val builder = arg as Nc.a_2
        val serializer = target as Pc.s0
        builder.a(serializer.a_4.descriptor, "first")
        builder.a(serializer.b.descriptor, "second")
        builder.a(serializer.c.descriptor, "third")
    }
 26 -> { val node = arg as Qc.n
        val encoder = target as Rc.w_2
        encoder.h(node, v.A0(encoder.a) as String)
    }
 27 -> { val detail = arg as Order.AppointmentOrderDetail
        val activity = (target as AppointmentOrderActivity)
        activity.getBinding().layoutContent.isVisible = true
        // Used as an expression, this when must cover every AppointmentStatus, so adding a status
        // constant will not compile until it gets a title here. The six pre-meeting statuses share
        // the waiting title, and DONE splits on hasPrescription.
        activity.getBinding().toolbar.title = when (detail.appointment.appointmentStatus) {
                AppointmentStatus.PENDING_PAYMENT, AppointmentStatus.DRAFT, AppointmentStatus.CREATED, AppointmentStatus.READY, AppointmentStatus.STARTED, AppointmentStatus.JOIN -> activity.getString(R.string.toolbar_status_waiting_for_meets)
                AppointmentStatus.CANCELLED -> activity.getString(R.string.toolbar_status_cancelled)
                AppointmentStatus.ABSENCE, AppointmentStatus.DOCTOR_ABSENCE, AppointmentStatus.PATIENT_ABSENCE -> activity.getString(R.string.toolbar_status_absence)
                AppointmentStatus.FINISHED, AppointmentStatus.SUMMARIZED -> activity.getString(R.string.toolbar_status_finished)
                AppointmentStatus.DONE -> if (!detail.appointment.hasPrescription) {
                        activity.getString(R.string.toolbar_status_done_diag_doctor)
                    } else {
                        activity.getString(R.string.toolbar_status_done)
                    }
                AppointmentStatus.SUMMARIZATION_EXPIRED -> activity.getString(R.string.toolbar_status_sum_template)
            }
        activity.getBinding().tvOrderNumber.text =
            activity.getString(
                R.string.txt_order_number,
                detail.appointment.appointmentNumber
            )
        activity.getBinding().tvAppointmentDate.text =
            ContextResolver.formatDate(
                detail.appointment.appointmentStart
            )
        val appointmentStart = detail.appointment.appointmentStart
        val appointmentEnd = detail.appointment.appointmentEnd
        var timeText = ""
        // The time range is only built when both strings are non-empty. Both ends share one
        // pattern per attempt, so mixed precision gives empty text. For example, a start ending
        // ":00Z" with an end ending ":00.000Z" fails the first try on the end and the fallback on
        // the start.
        if (appointmentStart.length != 0 && appointmentEnd.length != 0) {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
            format.timeZone = TimeZone.getTimeZone("GMT")
            // HH:mm formats in the device's default zone, while parsing is in GMT.
            val timeFormat: DateFormat = SimpleDateFormat("HH:mm")
            timeText = try {
                val startDate = format.parse(appointmentStart)
                val endDate = format.parse(appointmentEnd)
                timeFormat.format(startDate) + " - " + timeFormat.format(endDate)
            } catch (e: ParseException) {
                // Retry with the millisecond variant of the timestamp
                val fallbackFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("th-TH"))
                fallbackFormat.timeZone = TimeZone.getTimeZone("GMT")
                try {
                    val startDate = fallbackFormat.parse(appointmentStart)
                    val endDate = fallbackFormat.parse(appointmentEnd)
                    timeFormat.format(startDate) + " - " + timeFormat.format(endDate)
                } catch (e2: ParseException) {
                    e2.printStackTrace()
                    ""
                }
            }
        }
        activity.getBinding().tvAppointmentTime.text = timeText
        // Picks the consultation-type icon; each ConsultationType maps to one drawable.
        when (detail.appointment.consultationType) {
                ConsultationType.CHAT -> {
                    activity.getBinding().ivConsultationType.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_message
                        )
                    )
                }
                ConsultationType.VOICE -> {
                    activity.getBinding().ivConsultationType.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_phone
                        )
                    )
                }
                ConsultationType.VIDEO -> {
                    activity.getBinding().ivConsultationType.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_video
                        )
                    )
                }
            }
        // Clearing the summary first stops repeated deliveries of the same detail from stacking
        // duplicate rows. The second row uses color_secondary for its text.
        activity.getBinding().layoutSummary.removeAllViews()
        val grandTotalView = SummaryItemView(activity)
        grandTotalView.setData(
            SummaryItemUIModel.CommonItem(
                    activity.getString(R.string.txt_summary_grand_total),
                    detail.orderGrandTotal
                )
        )
        activity.getBinding().layoutSummary.addView(grandTotalView)
        val totalPaymentView = SummaryItemView(activity, textColor = R.color.color_secondary)
        totalPaymentView.setData(
            SummaryItemUIModel.CommonItem(
                    activity.getString(R.string.txt_summary_total_payment),
                    detail.orderGrandTotal
                )
        )
        activity.getBinding().layoutSummary.addView(totalPaymentView)
        // A null workPlace is shown as "-". The rating is converted to Float, and specialties are
        // reduced to their names, both here and for the comma-joined tvSpecialties text.
        activity.getBinding().doctorView.setData(
            MinimalDoctorUI(
                detail.appointment.doctor.id,
                detail.appointment.doctor.name.getWithLanguage(activity.getAppLocale()),
                detail.appointment.doctor.profileImage,
                detail.appointment.doctor.rating.toFloat(),
                detail.appointment.doctor.specialties.map { it.name },
                detail.appointment.doctor.workPlace ?: "-",
                detail.appointment.doctor.consultationCase
            )
        )
        activity.getBinding().tvSpecialties.text =
            detail.appointment.doctor.specialties.joinToString { it.name }
        activity.getBinding().tvDescription.text = detail.appointment.appointmentDescription
        // Join controls are shown for every status except SUMMARIZED and FINISHED, and the doctor
        // note is shown only for those two. Otherwise tvDoctorNote is reset to "-" so a note from
        // an earlier detail does not stay visible.
        if (detail.appointment.appointmentStatus != AppointmentStatus.SUMMARIZED && detail.appointment.appointmentStatus != AppointmentStatus.FINISHED) {
            activity.getBinding().joinHeaderView.isVisible = true
            activity.getBinding().joinInfoView.isVisible = true
            activity.getBinding().btnJoin.isVisible = true
            activity.getBinding().layoutDoctorNote.isVisible = false
            activity.getBinding().tvDoctorNote.text = "-"
        } else {
            activity.getBinding().joinHeaderView.isVisible = false
            activity.getBinding().joinInfoView.isVisible = false
            activity.getBinding().btnJoin.isVisible = false
            activity.getBinding().layoutDoctorNote.isVisible = true
            activity.getBinding().tvDoctorNote.text = detail.appointment.doctorNote
        }
        // The button's enabled state changes only when both conversions are non-null; otherwise it
        // keeps its previous state. The comparisons are strict, so the button is enabled when now
        // equals the start or end exactly, and disabled one moment before the start or after the
        // end.
        val startDate = com.bumptech.glide.d.j(detail.appointment.appointmentStart)
        val endDate = com.bumptech.glide.d.j(detail.appointment.appointmentEnd)
        if (startDate != null && endDate != null) {
            val joinButton = activity.getBinding().btnJoin
            val now = Calendar.getInstance().time
            // Joining is only enabled within the appointment window
            val outsideWindow = now < startDate || now > endDate
            joinButton.setEnabledState(!outsideWindow)
        }
        // Each delivery replaces the click listener, so a tap always dispatches action 13 with the
        // latest detail.
        activity.getBinding().btnJoin.setOnClickListener(DispatchAction(13, activity, detail))
    }
 // Dismisses the captured dialog; arg is ignored.
 28 -> { val dialog = target as ActionDialogFragment
        dialog.dismiss()
    }
 else -> { val state = arg as PhoneNumberTextField.State?
        val phoneField = (target as LoginFragment).getBinding().phoneNumberTextField
        // state!! throws on a null state. NORMAL uses the field's own reset. Both error states
        // show the message view and the invalid background, and they differ only in the message
        // string.
        when (state!!) {
            PhoneNumberTextField.State.NORMAL -> {
                phoneField.showNormalState()
            }
            PhoneNumberTextField.State.DATA_NOT_FOUND -> {
                (phoneField.binding.second as TextView).isVisible = true
                (phoneField.binding.first as EditText).background =
                    ContextCompat.getDrawable(phoneField.context, R.drawable.bg_phone_number_invalid)
                (phoneField.binding.second as TextView).text = phoneField.context.getString(R.string.err_login_cannot_find_user)
            }
            PhoneNumberTextField.State.INVALID_PHONE_NUMBER -> {
                (phoneField.binding.second as TextView).isVisible = true
                (phoneField.binding.first as EditText).background =
                    ContextCompat.getDrawable(phoneField.context, R.drawable.bg_phone_number_invalid)
                (phoneField.binding.second as TextView).text = phoneField.context.getString(R.string.err_login_invalid_format)
            }
        }
    }
        }
        // Reached by every case that did not return a String earlier, giving Unit as the
        // callback's result.
        return Unit
    }
}
