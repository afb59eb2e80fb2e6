/*
 * Drives a countdown text for an appointment window given as two time strings. Before the start it
 * counts down to the start. During the window it counts down to the end. Afterwards it shows
 * "--:--" and posts countdownFinished. Each timer's onFinish parses the strings again and calls
 * startCountdown, which picks the next phase from a fresh reading of the clock.
 */
package app.consultation.ui2

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import android.os.CountDownTimer
import datetime.toDate
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

abstract class BaseAppointmentViewModel(
    val appointmentTime: String,
    val appointmentEndTime: String
) : BaseViewModel() {

    val countdownText = SingleLiveEvent<String>()
    val countdownActive = MutableLiveData<Boolean>()
    val countdownFinished = SingleLiveEvent<Unit>()
    val timeoutEvent = SingleLiveEvent<Unit>()
    val expiredEvent = SingleLiveEvent<Unit>()

    private var timer: CountDownTimer? = null

    init {
        // Placeholder shown until the first tick; if either string fails to parse, no timer starts
        // and this text stays.
        countdownText.postValue("??:??")
        countdownActive.postValue(false)
        // runCatching turns a parse exception into null, so a bad time string skips the countdown
        // instead of failing construction.
        val startTime = runCatching { appointmentTime.toDate() }.getOrNull()
        val endTime = runCatching { appointmentEndTime.toDate() }.getOrNull()
        if (startTime != null && endTime != null) {
            startCountdown(startTime, endTime)
        }
    }

    fun startCountdown(startTime: Date, endTime: Date) {
        // The Calendar starts at the current moment, so calendar.time.time is the epoch millis of
        // now; the locale does not change that value.
        val calendar = Calendar.getInstance(Locale("th-TH")) as GregorianCalendar
        val currentTime = calendar.time.time
        val startTimeMillis = startTime.time
        val endTimeMillis = endTime.time

        when {
            currentTime < startTimeMillis -> {
                // Pre-consultation: count down to start time
                val millisInFuture = startTimeMillis - currentTime
                timer = countDownTimer(millisInFuture).also { it.start() }
            }
            currentTime >= startTimeMillis && currentTime < endTimeMillis -> {
                // During consultation: count down to end time
                val millisInFuture = endTimeMillis - currentTime
                timer = countDownTimer(millisInFuture).also { it.start() }
                countdownActive.postValue(true)
            }
            else -> {
                // Consultation has ended
                countdownText.postValue("--:--")
                countdownFinished.postValue(Unit)
            }
        }
    }

    // The countdown of the appointment (kind 4 of the merged app.payment.checkout.PaymentCountDownTimer).
    private fun countDownTimer(millisInFuture: Long) = object : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Example: 125400 ms left gives 125 s, 2 min and 5 s, shown as "02:05"; minutes are
            // not wrapped at 60, so two hours shows "120:00".
            val totalSecs = millisUntilFinished / 1000
            val minutes = (totalSecs / 60)
            val seconds = totalSecs - (minutes * 60)
            countdownText.postValue(String.format("%02d", minutes) + ":" + String.format("%02d", seconds))
        }

        override fun onFinish() {
            countdownText.postValue("--:--")
            // Reading the clock again moves to the next phase: a finished pre-start timer finds
            // now inside the window and counts to the end, and a finished in-window timer lands in
            // the ended branch.
            val startDt = runCatching { appointmentTime.toDate() }.getOrNull()
            val endDt = runCatching { appointmentEndTime.toDate() }.getOrNull()
            if (startDt != null && endDt != null) {
                startCountdown(startDt, endDt)
            }
        }
    }

    override fun onCleared() {
        // Stops the current timer so it posts no more ticks after the ViewModel is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}
