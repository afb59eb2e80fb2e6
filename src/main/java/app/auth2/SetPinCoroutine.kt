/*
 * Submits the two entered PINs to setPinUseCase once, then maps the single Result onto the view
 * model's LiveData and events. Progress clears the error text. Success ends loading and posts the
 * returned string. A failure ends loading and is then routed by exception type.
 */
package app.auth2

import app.phone.BaseFlowException
import app.phone.SetupPinException
import auth.PinParams
import com.galvara.core.model.Result

class SetPinCoroutine(private val viewModel: SetPinViewModel) {

    suspend operator fun invoke() {
        // Each digit queue is joined with no separator, so [1, 2, 3, 4] becomes "1234". A null
        // queue becomes "".
        val pinParams: PinParams = PinParams(
            pin = viewModel.pinFirst.value.orEmpty().joinToString(""),
            confirmPIN = viewModel.pinConfirm.value.orEmpty().joinToString(""),
        )
        val result: Result<*> = viewModel.setPinUseCase(pinParams)
        // The three flags are checked one after another, not as an else chain.
        if (result.isProgress) {
            viewModel.errorMessage.postValue("")
        }
        if (result.isSuccess) {
            // The success payload is cast to String; any other payload type throws here.
            val data = (result as Result.Success).data as String
            viewModel.emitLoadingEnded()
            viewModel.messageEvent.postValue(data)
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            viewModel.emitLoadingEnded()
            when (exception) {
                is BaseFlowException -> {
                    when (exception) {
                        // A failure equal to SetupPinException.instance is treated as success and
                        // posts successEvent. Any other BaseFlowException only ends loading.
                        SetupPinException.instance -> {
                            viewModel.successEvent.postValue(Unit)
                        }
                    }
                }
                else -> {
                    // For any other exception its message, which may be null, becomes the title.
                    val message: String? = exception.message
                    viewModel.setTitle(message)
                }
            }
        }
    }
}
