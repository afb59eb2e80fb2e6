package app.auth2

import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each OTP verification result to [OtpViewModel]: every result goes to verifyState, a
 * success also to onVerified and a failure to onError.
 */
class OtpVerifyResultCollector(private val vm: OtpViewModel) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        vm.verifyState.postValue(value)
        when (value) {
            is Result.Success -> vm.onVerified.postValue(value.data)
            is Result.Error -> vm.onError.postValue(value.exception)
            Result.Progress -> Unit
        }
    }
}
