/*
 * Routes a Result holding a list to a HomeViewModel. Either outcome posts false to
 * remindersLoadingLiveData; after that, a success posts the list as it is to actionsLiveData, and
 * a failure shows a general error.
 */
package app.doctor.appointment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;

import java.util.List;

public final class ListResultCollector implements FlowCollector
	{
		public final HomeViewModel viewModel;

		public ListResultCollector(HomeViewModel viewModel)
		{
			this.viewModel = viewModel;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<java.util.List> result = (Result<java.util.List>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				List<?> data = (List<?>) ((Result.Success) result).getData();
				viewModel.remindersLoadingLiveData.postValue(Boolean.FALSE);
				viewModel.actionsLiveData.postValue(data);
			}

			if (result.isFailure())
			{
				Throwable error = ((Result.Error) result).getException();
				viewModel.remindersLoadingLiveData.postValue(Boolean.FALSE);
				// A null exception message is replaced by an empty string before it reaches
				// showGeneralError. On failure, actionsLiveData keeps its earlier value.
				String message = error.getMessage();
				HomeViewModel viewModel = this.viewModel;
				viewModel.showGeneralError(message != null ? message : "");
			}

			return Unit.INSTANCE;
		}
	}
