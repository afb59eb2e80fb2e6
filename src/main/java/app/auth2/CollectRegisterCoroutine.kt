package app.auth2

import auth.PhoneParams
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.Flow

class CollectRegisterCoroutine(
    private val viewModel: VerifyPhoneViewModel,
    private val input: String,
) {

    suspend operator fun invoke() {
        // Every OTP result goes to PhoneOtpEmitter, and collect suspends until the flow completes.
        val flow: Flow<Result<String>> = viewModel.verifyPhoneNumberUseCase.requestOtp(
            inputParams = PhoneParams(
                getPhoneNumber = input,
            )
        )
        val collector = PhoneOtpEmitter(viewModel)
        flow.collect(collector)
    }
}
