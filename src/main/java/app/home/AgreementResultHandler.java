/*
 * Collects a Result of Unit from an agreement check and, when it fails with one of three
 * acceptance-required exceptions, starts a job that loads the matching document. Each job runs
 * through BaseViewModel.launchWithErrorMessage on the same view model and reports to an
 * AgreementRequiredCallback whose code tells which acceptance was asked for.
 */
package app.home;

import app.base.BaseViewModel;
import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.exception.AgreementException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementResultHandler implements FlowCollector {
    public final MeetDoctorViewModel viewModel;

    public AgreementResultHandler(MeetDoctorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        // A success carries only Unit, so nothing follows from it.
        if (result.isSuccess()) {
            Unit unit = (Unit) ((Result.Success) result).getData();
        }

        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();

            // Each kind of required acceptance fetches the matching agreement and reports it
            if (exception instanceof AgreementException.NewAcceptanceRequiredException) {
                // Code 0 marks the new-acceptance case, which uses the same FetchTermsJob as code
                // 1.
                BaseViewModel.launchWithErrorMessage(viewModel,
                        new FetchTermsJob(viewModel, new AgreementRequiredCallback(viewModel, 0)));
            } else if (exception instanceof AgreementException.NewTermAndConditionAcceptanceRequiredException) {
                BaseViewModel.launchWithErrorMessage(viewModel,
                        new FetchTermsJob(viewModel, new AgreementRequiredCallback(viewModel, 1)));
            } else if (exception instanceof AgreementException.NewPrivacyPolicyAcceptanceRequiredException) {
                // The privacy policy case uses its own job with null as its third argument; any
                // other exception matches no branch and is ignored.
                BaseViewModel.launchWithErrorMessage(viewModel,
                        new FetchPrivacyPolicyJob(viewModel, new AgreementRequiredCallback(viewModel, 2), null));
            }
        }

        return Unit.INSTANCE;
    }
}
