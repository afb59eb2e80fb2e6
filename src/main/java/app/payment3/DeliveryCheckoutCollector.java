/*
 * Handles each result emitted by a checkout request flow for a CheckoutViewModel, using the
 * delivery service and source string given at construction. A success clears loading, applies the
 * returned CheckoutInfo through CheckoutViewModel.applyCheckoutInfo and then runs the onSuccess
 * callback. A failure also clears loading. For a ShippingState it still applies the checkout info
 * that the state carries, then turns the state into a coupon error, a navigation action or an
 * error event. Other exceptions become coupon errors, network-code messages or a rate-limit
 * action.
 */
package app.payment3;

import androidx.lifecycle.MutableLiveData;

import app.base.ErrorStateRateLimited;
import app.common.NoWhenBranchException;
import app.ui.notice.CampaignMismatch;
import app.ui.notice.CouponExpired;
import app.ui.notice.CouponNotValid;
import app.ui.notice.CouponUsageExceeded;
import app.ui.notice.NoDepartmentsDeliveryNotice;
import app.ui.notice.NoHospitalDeliveryNotice;
import app.ui.notice.NoRequireDeliveryNotice;
import app.ui.notice.NotRegisteredDeliveryNotice;
import app.ui.notice.ShippingState;
import app.ui.notice.UnsupportedPlatforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;
import com.galvara.core.model.coupon.exception.CouponException;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.CheckoutInfo;
import com.galvara.core.model.payment.DeliveryService;

public final class DeliveryCheckoutCollector implements FlowCollector {
    public final CheckoutViewModel viewModel;
    public final DeliveryService deliveryService;
    public final String source;
    /**
     * Runs only after a successful checkout has been applied; failures never call it, including
     * ShippingState failures that also apply checkout info.
     */
    public final Function0 onSuccess;

    public DeliveryCheckoutCollector(CheckoutViewModel checkoutViewModel, DeliveryService deliveryService, String str, Function0 function0) {
        this.viewModel = checkoutViewModel;
        this.deliveryService = deliveryService;
        this.source = str;
        this.onSuccess = function0;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            CheckoutInfo checkoutInfo = (CheckoutInfo) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            // Because the info is applied before onSuccess is invoked, the callback sees a view
            // model that is already updated.
            CheckoutViewModel.applyCheckoutInfo(this.viewModel, checkoutInfo, this.deliveryService, this.source);
            this.onSuccess.invoke();
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            boolean isShippingState = exception instanceof ShippingState;
            // Read once here because both the shipping-state branch and the plain-exception branch
            // post coupon errors to it.
            MutableLiveData couponEvent = this.viewModel.couponEvent;
            if (isShippingState) {
                ShippingState state = (ShippingState) exception;
                // The checkout info inside the state is applied first, so the view model reflects
                // the returned checkout even though the request is reported as a failure.
                CheckoutViewModel.applyCheckoutInfo(this.viewModel, state.getCheckOutInfo(), this.deliveryService, this.source);
                if (state instanceof NoRequireDeliveryNotice) {
                    this.viewModel.sendAction(DeliveryNoticeAction.INSTANCE);
                } else if (state instanceof NoHospitalDeliveryNotice) {
                    couponEvent.postValue(CouponException.CouponDeliveryRequiredException.INSTANCE);
                } else if (state instanceof NoDepartmentsDeliveryNotice) {
                    couponEvent.postValue(CouponException.CouponDoctorDepartmentNotEligibleException.INSTANCE);
                } else if (state instanceof CouponExpired) {
                    couponEvent.postValue(CouponException.CouponExpiredException.INSTANCE);
                } else if (state instanceof CouponNotValid) {
                    couponEvent.postValue(CouponException.CouponNotExistException.INSTANCE);
                } else if (state instanceof CouponUsageExceeded) {
                    couponEvent.postValue(CouponException.CouponReachLimitException.INSTANCE);
                } else if (state instanceof CampaignMismatch) {
                    couponEvent.postValue(CouponException.CouponUnableToUseException.INSTANCE);
                } else if (state instanceof UnsupportedPlatforms) {
                    couponEvent.postValue(CouponException.CouponUnexpectedConditionException.INSTANCE);
                } else {
                    // NotRegisteredDeliveryNotice is the last listed subtype and goes to
                    // errorEvent as the original exception. Any other ShippingState subtype throws
                    // NoWhenBranchException out of emit, so adding a subtype requires a branch
                    // here.
                    if (!(state instanceof NotRegisteredDeliveryNotice)) {
                        throw new NoWhenBranchException(0);
                    }
                    this.viewModel.errorEvent.postValue(exception);
                }
            } else {
                // Outside shipping states, CouponException subtypes pass through unchanged and
                // rate-limit errors become an ErrorStateRateLimited action. Unlisted exception
                // types are ignored once loading is cleared.
                if (exception instanceof CouponException) {
                    couponEvent.postValue(exception);
                } else if (exception instanceof NetworkException.ClientErrorException) {
                    this.viewModel.postToast(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.EmptyBodyException) {
                    this.viewModel.postSubtitle(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
                } else if (exception instanceof NetworkException.ServerErrorException) {
                    this.viewModel.postSubtitle(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.UnknownErrorException) {
                    this.viewModel.postSubtitle(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.RateLimitErrorException) {
                    this.viewModel.sendAction(ErrorStateRateLimited.INSTANCE);
                }
            }

        }
        return Unit.INSTANCE;
    }
}
