/*
 * Converts a Result holding home Banner models for a ReminderViewModel. Both outcomes first post
 * false to preConsultationLiveData. A success posts the list, mapped to BannerItemUI.Legacy items,
 * to legacyBannersLiveData, and a failure shows a general error from the exception message, using
 * an empty string when the message is null.
 */
package app.doctor.appointment;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;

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

public final class BannersCollector implements FlowCollector
	{
		public final ReminderViewModel owner;

		public BannersCollector(ReminderViewModel owner)
		{
			this.owner = owner;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<List<Banner>> result = (Result<List<Banner>>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				List<Banner> banners = ((Result.Success<List<Banner>>) result).getData();
				owner.preConsultationLiveData.postValue(Boolean.FALSE);
				owner.legacyBannersLiveData.postValue(mapBanners(banners));
			}
			if (result.isFailure())
			{
				Throwable throwable = ((Result.Error) result).getException();
				owner.preConsultationLiveData.postValue(Boolean.FALSE);
				String string = throwable.getMessage();
				BaseViewModel owner = this.owner;
				owner.showGeneralError(string != null ? string : "");
			}
			return Unit.INSTANCE;
		}

		/**
		 * Builds a new list of the same size and order, with each item taking id, actionUrl, type
		 * and bannerImageUrl from its Banner. An empty input yields an empty list rather than
		 * null, so legacyBannersLiveData receives [] when no banners exist.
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
