/*
 * Maps each Result of a banner load onto MeetDoctorViewModel: on success every Banner becomes a
 * BannerItemUI carrying its id, action URL, type and image URL, and the list goes to banners; on
 * failure a general error is shown. bannersLoading is posted as false before either outcome.
 */
package app.home;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.BannerItemUI;
import com.galvara.core.model.home.Banner;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

public final class BannerListHandler implements FlowCollector {
    public final MeetDoctorViewModel viewModel;

    public BannerListHandler(MeetDoctorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        if (result.isSuccess()) {
            List data = (List) ((Result.Success) result).getData();
            viewModel.bannersLoading.postValue(Boolean.FALSE);
            // The list is sized from the input, so 2 banners give a capacity of 2 and 2 mapped
            // items in the same order.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (Banner banner : (List<Banner>) data) {
                list.add(new BannerItemUI(banner.getId(), banner.getActionUrl(), banner.getType(),
                        banner.getBannerImageUrl()));
            }
            viewModel.banners.postValue(list);
        }

        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            viewModel.bannersLoading.postValue(Boolean.FALSE);
            String message = throwable.getMessage();
            // showGeneralError receives an empty string when the exception has no message.
            viewModel.showGeneralError(message == null ? "" : message);
        }

        return Unit.INSTANCE;
    }
}
