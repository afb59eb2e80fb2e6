/*
 * Handles a delivery-service list Result for CheckOutViewModel. On success it ends loading, picks
 * the first DeliveryService whose isDefault is true, stores it in deliveryService and recomputes
 * the summary. A Result that is neither success nor failure does nothing.
 */
package app.payment.checkout;

import com.galvara.core.model.Result;
import com.galvara.core.model.payment.DeliveryService;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DefaultDeliveryServiceCollector implements FlowCollector {
    public final CheckOutViewModel viewModel;

    public DefaultDeliveryServiceCollector(CheckOutViewModel checkOutViewModel) {
        this.viewModel = checkOutViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        CheckOutViewModel checkOutViewModel = this.viewModel;
        if (isSuccess) {
            List list = (List) ((Result.Success) result).getData();
            checkOutViewModel.emitLoadingEnded();
            Iterator it = list.iterator();
            // Linear search that stops at the first default, so later defaults are ignored. An
            // empty list, or one with no default, throws NoSuchElementException out of emit after
            // loading has already ended and without touching deliveryService.
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object next = it.next();
                if (((DeliveryService) next).isDefault()) {
                    // setValue stores the value at once rather than posting it, so anything
                    // refreshSummary reads from deliveryService on the next line is already the
                    // new service.
                    checkOutViewModel.getDeliveryService().setValue((DeliveryService) next);
                    // Both optional arguments of refreshSummary keep their defaults.
                    checkOutViewModel.refreshSummary();
                    break;
                }
            }
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            // Failure only calls emitLoadingEnded; deliveryService keeps its previous value.
            checkOutViewModel.emitLoadingEnded();
        }
        return Unit.INSTANCE;
    }
}
