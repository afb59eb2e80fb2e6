/*
 * Handles each result emitted by a payment-channel list request for a PaymentChannelsViewModel. On
 * success the raw list is converted with toPaymentChannelList, a selection is applied and the list
 * is posted to channelList. On failure, loading is cleared and the exception becomes a refresh or
 * a network-code message. The view model's selectModel decides both how the list is prepared and
 * which channel ends up selected.
 */
package app.payment3;

import app.ui.notice.ChannelsOutdated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.SelectorIndex;

import java.util.ArrayList;
import java.util.List;

import app.http.PluginInstallerLambda;

public final class PaymentChannelCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public PaymentChannelCollector(PaymentChannelsViewModel paymentChannelsViewModel) {
        this.viewModel = paymentChannelsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            List list = (List) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            // There are four cases. A previous channel with the SECONDARY index gives the
            // helper-processed list with that selection restored. A previous channel with any
            // other index gives the converted list with that selection restored. No previous
            // channel with SECONDARY gives the helper-processed list with the default selection.
            // Otherwise the result is the converted list with the default selection.
            if (this.viewModel.selectModel.getPreviousSelectedPaymentChannel() != null) {
                if (this.viewModel.selectModel.getSelectorIndex() == SelectorIndex.SECONDARY) {
                    // Only the SECONDARY paths pass the converted list through these two further
                    // helpers before the selection is applied.
                    ArrayList arrayList = Ja.v.X0(PaymentChannelsViewModel.toPaymentChannelList(list));
                    Ja.B_2.X(new PluginInstallerLambda(8), arrayList);
                    PaymentChannelsViewModel.applyPreviousSelection(arrayList, this.viewModel.selectModel.getPreviousSelectedPaymentChannel());
                    // The selection is applied before posting, so observers receive a list that
                    // already carries the chosen channel.
                    this.viewModel.channelList.postValue(arrayList);
                } else {
                    ArrayList paymentChannelList = PaymentChannelsViewModel.toPaymentChannelList(list);
                    PaymentChannelsViewModel.applyPreviousSelection(paymentChannelList, this.viewModel.selectModel.getPreviousSelectedPaymentChannel());
                    this.viewModel.channelList.postValue(paymentChannelList);
                }
            } else if (this.viewModel.selectModel.getSelectorIndex() == SelectorIndex.SECONDARY) {
                ArrayList arrayList2 = Ja.v.X0(PaymentChannelsViewModel.toPaymentChannelList(list));
                Ja.B_2.X(new PluginInstallerLambda(8), arrayList2);
                PaymentChannelsViewModel.applyDefaultSelection(arrayList2);
                this.viewModel.channelList.postValue(arrayList2);
            } else {
                ArrayList paymentChannelList2 = PaymentChannelsViewModel.toPaymentChannelList(list);
                PaymentChannelsViewModel.applyDefaultSelection(paymentChannelList2);
                this.viewModel.channelList.postValue(paymentChannelList2);
            }
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            // ChannelsOutdated requests a refresh instead of showing a message. Network errors
            // post their code, client errors as a toast and the others as a subtitle. Unlisted
            // types only clear loading.
            if (exception instanceof ChannelsOutdated) {
                this.viewModel.emitRefresh();
            } else if (exception instanceof NetworkException.ClientErrorException) {
                this.viewModel.postToast(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                this.viewModel.postSubtitle(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                this.viewModel.postSubtitle(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                this.viewModel.postSubtitle(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
