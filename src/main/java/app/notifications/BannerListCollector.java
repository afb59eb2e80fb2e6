/*
 * Turns a Result holding a list of Banner models into BannerItemUI objects for HomeViewModel's
 * bannerLiveData. Either outcome posts false to loadingLiveData. Only a success posts the mapped
 * list, and progress results change nothing.
 */
package app.notifications;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.BannerItemUI;
import com.galvara.core.model.home.Banner;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BannerListCollector implements FlowCollector {

    public final HomeViewModel viewModel;

    public BannerListCollector(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        HomeViewModel homeViewModel = this.viewModel;
        if (success) {
            List list = (List) ((Result.Success) result).getData();
            // loadingLiveData is posted false before bannerLiveData receives the new list.
            homeViewModel.loadingLiveData.postValue(Boolean.FALSE);
            MutableLiveData mutableLiveData = homeViewModel.bannerLiveData;

            Iterable iterable = list;
            // The capacity hint is the list size, or 10 when the iterable is not a Collection; for
            // example, 4 banners give an ArrayList with capacity 4.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Banner banner = (Banner) it.next();
                // Each Banner maps to one item holding its id, action URL, type and image URL, in
                // source order.
                arrayList.add(new BannerItemUI(banner.getId(), banner.getActionUrl(), banner.getType(), banner.getBannerImageUrl()));
            }
            mutableLiveData.postValue(arrayList);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            // A failure leaves bannerLiveData unchanged and only clears loading.
            homeViewModel.loadingLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
