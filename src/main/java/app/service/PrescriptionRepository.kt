/*
 * Fetches a prescription order's payment summary. The configuration flag picks which data source
 * call runs, and the result of that call goes to the mapper's deserializeResponse, whose Result2
 * of PrescriptionPaymentSummaryData is returned unchanged.
 */
package app.service

import result.Result2
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData

internal class PrescriptionRepository(
        private val responseHandler: PrescriptionSummaryMapper,
        private val prescriptionDataSource: prescription.payment.PrescriptionRepository,
        private val configurationManager: ConfigurationManager
) {
    suspend fun fetchPaymentSummary(prescriptionOrderId: String): Result2<PrescriptionPaymentSummaryData> {
        // When isEnableNewDoctorApp is true this calls confirmPaymentSummary, otherwise
        // getPaymentSummary; both get the same order id.
        return responseHandler.deserializeResponse(
                if (configurationManager.isEnableNewDoctorApp)
                prescriptionDataSource.confirmPaymentSummary(prescriptionOrderId)
                else prescriptionDataSource.getPaymentSummary(prescriptionOrderId)
        )
    }
}
