/*
 * Looks up one banner by id in a successful list of Banner results. If it finds one, it dispatches
 * a HandleBannerAction to the view model that wraps the banner as a legacy banner item. Failures
 * and other results are ignored.
 */
package app.home2;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.BannerItemUI;
import com.galvara.core.model.home.Banner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.List;

public final class BannerSelectCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public BannerSelectCollector(int bannerId, NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
        this.bannerId = bannerId;
    }

    public final int bannerId;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            // Success data must be a List of Banner. Any other element type fails the cast in the
            // loop condition.
            Iterator it = ((List) ((Result.Success) result).getData()).iterator();
            Object next;
            // first banner whose id matches, or null when none does
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (((Banner) next).getId() != this.bannerId);
            Banner banner = (Banner) next;
            // Example: bannerId 7 with ids [3, 7, 9] dispatches the banner with id 7. An empty
            // list, or a list with no match, dispatches nothing.
            if (banner != null) {
                BannerItemUI.Legacy legacy = new BannerItemUI.Legacy(banner.getId(), banner.getActionUrl(), banner.getType(), banner.getBannerImageUrl());
                this.viewModel.dispatchAction(new HandleBannerAction(legacy));
            }
        }
        return Unit.INSTANCE;
    }
}
