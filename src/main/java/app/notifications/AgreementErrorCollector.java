/*
 * Reacts to failed agreement results for HomeViewModel by starting a reload of the part that must
 * be accepted again. The exception type picks a prompt variant (0, 1 or 2) and a loader.
 * AgreementLoader handles the first two cases and AgreementPrivacyLoader handles the
 * privacy-policy case. Each is launched through BaseViewModel.launchWithEmptyMessage with the same
 * view model. Success results only have their data read.
 */
package app.notifications;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.base.BaseViewModel;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.exception.AgreementException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementErrorCollector implements FlowCollector {

    public final HomeViewModel viewModel;

    public AgreementErrorCollector(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        HomeViewModel homeViewModel = this.viewModel;
        if (success) {
            ((Result.Success) result).getData();
        }
        boolean failure = result.isFailure();
        // A failure whose exception is none of the three acceptance types is dropped without any
        // action.
        if (failure) {
            Exception exception = ((Result.Error) result).getException();
            // Load the agreement part that has to be accepted again
            if (exception instanceof AgreementException.NewAcceptanceRequiredException) {
                // Variant 0 goes with the general new-acceptance exception, and variant 1 goes
                // with the terms-and-conditions one.
                AgreementPrompt agreementPrompt = new AgreementPrompt(homeViewModel, 0);
                homeViewModel.getClass();
                BaseViewModel.launchWithEmptyMessage(homeViewModel, new AgreementLoader(homeViewModel, agreementPrompt, null));
            } else if (exception instanceof AgreementException.NewTermAndConditionAcceptanceRequiredException) {
                AgreementPrompt agreementPrompt2 = new AgreementPrompt(homeViewModel, 1);
                homeViewModel.getClass();
                BaseViewModel.launchWithEmptyMessage(homeViewModel, new AgreementLoader(homeViewModel, agreementPrompt2, null));
            } else if (exception instanceof AgreementException.NewPrivacyPolicyAcceptanceRequiredException) {
                AgreementPrompt agreementPrompt3 = new AgreementPrompt(homeViewModel, 2);
                homeViewModel.getClass();
                // Only the privacy-policy case uses AgreementPrivacyLoader, and its prompt carries
                // variant 2.
                BaseViewModel.launchWithEmptyMessage(homeViewModel, new AgreementPrivacyLoader(homeViewModel, agreementPrompt3, null));
            }
        }
        return unit;
    }
}
