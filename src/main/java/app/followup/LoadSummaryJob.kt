/*
 * Sets loading and clears the old error, then calls confirmFollowUp once. Failure leaves the step
 * unchanged, clears loading and stores the literal "error" message.
 */
package app.followup

import result.Failure
import result.Success
import kotlinx.coroutines.flow.update

/**
 * ยืนยัน follow-up ของ consultation แล้วไปที่ step SUCCESS เมื่อสำเร็จ
 */
internal suspend fun FollowUpViewModel.loadSummaryJob() {
    mutableState.update { it.copy(isLoading = true, errorMessage = null) }
    when (val result = consultationRepository.confirmFollowUp(consultationId)) {
        is Success<*> -> {
            mutableState.update {
                it.copy(step = FollowUpStep.SUCCESS, isLoading = false)
            }
        }
        is Failure -> {
            mutableState.update { it.copy(isLoading = false, errorMessage = "error") }
        }
    }
}
