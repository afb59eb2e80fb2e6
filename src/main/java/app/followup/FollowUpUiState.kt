package app.followup

import app.payment.ChannelCardUiModel
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData

/**
 * UI state สำหรับ Follow-up Payment/Confirm flow
 */
data class FollowUpUiState(
    val step: FollowUpStep,
    val isLoading: Boolean,
    val summary: FollowUpSelfPaymentSummaryData?,
    val channelCards: List<ChannelCardUiModel>,
    val errorMessage: String?,
    /**
     * consultation id สำหรับ self-payment ของ follow-up
     * ตั้งค่าเมื่อไม่มีช่องทาง insurance หรือ employee benefit ให้เลือก
     */
    val selfPayFollowUpId: String?,
)
