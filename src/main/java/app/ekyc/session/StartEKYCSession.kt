package app.ekyc.session

import com.galvara.core.model.ekyc.EKYCPayload
import ekyc.EKYCAction

/**
 * Equality and hashing of this action compare only the payload.
 */
data class StartEKYCSession(val payload: EKYCPayload) : EKYCAction()
