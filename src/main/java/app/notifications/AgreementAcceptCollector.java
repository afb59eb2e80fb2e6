/*
 * Consumes a flow of agreement Result values on behalf of HomeViewModel. A success casts its data
 * to Agreement, calls emitSuccess on the view model and then hands the agreement to onAgreement. A
 * failure calls emitSuccess and passes nothing on.
 */
package app.notifications;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.base.BaseViewModel;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

public final class AgreementAcceptCollector implements FlowCollector {

    public final HomeViewModel viewModel;

    public final Function1 onAgreement;

    public AgreementAcceptCollector(HomeViewModel homeViewModel, Function1 function1) {
        this.viewModel = homeViewModel;
        this.onAgreement = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        // The view model is used through its BaseViewModel type, since only emitSuccess is called
        // on it.
        BaseViewModel baseViewModel = this.viewModel;
        if (success) {
            Agreement agreement = (Agreement) ((Result.Success) result).getData();
            // emitSuccess is called before onAgreement is invoked.
            baseViewModel.emitSuccess();
            this.onAgreement.invoke(agreement);
        }
        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            baseViewModel.emitSuccess();
        }
        // Unit is returned for every result, including Progress, which matches neither branch.
        return Unit.INSTANCE;
    }
}
