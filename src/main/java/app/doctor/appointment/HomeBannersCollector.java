/*
 * Feeds a HomeViewModel's banner area from a Result of Banner models. Either outcome posts false
 * to loadingLiveData. A success posts the banners, mapped to BannerItemUI.Legacy items, to
 * bannerLiveData, while a failure leaves bannerLiveData untouched and shows a general error with
 * the exception message, or an empty string if there is none.
 */
package app.doctor.appointment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.BannerItemUI;
import com.galvara.core.model.home.Banner;
import com.galvara.core.model.home.BannerActionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeBannersCollector implements FlowCollector
	{
		public final HomeViewModel viewModel;

		public HomeBannersCollector(HomeViewModel viewModel)
		{
			this.viewModel = viewModel;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<List<Banner>> result = (Result<List<Banner>>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				List<Banner> banners = ((Result.Success<List<Banner>>) result).getData();
				viewModel.loadingLiveData.postValue(Boolean.FALSE);
				viewModel.bannerLiveData.postValue(mapBanners(banners));
			}
			if (result.isFailure())
			{
				Throwable throwable = ((Result.Error) result).getException();
				viewModel.loadingLiveData.postValue(Boolean.FALSE);
				String string = throwable.getMessage();
				HomeViewModel viewModel = this.viewModel;
				viewModel.showGeneralError(string != null ? string : "");
			}
			return Unit.INSTANCE;
		}

		/**
		 * Keeps input order and size: two Banners yield two Legacy items built from id, actionUrl,
		 * type and bannerImageUrl, and an empty input gives an empty list, not null.
		 */
		private static List mapBanners(List banners)
		{
			ArrayList bannersUI = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
			Iterator iterator = banners.iterator();
			while (iterator.hasNext())
			{
				Banner banner = (Banner) iterator.next();
				int id = banner.getId();
				String actionUrl = banner.getActionUrl();
				BannerActionType type = banner.getType();
				String bannerUrl = banner.getBannerImageUrl();
				bannersUI.add(new BannerItemUI.Legacy(id, actionUrl, type, bannerUrl));
			}
			return bannersUI;
		}
	}
