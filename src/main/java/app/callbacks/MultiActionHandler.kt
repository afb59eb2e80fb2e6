/*
 * Dispatches two-argument callbacks by caseIndex. Each case casts target, p1 and p2 to the types
 * it expects, and returns Unit unless it computes a result. The cases cover navigation from URLs,
 * fragment results delivered as Bundles, payment countdown timers, copying headers onto an
 * HttpURLConnection, delimiter searches in character sequences and a coroutine-context check for a
 * flow collector. A caseIndex whose argument types do not match throws ClassCastException. Any
 * index outside 0 to 24 falls through to the audio-device case.
 */
package app.callbacks

import android.content.Intent
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.navigation3.runtime.NavBackStack_androidKt
import app.audio.AudioSwitchController
import app.base.launchInViewModel
import app.compat.ParcelableCompat
import app.doctor.nav.LaunchSymptomGatheringWithScheduleTime
import app.order.item.SuggestionPopupView
import app.payment.channel.OrderItemView2
import app.payment.viewmodel.DeliveryAddressCoroutine
import app.search.ui.SearchViewModel
import app.timer.PaymentCountDownTimer
import app.ui.widget.CompanyInfoDialogFragment
import com.galvara.core.model.Instruction
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.TimeSlot
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import com.galvara.doctor.ui.DoctorDetailFragment
import com.galvara.doctor.ui.PrivilegeBenefitListFragment
import com.galvara.domain.model.LatLngModel
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.PaymentTrueMoneyFragment
import com.galvara.payment.ui.PaymentVerificationPollFragment
import com.galvara.payment.ui.SelectLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.view.SummaryView
import com.weldalia.elrotra.core.ui.CoreActivity
import com.twilio.audioswitch.AudioDevice
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import manageDelivery.AddressListCollectorCoroutine

/**
 * target must have the type that the chosen case casts it to; caseIndex is fixed at construction,
 * so each instance serves exactly one case.
 */
class MultiActionHandler(
    val target: Any,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val activity = target as CoreActivity
                val params = p2 as Map<*, *>?
                try {
                    // A missing url entry or a null map turns into the string "null" through
                    // toString, which URL rejects as malformed, so the case only logs.
                    val instruction = Instruction.fromUrl(URL((params?.get("url") as String?).toString()))
                    activity.viewModel.handleInstruction(instruction)
                } catch (e: MalformedURLException) {
                    se.d.a.d(e)
                }
                Unit
            }
            1 -> {
                val selectedItem = p1 as SearchSuggestionItemUI
                (target as CompanyInfoDialogFragment).binding.searchInput.setText(selectedItem.itemText)
                Unit
            }
            2 -> {
                val bundle = p2 as Bundle
                val model: SelectedDateTimeModel? = if (Build.VERSION.SDK_INT >= 33) {
                    ParcelableCompat.getSelectedDateTime(bundle) as SelectedDateTimeModel?
                } else {
                    bundle.getParcelable("selected-date-time")
                }
                val viewModel = (target as DoctorDetailFragment).viewModel
                val doctorData = viewModel.doctorData.value as DoctorData?
                if (doctorData != null && model != null) {
                    val slot = TimeSlot(model.slotID, model.slotStartTime, model.slotEndTime)
                    val schedule = AppointmentPayload.Schedule(model.date, slot)
                    // The channel is matched against the upper-cased consultation types; video is the fallback.
                    val consultationType = when (model.channel) {
                        // The comparison is exact, so a channel in any other letter case also ends
                        // up as video.
                        ConsultationType.VIDEO.type.uppercase(Locale.ROOT) -> ConsultationType.VIDEO
                        ConsultationType.VOICE.type.uppercase(Locale.ROOT) -> ConsultationType.VOICE
                        ConsultationType.CHAT.type.uppercase(Locale.ROOT) -> ConsultationType.CHAT
                        else -> ConsultationType.VIDEO
                    }
                    val data = SymptomGatheringPrerequisiteData(doctorData, schedule, consultationType)
                    viewModel.navigate(LaunchSymptomGatheringWithScheduleTime(data))
                }
                Unit
            }
            3 -> {
                val providerId = p1 as Int
                val fragment = target as PrivilegeBenefitListFragment
                val activity = fragment.activity
                // The provider id is returned with result code 701 only while the fragment is
                // still attached to an activity.
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra("privilege-provider-id", providerId)
                    activity.setResult(701, intent)
                }
                // fragment.activity is read again here, so finish is skipped if the fragment has
                // detached in the meantime.
                fragment.activity?.finish()
                Unit
            }
            4 -> {
                val name = p1 as String
                val value = p2 as Boolean
                val ref = target as Ref.ObjectRef<String>
                // Appends one entry followed by a blank line, e.g. name "x", value true on an
                // empty element gives "x: true\n\n"; later calls keep appending.
                ref.element = ref.element + name + ": " + value + "\n\n"
                Unit
            }
            5 -> {
                val key = p1 as String
                val values = p2 as List<String>
                // Content-Length and Content-Type are never forwarded, whatever their values.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // target is another MultiActionHandler that receives the header name and a
                    // String value on each call.
                    val block = target as MultiActionHandler
                    // Names contained in aa.m_2.a get one call per value; every other name gets a
                    // single joined value, e.g. ["a", "b"] becomes "a,b", or "a; b" for Cookie.
                    if (aa.m_2.a.contains(key)) {
                        for (value in values) {
                            block.invoke(key, value)
                        }
                    } else {
                        val separator = if ("Cookie" == key) "; " else ","
                        block.invoke(key, values.joinToString(separator))
                    }
                }
                Unit
            }
            // Cases 6 to 9 pass the arguments unchanged to library helpers and return whatever
            // those helpers return.
            6 -> LazyGridIntervalContent.b(target as Function1<Any, Any>, p1 as LazyGridItemSpanScope, p2 as Int)
            7 -> SnapshotStateObserver.a(target as SnapshotStateObserver, p1 as Set<Any>, p2 as Snapshot)
            8 -> AndroidParagraph.a(target as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            9 -> NavBackStack_androidKt.a(target as Jc.c_2<*>, p1 as SaverScope, p2 as List<*>)
            // addRequestProperty adds a further value under the same key instead of replacing an
            // earlier one.
            10 -> {
                (target as HttpURLConnection).addRequestProperty(p1 as String, p2 as String)
                Unit
            }
            11 -> {
                val bundle = p2 as Bundle
                val fragment = target as DeliveryAddressFragment
                val viewModel = fragment.viewModel
                // The address coroutine is launched before the returned id is selected; a bundle
                // without "data-address-id" selects getInt's default of 0.
                launchInViewModel(viewModel, DeliveryAddressCoroutine(viewModel, null))
                fragment.viewModel.selectAddress(bundle.getInt("data-address-id"))
                Unit
            }
            12 -> {
                val bundle = p2 as Bundle
                val result = bundle.getString("bundle-true-money")
                // Only the exact response marker starts a timer; any other string, or no entry at
                // all, leaves the current timer as it is.
                if (result != null && result == "bundle-true-money-response") {
                    val viewModel = (target as PaymentTrueMoneyFragment).viewModel
                    // The timer gets 10 * 60000 = 600000 and 10 * 1000 = 10000, i.e. ten minutes
                    // and ten seconds in milliseconds, plus 4 as its last argument.
                    val minutes = 10L
                    viewModel.countDownTimer = PaymentCountDownTimer(viewModel, minutes * 60000L, minutes * 1000L, 4).start()
                }
                Unit
            }
            13 -> {
                val bundle = p2 as Bundle
                val result = bundle.getString("bundle-payment-verification")
                if (result != null && result == "bundle-payment-verification-response") {
                    val viewModel = (target as PaymentVerificationPollFragment).viewModel
                    // Uses the same values as case 12, but with 5 as the last timer argument.
                    val minutes = 10L
                    viewModel.countDownTimer = PaymentCountDownTimer(viewModel, minutes * 60000L, minutes * 1000L, 5).start()
                }
                Unit
            }
            14 -> {
                val bundle = p2 as Bundle
                // A bundle without "data_location" keeps the previously selected location.
                val location = bundle.getParcelable<LatLngModel>("data_location")
                if (location != null) {
                    (target as SelectLocationFragment).viewModel.selectedLocation = location
                }
                Unit
            }
            15 -> {
                val bundle = p2 as Bundle
                val result = bundle.getString("data_data_manage_address")
                // The address list is reloaded only after the manage screen reports a successful
                // add.
                if (result != null && result == "add-address-success") {
                    val viewModel = (target as ManageDeliveryAddressFragment).viewModel
                    launchInViewModel(viewModel, AddressListCollectorCoroutine(viewModel, null))
                }
                Unit
            }
            // Cases 16 and 17 forward the name and Int value to the view's listener and do nothing
            // when no listener is set.
            16 -> {
                val name = p1 as String
                val value = p2 as Int
                (target as OrderItemView2).listener?.invoke(name, value)
                Unit
            }
            17 -> {
                val name = p1 as String
                val value = p2 as Int
                (target as SummaryView).listener?.invoke(name, value)
                Unit
            }
            18 -> {
                SuggestionPopupView.appendSaleProductCard(
                    target as SuggestionPopupView,
                    p1 as SearchSuggestionItemUI,
                    p2 as List<SearchSuggestionItemUI>,
                )
                Unit
            }
            19 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Finds the first char from target at or after startIndex, matching case exactly;
                // e.g. "a,b" with [','] from 0 gives (1, 1), and no match gives null.
                val index = sequence.indexOfAny(target as CharArray, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            20 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The earliest position wins, and at equal positions the string that comes first
                // in target wins; e.g. "a::b" with ["::", ":"] from 0 gives (1, 2).
                val match = sequence.findAnyOf(target as List<String>, startIndex, false)
                if (match != null) Pair(match.first, match.second.length) else null
            }
            21 -> {
                (target as oa.A_2).i.y(p1 as String, p2 as List<String>)
                Unit
            }
            22 -> {
                val keyword = p1 as String
                val index = p2 as Int
                val viewModel = target as SearchViewModel
                viewModel.keyword.value = keyword
                viewModel.keywordIndex.value = index
                Unit
            }
            23 -> {
                (target as C0.a_2).y(p1 as String, p2 as List<String>)
                Unit
            }
            24 -> {
                // p1 is the running count and the updated count is returned, so this case works as
                // the operation of a CoroutineContext fold over the emitting context.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as vc.u<*>).j[key]
                // The Job is compared through its ancestry instead of by identity, because an
                // emission from a nested coroutine of the collecting job must still pass.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to the job that actually emits.
                    var emissionParent: Job? = element as Job?
                    var found: Job? = null
                    while (emissionParent != null) {
                        // The walk stops at the collecting job or at the first job that is not an
                        // xc.q; a null parent handle ends it with found still null.
                        if (emissionParent === collectJob || emissionParent !is xc.q<*>) {
                            found = emissionParent
                            break
                        }
                        val parentHandle = rc.r0_2.b.get(emissionParent) as rc.o?
                        emissionParent = parentHandle?.parent
                    }
                    // Any other outcome throws, including found being null while collectJob is
                    // not.
                    if (found !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                found + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // When both jobs are null the check passes without counting the Job element.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Once set, Int.MIN_VALUE stays negative through the increments of the
                    // remaining elements, so a single mismatch marks the whole fold.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            else -> {
                // An earpiece selection is switched to the first speakerphone in the list when one
                // exists; any other device, or null, is left untouched.
                val audioDevices = p1 as List<AudioDevice>
                val device = p2 as AudioDevice?
                if (device is AudioDevice.Earpiece) {
                    val speakerphone = audioDevices.firstOrNull { it is AudioDevice.Speakerphone }
                    if (speakerphone != null) {
                        (target as AudioSwitchController).audioSwitch.selectDevice(speakerphone)
                    }
                }
                Unit
            }
        }
    }
}
