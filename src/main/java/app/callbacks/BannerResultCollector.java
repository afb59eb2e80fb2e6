/*
 * Takes a Result holding a banner list and, on success, looks for the banner whose id equals
 * bannerId. A match is copied into a BannerItemUI with its id, action URL, type and image URL,
 * then sent to the view model as a HandleBannerAction. A failure, an empty list or an id with no
 * match sends nothing.
 */
package app.callbacks;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.BannerItemUI;
import com.galvara.core.model.home.Banner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.List;

public final class BannerResultCollector implements FlowCollector {
    public final int bannerId;
    public final NavigationViewModel viewModel;

    public BannerResultCollector(int bannerId, NavigationViewModel viewModel) {
        this.bannerId = bannerId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Banner matching;

        if (result.isSuccess()) {
            List<Banner> banners = (List<Banner>) ((Result.Success<?>) result).getData();
            matching = null;
            Iterator<Banner> it = banners.iterator();
            // The linear scan stops at the first match, so if two banners share an id, the earlier
            // one wins.
            while (it.hasNext()) {
                Banner sample = it.next();
                if (sample.getId() == bannerId) {
                    matching = sample;
                    break;
                }
            }
            if (matching != null) {
                BannerItemUI sample = new BannerItemUI(matching.getId(), matching.getActionUrl(), matching.getType(), matching.getBannerImageUrl());
                viewModel.sendAction(new HandleBannerAction(sample));
            }
        }
        return Unit.INSTANCE;
    }
}
