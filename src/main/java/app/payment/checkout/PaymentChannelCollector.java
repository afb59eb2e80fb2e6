/*
 * Processes payment-channel group results for PaymentChannelsViewModel. On success it copies the
 * list, drops insurance and employee-benefit groups when the selector is SECONDARY, applies one of
 * the two Companion selection helpers to the copy and posts it to paymentChannelGroups. On failure
 * it chooses emitDone, setBody or setSubtitle by exception type. Results that are neither success
 * nor failure are ignored.
 */
package app.payment.checkout;

import androidx.lifecycle.MutableLiveData;

import app.checkout.coupon.PaymentChannelsException;
import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.ChannelModelType;
import com.galvara.core.model.payment.PaymentChannelGroup;
import com.galvara.core.model.payment.PreviouslySelectedPaymentChannelModel;
import com.galvara.core.model.payment.SelectorIndex;
import com.galvara.payment.model.SelectPaymentChannelModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentChannelCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public PaymentChannelCollector(PaymentChannelsViewModel paymentChannelsViewModel) {
        this.viewModel = paymentChannelsViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        PaymentChannelsViewModel paymentChannelsViewModel = this.viewModel;
        if (isSuccess) {
            List list = (List) ((Result.Success) result).getData();
            // emitLoadingEnded runs first on both success and failure, before any state is
            // posted.
            paymentChannelsViewModel.emitLoadingEnded();
            SelectPaymentChannelModel selectPaymentChannelModel = paymentChannelsViewModel.selectedPaymentChannelModel;
            PreviouslySelectedPaymentChannelModel previouslySelectedPaymentChannel = selectPaymentChannelModel.getPreviousSelectedPaymentChannel();
            MutableLiveData mutableLiveData = paymentChannelsViewModel.paymentChannelGroups;
            // With no previous selection, the default group is expanded; otherwise the previous
            // channel is re-selected.
            // The secondary slot pays what coverage leaves, so insurance and employee-benefit
            // groups are left out of its list.
            ArrayList<PaymentChannelGroup> channels = new ArrayList<>((List<PaymentChannelGroup>) list);
            if (selectPaymentChannelModel.getSelectorIndex() == SelectorIndex.SECONDARY) {
                // The constant's type string is on the left of equals, so a group whose
                // getPaymentChannelType is null is kept rather than throwing. For example, a list
                // of an insurance group, an employee-benefit group and one other group is reduced
                // to that other group.
                channels.removeIf(group -> ChannelModelType.INSURANCE.getType().equals(group.getPaymentChannelType())
                        || ChannelModelType.EMPLOYEE_BENEFIT.getType().equals(group.getPaymentChannelType()));
            }
            // Filtering runs before this choice, so on SECONDARY the default or previous channel
            // is looked for only among the groups that remain.
            if (previouslySelectedPaymentChannel == null) {
                PaymentChannelsViewModel.Companion.expandDefaultGroup(channels);
            } else {
                PaymentChannelsViewModel.Companion.selectPreviouslyChosenChannel(channels, previouslySelectedPaymentChannel);
            }
            mutableLiveData.postValue(channels);
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            paymentChannelsViewModel.emitLoadingEnded();
            // PaymentChannelsException calls emitDone. A client error puts its code into the body,
            // for example 404 as "404". Empty-body, server and unknown errors put theirs into the
            // subtitle. Any other exception only ends loading.
            if (exception instanceof PaymentChannelsException) {
                paymentChannelsViewModel.emitDone();
            } else if (exception instanceof NetworkException.ClientErrorException) {
                paymentChannelsViewModel.setBody(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                paymentChannelsViewModel.setSubtitle(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                paymentChannelsViewModel.setSubtitle(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                paymentChannelsViewModel.setSubtitle(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
