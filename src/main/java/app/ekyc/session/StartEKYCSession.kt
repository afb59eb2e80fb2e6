package app.ekyc.session

import com.galvara.core.model.ekyc.EKYCPayload

/**
 * Equality and hashing of this continuation compare only the payload.
 */
data class StartEKYCSession(val payload: EKYCPayload) : AppointmentOrderDetailContinuation()
