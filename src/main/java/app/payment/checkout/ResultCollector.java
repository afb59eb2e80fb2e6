/*
 * Turns each address-save Result emitted by a flow into AddressInputViewModel updates. A success
 * hides loading and posts the numeric data as an Integer to addressSaved; a failure hides loading,
 * then posts validation errors or calls an error method according to the exception type. Other
 * results change nothing, and Unit is returned each time.
 */
package app.payment.checkout;

import kotlin.Unit;
import app.phone.AddAddressInfoException;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;

public final class ResultCollector implements FlowCollector {
    public final AddressInputViewModel viewModel;

    public ResultCollector(AddressInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // flow.drop.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean isSuccess = result.isSuccess();
        AddressInputViewModel addressInputViewModel = this.viewModel;
        if (isSuccess) {
            // Accepts any Number and keeps its int value, so a Long 42 becomes 42; non-numeric
            // data throws ClassCastException.
            int num = ((Number) ((Result.Success) result).getData()).intValue();
            addressInputViewModel.hideLoading();
            addressInputViewModel.addressSaved.postValue(new Integer(num));
        }
        // Checked separately from success rather than with else.
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();

                // Loading is hidden before the exception type is inspected, so even an unmatched
                // exception clears it.
                addressInputViewModel.hideLoading();

                // Validation errors post the exception's list to fieldErrorsEvent, the same
                // LiveData that DeliveryInfoAction clears with null. Network errors pass their
                // code as a decimal string.
                if (exception instanceof AddAddressInfoException) {
                    ArrayList errors = ((AddAddressInfoException) exception).errors;
                    addressInputViewModel.fieldErrorsEvent.postValue(errors);
                } else if (exception instanceof NetworkException.ClientErrorException) {
                    // Client errors go to showClientError; the remaining network types go to
                    // showServerError.
                    addressInputViewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.EmptyBodyException) {
                    addressInputViewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
                } else if (exception instanceof NetworkException.ServerErrorException) {
                    addressInputViewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.UnknownErrorException) {
                    addressInputViewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
                }
            }

        return unit;
    }
}
