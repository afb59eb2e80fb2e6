package app.followup

import app.payment.ChannelCardUiModel
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData

/**
 * UI state สำหรับ Follow-up Payment/Confirm flow
 */
data class FollowUpUiState(
    @JvmField val step: FollowUpStep,
    @JvmField val isLoading: Boolean,
    @JvmField val summary: FollowUpSelfPaymentSummaryData?,
    @JvmField val channelCards: List<ChannelCardUiModel>,
    @JvmField val errorMessage: String?,
    /**
     * consultation id สำหรับ self-payment ของ follow-up
     * ตั้งค่าเมื่อไม่มีช่องทาง insurance หรือ employee benefit ให้เลือก
     */
    @JvmField val selfPayFollowUpId: String?,
)
