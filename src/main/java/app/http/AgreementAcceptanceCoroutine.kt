/*
 * Runs one of twenty-one callbacks, chosen by the index fixed at construction. Each branch casts
 * receiver to the type it expects, casts p1 to its argument type, and acts on them. Most branches
 * run a side effect (disposing, cancelling, forwarding a click, updating a view or filling a
 * builder) and return Unit, while branches 5, 10 and 12 return a computed value. Any index outside
 * 0 to 19 disposes receiver as a Disposable. The object keeps no state beyond receiver and index,
 * so one instance can be invoked many times.
 */
package app.http

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.TextView

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.core.content.ContextCompat

import address.AddressItem

import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.common.CountDownState
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.model.tutorials.TutorialsUIModel
import com.galvara.core.view.BannersView
import com.galvara.core.view.reminder.ReminderToastView
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.view.CategorySearchGroup
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import com.twilio.video.BandwidthProfileMode
import com.twilio.video.ClientTrackSwitchOffControl
import com.twilio.video.TrackPriority
import com.twilio.video.TrackSwitchOffMode
import com.twilio.video.VideoBandwidthProfileOptions
import com.twilio.video.VideoContentPreferencesMode

import countdown.CountDownFragment

import databinding.ActivityAgreementBinding

import html.HtmlParser

import io.reactivex.disposables.Disposable

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import payment.DeliveryAddressViewModel

import rc.A0_2

import search.CategorySearchAdapter

import text.LinkAction
import text.LinkClickHandler

import time.TimeFormatter

import tutorials.TutorialListFragment

import video.VideoSettingsProvider

/**
 * Single-argument callback that runs one of several actions on [receiver], chosen by [index].
 */
class AgreementAcceptanceCoroutine(
    @JvmField val receiver: Any?,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    /**
     * Nothing ties index to the types used, so pairing an index with a receiver or argument of
     * another type throws ClassCastException at the cast, not at construction.
     */
    override fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                (receiver as rc.S).dispose()
                Unit
            }
            1 -> {
                (receiver as A0_2).cancel(null)
                Unit
            }
            2 -> {
                // Only the address id is passed on; the rest of the AddressItem is not used.
                val address = p1 as AddressItem
                ((receiver as DeliveryAddressFragment).viewModelLazy.value as DeliveryAddressViewModel)
                    .selectAddress(address.id)
                Unit
            }
            3 -> {
                // The string goes as given to loadUrl of the fragment's bound web view.
                val url = p1 as String
                (receiver as PaymentTrueMoneyFullSheetFragment).binding.webView.loadUrl(url)
                Unit
            }
            4 -> {
                val model = p1 as TutorialsUIModel
                val fragment = receiver as TutorialListFragment
                // Matching is on the exact lowercase type string; any other type, including other
                // casing, opens nothing and the branch still returns Unit.
                when (model.type) {
                    "appointment" -> fragment.openTutorial(AppointmentTutorialActivity::class.java)
                    "meet_doctor" -> fragment.openTutorial(ConsultDoctorTutorialActivity::class.java)
                    "buy_prescription" -> fragment.openTutorial(MedicineTutorialActivity::class.java)
                    "add_privilege" -> fragment.openTutorial(AddPrivilegeTutorialActivity::class.java)
                }
                Unit
            }
            // Unlike most branches, this returns the helper's result to the caller instead of
            // Unit.
            5 -> ReceiveContentNode.a(receiver as ReceiveContentNode, p1 as DragAndDropEvent)
            6 -> {
                // A null cause does nothing; otherwise the cause is passed to the receiver's a
                // only while its k returns false.
                val cause = p1 as Throwable?
                if (cause != null) {
                    val channel = receiver as io.ktor.utils.io.m_2
                    if (!channel.k()) {
                        channel.a(cause)
                    }
                }
                Unit
            }
            7 -> {
                (receiver as androidx.room.i).invoke()
                Unit
            }
            8 -> {
                val state = p1 as CountDownState
                val fragment = receiver as CountDownFragment
                // Two states are handled. While counting down, the text shows a resource string
                // filled with the formatted milliLeft. Once finished, the text view gets a new
                // background and a fixed string. Every other state reaches the throw.
                if (state is CountDownState.OnCountingDown) {
                    val textView: TextView = fragment.requireBinding().countDownText
                    val context: Context? = fragment.activity
                    // When the fragment has no activity, context is null, so the text is set to
                    // null and the view shows empty text instead of throwing.
                    textView.text = context?.getString(
                        2132018667,
                        TimeFormatter.formatCountDown(state.milliLeft)
                    )
                } else {
                    if (state != CountDownState.OnFinished) {
                        throw B2.a_2(0)
                    }
                    // This branch uses requireContext, unlike the counting branch, so a fragment
                    // with no context throws here instead of skipping.
                    fragment.requireBinding().countDownText.background =
                        ContextCompat.getDrawable(fragment.requireContext(), 2131231068)
                    fragment.requireBinding().countDownText.text = fragment.getString(2132018657)
                }
                Unit
            }
            9 -> {
                // The banner reaches onBannerClick only when a listener is set; with none, the
                // click is dropped.
                val banner = p1 as BannerItemUI
                (receiver as BannersView).onBannerClick?.invoke(banner)
                Unit
            }
            10 -> {
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, which is rendered as a bare asterisk.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = (type as? kotlin.jvm.internal.Q_2)?.a(true) ?: type.toString()
                    // The variance becomes a prefix: IN with a type rendered as T gives "in T",
                    // OUT gives "out T", and INVARIANT leaves the rendering unchanged.
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            11 -> {
                (receiver as ReminderToastView).onActionClick?.invoke()
                Unit
            }
            // The Int is unboxed from p1, and whatever a returns is passed back unchanged.
            12 -> (receiver as nc.k).a(p1 as Int)
            13 -> {
                ((receiver as LinkClickHandler).onClick as LinkAction).invoke()
                Unit
            }
            14 -> {
                // Each call appends one byte's encoding to the shared builder, so repeated
                // invocations build one encoded string in order.
                val byte = p1 as Byte
                val builder = receiver as StringBuilder
                // Space becomes %20; bytes outside both allowed sets are percent-encoded.
                if (byte == 32.toByte()) {
                    builder.append("%20")
                } else if (!oa.a_2.a.contains(byte) && !oa.a_2.d.contains(byte)) {
                    builder.append(oa.a_2.h(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }
            15 -> {
                val agreement = p1 as Agreement
                // The binding is read through Lazy, so the first agreement delivered also creates
                // the binding if it does not exist yet.
                val binding = ((receiver as AgreementActivity).bindingLazy as Lazy<*>).value as ActivityAgreementBinding
                binding.agreementText.setText(HtmlParser.parse(agreement.text))
                Unit
            }
            16 -> {
                val item = p1 as CategorySearchItemUI
                // The chosen item travels back under the "category-search-result" extra, so the
                // caller must read that key along with the result code 200 set next.
                val intent = Intent().putExtra("category-search-result", item)
                val activity: Activity = receiver as SearchCategoryActivity
                activity.setResult(200, intent)
                // finish runs after setResult, so the result is already set when the activity
                // closes.
                activity.finish()
                Unit
            }
            17 -> {
                // The view-holder item is rebuilt as a CategorySearchItemUI from its icon and
                // keyword only; with no listener set, nothing happens.
                val item = p1 as CategorySearchViewHolderUI.CategorySearchItem
                (receiver as CategorySearchGroup).onItemClick?.invoke(
                    CategorySearchItemUI(item.icon, item.keyword)
                )
                Unit
            }
            18 -> {
                // This is the same conversion as the branch above, but the adapter's onItemClick
                // is not nullable, so it is always invoked.
                val item = p1 as CategorySearchViewHolderUI.CategorySearchItem
                (receiver as CategorySearchAdapter).onItemClick.invoke(
                    CategorySearchItemUI(item.icon, item.keyword)
                )
                Unit
            }
            19 -> {
                val builder = p1 as VideoBandwidthProfileOptions.Builder
                val provider = receiver as VideoSettingsProvider
                // Every setting is read fresh from the stored preferences on each call, so changed
                // preferences apply to the next builder configured.
                val modeName = provider.store.getPreferences()
                    .getString("pref_bandwidth_profile_mode", "GRID") ?: "GRID"
                // Names match exactly and case-sensitively, and an unknown stored name passes null
                // to mode. The same holds for dominant speaker priority and track switch-off mode
                // below.
                builder.mode(
                    when (modeName) {
                        "GRID" -> BandwidthProfileMode.GRID
                        "COLLABORATION" -> BandwidthProfileMode.COLLABORATION
                        "PRESENTATION" -> BandwidthProfileMode.PRESENTATION
                        else -> null
                    }
                )
                val store = provider.store
                // The stored Int is widened to Long; with nothing stored, 2400 is used.
                builder.maxSubscriptionBitrate(
                    store.getPreferences()
                        .getInt("pref_bandwidth_profile_max_subscription_bitrate", 2400).toLong()
                )
                val priorityName = store.getPreferences()
                    .getString("pref_bandwidth_profile_dominant_speaker_priority", "STANDARD") ?: "STANDARD"
                builder.dominantSpeakerPriority(
                    when (priorityName) {
                        "STANDARD" -> TrackPriority.STANDARD
                        "HIGH" -> TrackPriority.HIGH
                        "LOW" -> TrackPriority.LOW
                        else -> null
                    }
                )
                val preferences: SharedPreferences = store.getPreferences()
                // The default "Server Default" matches no case, so an unset preference gives a
                // null switch-off mode.
                val switchOffModeName = preferences
                    .getString("pref_bandwidth_profile_track_switch_off_mode", "Server Default") ?: "Server Default"
                builder.trackSwitchOffMode(
                    when (switchOffModeName) {
                        "DETECTED" -> TrackSwitchOffMode.DETECTED
                        "PREDICTED" -> TrackSwitchOffMode.PREDICTED
                        "DISABLED" -> TrackSwitchOffMode.DISABLED
                        else -> null
                    }
                )
                // Uppercasing lets a stored "manual" or "Auto" still match. The default becomes
                // "SERVER DEFAULT", which matches nothing.
                val controlName = (store.getPreferences()
                    .getString("pref_bandwidth_profile_track_switch_off_control", "Server Default")
                    ?: "Server Default").uppercase()
                val control = when (controlName) {
                    "MANUAL" -> ClientTrackSwitchOffControl.MANUAL
                    "AUTO" -> ClientTrackSwitchOffControl.AUTO
                    else -> null
                }
                // Unlike the earlier settings, an unmatched name skips the builder call entirely
                // instead of passing null; the content preferences mode below follows the same
                // rule.
                if (control != null) {
                    builder.clientTrackSwitchOffControl(control)
                }
                val contentModeName = (store.getPreferences()
                    .getString("pref_bandwidth_profile_video_content_preferences_mode", "Server Default")
                    ?: "Server Default").uppercase()
                val contentMode = when (contentModeName) {
                    "MANUAL" -> VideoContentPreferencesMode.MANUAL
                    "AUTO" -> VideoContentPreferencesMode.AUTO
                    else -> null
                }
                if (contentMode != null) {
                    builder.videoContentPreferencesMode(contentMode)
                }
                Unit
            }
            else -> {
                (receiver as Disposable).dispose()
                Unit
            }
        }
}
