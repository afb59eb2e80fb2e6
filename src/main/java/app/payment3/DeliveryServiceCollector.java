/*
 * Handles Results from a delivery service flow for CheckoutViewModel. On success it hides
 * progress, stores the first DeliveryService whose isDefault is true and refreshes the payment
 * summary. On failure it only hides progress.
 */
package app.payment3;

import com.galvara.core.model.Result;
import com.galvara.core.model.payment.DeliveryService;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class DeliveryServiceCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final CheckoutViewModel viewModel;

    public DeliveryServiceCollector(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) obj;
        Object next;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            List list = (List) ((Result.Success) result).getData();
            this.viewModel.hideProgress();
            // This is a linear search for the first default entry. An empty list, or one with no
            // default, throws NoSuchElementException out of emit after progress is already hidden.
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (((DeliveryService) next).isDefault()) {
                        break;
                    }
                } else {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
            // setValue updates deliveryService synchronously, before the summary refresh on the
            // next line runs.
            this.viewModel.deliveryService.setValue((DeliveryService) next);
            CheckoutViewModel.refreshPaymentSummary$default(this.viewModel, null, null, 3);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            this.viewModel.hideProgress();
        }
        return kotlin.Unit.INSTANCE;
    }
}
