/*
 * Handles each result of the prescription flow. A success ends loading, posts the prescription and
 * starts a countdown timer with a one-second interval toward the prescription's expiry. A failure
 * ends loading and dispatches DisplayUnavailableError with the exception's message. The expiry
 * string is read as GMT with a whole-second pattern, falling back to a millisecond pattern, and is
 * then compared with the current time.
 */
package app.prescription

import app.coroutines2.DisplayUnavailableError
import com.galvara.core.model.Result
import com.galvara.core.model.order.Order
import kotlinx.coroutines.flow.FlowCollector
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class PrescriptionResultCollector(private val viewModel: PrescriptionOrderViewModel) :
    FlowCollector<Result<Order.Prescription>> {

    override suspend fun emit(output: Result<Order.Prescription>) {
        // isSuccess and isFailure are checked separately, and the casts assume Success and Error
        // are the matching subtypes.
        if (output.isSuccess) {
            val preScription = (output as Result.Success).data
            viewModel.emitLoadingEnded()
            // postValue allows this collector to run off the main thread; observers get the value
            // later.
            viewModel.prescriptionLiveData.postValue(preScription)

            val dateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val time = preScription.prescriptionExpiredAt
            // expiry dates may come with or without milliseconds
            val utcZoned: Date = try {
                // If the fallback pattern fails too, its ParseException leaves emit after loading
                // has ended and the prescription was already posted.
                dateFormat.parse(time)
            } catch (e: ParseException) {
                val dateFormatMille: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("th-TH"))
                dateFormatMille.timeZone = TimeZone.getTimeZone("GMT")
                dateFormatMille.parse(time)
            }
            val localZonedTime = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time
            val sdfz: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
            sdfz.timeZone = TimeZone.getTimeZone("GMT")
            // The current time is formatted in GMT and parsed back, which drops its milliseconds.
            // An expiry 90 seconds ahead gives diffms of about 90000, and a past expiry gives a
            // negative value.
            val gmtZoned = dateFormat.parse(sdfz.format(localZonedTime))
            // milliseconds left until the prescription expires
            val diffms: Long = utcZoned.time - gmtZoned.time

            PrescriptionCountDownTimer(viewModel, diffms, 1 * 1000L).start()
        }

        if (output.isFailure) {
            val exception = (output as Result.Error).exception
            viewModel.emitLoadingEnded()

            // A null message is replaced by an empty string, so the error is dispatched either
            // way.
            exception.message?.let {
                viewModel.dispatchAction(DisplayUnavailableError(it))
            } ?: viewModel.dispatchAction(DisplayUnavailableError(""))
        }
    }

}
