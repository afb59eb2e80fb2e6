/*
 * Packs many unrelated two-argument callbacks into one class; kind selects the branch and
 * functionContext is cast to whatever that branch needs, so a kind paired with the wrong context
 * fails with ClassCastException when invoked. The branches cover fragment-result handlers for
 * delivery addresses and payment countdowns, listener forwarding, HTTP header copying, search and
 * audio-route state updates, string search steps, a saver call and a coroutine-context fold. Kinds
 * 12, 13, 15 and 16 return computed values; every other kind returns Unit.
 */
package app.payment.checkout

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.doctor.ui.PrivilegeBenefitListFragment
import com.galvara.domain.model.LatLngModel
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.PaymentTrueMoneyFragment
import com.galvara.payment.ui.PaymentVerificationPollFragment
import com.galvara.payment.ui.SelectLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.view.SummaryView
import com.twilio.audioswitch.AudioDevice
import app.coroutines2.launchWithMessage
import app.search.SearchViewModel
import app.search.screen.SearchSuggestionScreen
import app.conversation.AudioOutputState
import app.conversation.AudioRouteController
import app.ui.components.SearchSuggestionView
import app.payment.manageaddress.ManageDeliveryAddressLoader
import address.ManageDeliveryAddressViewModel
import app.payment.summary.SummarySection
import kotlinx.coroutines.Job
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext

class SwitchFunction2(val functionContext: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                val this0 = functionContext as DeliveryAddressFragment
                val viewModel = this0.viewModel.value as DeliveryAddressViewModel
                // The address list reload is launched first, and the selection is applied right
                // after on the same view model.
                viewModel.launchWithMessage(DeliveryAddressLoader(viewModel, null))
                val vm = this0.viewModel.value as DeliveryAddressViewModel
                // Bundle.getInt yields 0 when the key is missing, so a result without an id
                // selects address 0.
                val addressId = bundle.getInt("data-address-id")
                vm.selectAddress(addressId)
                return Unit

            }
            1 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // The timer starts only on this exact value; a missing key or any other string
                // leaves the timer untouched.
                if (bundle.getString("bundle-true-money") == "bundle-true-money-response") {
                    val this5 = functionContext as PaymentTrueMoneyFragment
                    val viewModel = this5.viewModel
                    // With minutes = 10 the total is 10 × 60000 = 600000 ms and the interval is 10
                    // × 1000 = 10000 ms; the last argument differs from kind 2's.
                    val minutes = 10L
                    // Ten-minute countdown ticking every ten seconds
                    viewModel.countDownTimer =
                        PaymentCountDownTimer(viewModel, minutes * 60000L, minutes * 1000L, 1).start()
                }
                return Unit

            }
            2 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                if (bundle.getString("bundle-payment-verification") == "bundle-payment-verification-response") {
                    val this6 = functionContext as PaymentVerificationPollFragment
                    val viewModel = this6.viewModel
                    val minutes = 10L
                    // Ten-minute countdown ticking every ten seconds
                    viewModel.countDownTimer =
                        PaymentCountDownTimer(viewModel, minutes * 60000L, minutes * 1000L, 2).start()
                }
                return Unit

            }
            3 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // getParcelable returns null when the key is absent, which leaves the selected
                // location unchanged.
                val lat = bundle.getParcelable<LatLngModel>("data_location")
                if (lat != null) {
                    val this7 = functionContext as SelectLocationFragment
                    val vm = this7.viewModel
                    vm.selectedLocation = lat
                }
                return Unit

            }
            4 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                val isDataManageAddress = bundle.getString("data_data_manage_address")
                // The address list reloads only after a successful add; any other value is
                // ignored.
                if (isDataManageAddress == "add-address-success") {
                    val this8 = functionContext as ManageDeliveryAddressFragment
                    val vm = this8.viewModel.value as ManageDeliveryAddressViewModel
                    vm.launchWithMessage(ManageDeliveryAddressLoader(vm, null))
                }
                return Unit

            }
            5 -> {
                val key = p1 as String
                val data = p2 as Int
                (functionContext as SummarySection).prescriptionListener?.invoke(key, data)
                return Unit

            }
            6 -> {
                val key = p1 as String
                val data = p2 as Int
                (functionContext as SummaryView).prescriptionListener?.invoke(key, data)


                return Unit

            }
            7 -> {
                val item = p1 as SearchSuggestionItemUI
                val matches = p2 as List<*>
                (functionContext as SearchSuggestionView).selectSuggestion(item, matches)
                return Unit

            }
            8 -> {
                val name = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>
                // Content-Length and Content-Type are dropped entirely and never forwarded.
                if ("Content-Length" != name && "Content-Type" != name) {
                    // The block is another SwitchFunction2, called with a name and a single String
                    // value.
                    val block = functionContext as SwitchFunction2
                    if (M7.m.a.contains(name)) {
                        // These headers are passed on one value at a time
                        for (value in values) {
                            block.invoke(name, value)
                        }
                    } else {
                        // Other multi-valued headers are merged into one value: Cookie
                        // ["a=1","b=2"] becomes "a=1; b=2", while Accept ["x","y"] becomes "x,y".
                        val separator = if ("Cookie" == name) "; " else ","
                        block.invoke(name, values.joinToString(separator))
                    }
                }


                return Unit
            }
            9 -> {
                val key = p1 as String
                val value = p2 as String
                (functionContext as HttpURLConnection).addRequestProperty(key, value)
                return Unit
            }
            10 -> {
                val searchStatus = p1 as String
                val searchSuggestions = p2 as Int
                val viewModel = functionContext as SearchViewModel

                // LiveData.value must be set on the main thread, so this kind has to be invoked
                // there.
                viewModel.searchStatusLiveData.value = searchStatus
                viewModel.suggestionsLiveData.value = searchSuggestions
                return Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val availableDevices = p1 as List<AudioDevice>
                val selectedDevice = p2 as AudioDevice?
                val cur = functionContext as AudioRouteController

                // The device list from before this update is read first, so a headset counts as
                // new only if no device of its type was present before.
                val previous = cur.deviceState.value.devices

                // Prefer a newly connected bluetooth headset, then a newly connected wired one
                val bluetoothDevice = if (previous.none { it is AudioDevice.BluetoothHeadset }) {
                    // Example: previous lists only the earpiece and available adds a
                    // BluetoothHeadset, so that headset is chosen; had a BluetoothHeadset already
                    // been present, the wired check below decides instead.
                    availableDevices.firstOrNull { it is AudioDevice.BluetoothHeadset }
                } else {
                    null
                }
                val autoselectedDevice = bluetoothDevice
                    ?: if (previous.none { it is AudioDevice.WiredHeadset }) {
                        availableDevices.firstOrNull { it is AudioDevice.WiredHeadset }
                    } else {
                        null
                    }

                // The new state is stored before any switch, with the device the caller reported
                // as selected.
                cur.deviceState.value = AudioOutputState(availableDevices.toList(), selectedDevice)

                // selectDevice is skipped when nothing new appeared or the new device is already
                // selected.
                if (autoselectedDevice != null && autoselectedDevice != selectedDevice) {
                    cur.audioSwitch.selectDevice(autoselectedDevice)
                }
                return Unit
            }
            12 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The search is case-sensitive, and each match is one character long. With chars
                // [',', ';'] and "a;b" from index 0 the result is (1, 1); no match gives null.
                val index = sequence.indexOfAny(functionContext as CharArray, startIndex, false)
                return if (index < 0) null else Pair(index, 1)

            }
            13 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val match = sequence.findAnyOf(functionContext as List<String>, startIndex, false)
                // findAnyOf returns the earliest match, with its length. Example: the list ["ab",
                // "c"] and "xabc" from index 0 give (1, 2).
                return if (match == null) null else Pair(match.first, match.second.length)

            }
            14 -> {

                val name = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>
                (functionContext as a8.B_2).i.J(name, values)


                return Unit
            }
            15 -> {
                val scope = p1 as SaverScope
                @Suppress("UNCHECKED_CAST")
                val it = p2 as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val parentSaver = functionContext as Saver<Any, Any>
                return SavedStateHandleSaverKt.b(parentSaver, scope, it)

            }
            16 -> {
                // Runs as a fold step over context elements: count carries the running total of
                // elements that agree with the stored context.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val ctxElement = (functionContext as ga.u_2).j[key]
                if (key !== Job) {
                    // A non-Job element that is not the same instance stored under its key sets
                    // the result to Int.MIN_VALUE. Example: two matching non-Job elements in turn
                    // give 1, then 2.
                    return if (element !== ctxElement) Int.MIN_VALUE else count + 1
                }
                val collectJob = ctxElement as Job?
                // Walk up through scope coroutines to the job that emitted
                var job = element as Job?
                var emissionParentJob: Job? = null
                while (job != null) {
                    // The walk stops at the collecting job or at the first job that is not an
                    // ia.q_2, so a job without a parent handle ends the walk with null.
                    if (job === collectJob || job !is ia.q_2<*>) {
                        emissionParentJob = job
                        break
                    }
                    val parentHandle = ca.r0_2.b.get(job) as ca.o?
                    job = parentHandle?.parent
                }
                // error throws IllegalStateException, ending the fold whenever the emitting job's
                // ancestry misses the collecting job.
                if (emissionParentJob !== collectJob) {
                    error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A Job element adds to the count only when the stored context holds a Job; with
                // none stored, passing requires the walk to end with null.
                if (collectJob != null) count++
                return count
            }
            17 -> {

                val name = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>
                (functionContext as C3.c_2).J(name, values)


                return Unit
            }
            18 -> {
                val id = p1 as Int
                val provider = p2 as String

                val fragment = functionContext as PrivilegeBenefitListFragment
                val activity = fragment.activity
                if (activity != null) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(
                        "privilege-provider-id",
                        id
                    )
                    // Result code 701 carries only the id; if there is no activity, the result and
                    // the finish are both skipped.
                    activity.setResult(701, returnIntent)
                }
                fragment.activity?.finish()


                return Unit

            }
            else -> {
                val item = p1 as SearchSuggestionItemUI
                val matches = p2 as List<*>
                (functionContext as SearchSuggestionScreen).binding.searchInput.setText(item.itemText)

                return Unit
            }
        }
    }
}
