/*
 * Turns each campaign-coverage Result into PaymentChannelsViewModel state. On success it ends
 * loading and posts the EligibleCoverage.Campaign to campaignCoverage; on failure it ends loading
 * and may post the exception. A Result for which isSuccess and isFailure are both false changes
 * nothing. emit returns Unit.INSTANCE directly and never suspends.
 */
package app.payment.checkout;

import com.galvara.core.model.Result;
import com.galvara.core.model.payment.EligibleCoverage;
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CampaignCoverageCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public CampaignCoverageCollector(PaymentChannelsViewModel paymentChannelsViewModel) {
        this.viewModel = paymentChannelsViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        PaymentChannelsViewModel paymentChannelsViewModel = this.viewModel;
        if (isSuccess) {
            // The cast assumes isSuccess is true only for Result.Success; any other subtype would
            // throw ClassCastException here.
            EligibleCoverage.Campaign campaign = (EligibleCoverage.Campaign) ((Result.Success) result).getData();
            paymentChannelsViewModel.emitLoadingEnded();
            // postValue hands the value to the main thread, so if several results arrive before it
            // runs, observers see only the last campaign.
            paymentChannelsViewModel.campaignCoverage.postValue(campaign);
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            paymentChannelsViewModel.emitLoadingEnded();
            // Only GetLocationCampaignCoverageException reaches campaignCoverageError; other
            // failures only call emitLoadingEnded.
            if (exception instanceof GetLocationCampaignCoverageException) {
                paymentChannelsViewModel.campaignCoverageError.postValue((GetLocationCampaignCoverageException) exception);
            }
        }
        return Unit.INSTANCE;
    }
}
