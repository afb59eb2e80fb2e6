/*
 * Delivers a Result holding a list to a ReminderViewModel. Both outcomes post false to
 * errorLiveData; then a success posts the list unchanged to externalAuthUrlLiveData, and a failure
 * shows a general error built from the exception message.
 */
package app.doctor.appointment;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;

import java.util.List;

public final class BannerListCollector implements FlowCollector
	{
		public final ReminderViewModel owner;

		public BannerListCollector(ReminderViewModel owner)
		{
			this.owner = owner;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<List<?>> result = (Result<List<?>>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				List<?> banners = ((Result.Success<List<?>>) result).getData();
				owner.errorLiveData.postValue(Boolean.FALSE);
				owner.externalAuthUrlLiveData.postValue(banners);
			}
			if (result.isFailure())
			{
				Throwable throwable = ((Result.Error) result).getException();
				owner.errorLiveData.postValue(Boolean.FALSE);
				// A null message becomes an empty string, so this call never passes null to
				// showGeneralError. The local BaseViewModel variable shadows the field and
				// compiles because ReminderViewModel is a BaseViewModel.
				String string = throwable.getMessage();
				BaseViewModel owner = this.owner;
				owner.showGeneralError(string != null ? string : "");
			}
			return Unit.INSTANCE;
		}
	}
