/*
 * Turns a Result holding AppBanner models into the banner items shown by a HomeViewModel. Every
 * outcome first posts false to loadingLiveData. A non-empty list becomes BannerItemUI.Config
 * items, while an empty list or a failure is logged and posts null to bannerLiveData, so null
 * there means there is nothing to show.
 */
package app.doctor.appointment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import com.galvara.core.model.Result;
import com.galvara.core.model.appconfig.AppBanner;
import com.galvara.core.model.common.BannerItemUI;

import java.util.ArrayList;
import java.util.List;

public final class AppBannersCollector implements FlowCollector
	{
		public final HomeViewModel viewModel;

		public AppBannersCollector(HomeViewModel viewModel)
		{
			this.viewModel = viewModel;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<List<AppBanner>> result = (Result<List<AppBanner>>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				List<AppBanner> banners = ((Result.Success<List<AppBanner>>) result).getData();
				viewModel.loadingLiveData.postValue(Boolean.FALSE);
				if (banners.isEmpty())
				{
					Logger.INSTANCE.info("No app banners available; hiding banner view");
					viewModel.bannerLiveData.postValue(null);
				}
				else
				{
					// Capacity is the list's size because banners is a Collection. The loop keeps
					// source order, so three AppBanners give three Config items in the same order,
					// each built from id, actionUrl, imageUrl and analyticsLabel.
					ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
					for (AppBanner banner : banners)
					{
						list.add(new BannerItemUI.Config(banner.getId(), banner.getActionUrl(), banner.getImageUrl(), banner.getAnalyticsLabel()));
					}
					viewModel.bannerLiveData.postValue(list);
				}
			}
			if (result.isFailure())
			{
				Exception exception = ((Result.Error) result).getException();
				viewModel.loadingLiveData.postValue(Boolean.FALSE);
				Logger.INSTANCE.error(exception, "Failed to load app banners; hiding banner view");
				viewModel.bannerLiveData.postValue(null);
			}
			return Unit.INSTANCE;
		}
	}
