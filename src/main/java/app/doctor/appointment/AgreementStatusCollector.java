/*
 * Handles Result values holding an Agreement for a HomeViewModel. Either outcome ends the loading
 * state first, and only a success goes on to hand the Agreement to onSuccess, so a failed load
 * ends without an error message or callback.
 */
package app.doctor.appointment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;

public final class AgreementStatusCollector implements FlowCollector
	{
		public final HomeViewModel viewModel;
		public final Function1 onSuccess;

		public AgreementStatusCollector(HomeViewModel viewModel, Function1 onSuccess)
		{
			this.viewModel = viewModel;
			this.onSuccess = onSuccess;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<Agreement> result = (Result<Agreement>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				Agreement agreement = ((Result.Success<Agreement>) result).getData();
				viewModel.emitLoadingEnded();
				onSuccess.invoke(agreement);
			}
			// Ending loading here keeps the view model's loading state from staying on after an
			// error.
			if (result.isFailure())
			{
				Exception exception = ((Result.Error) result).getException();
				viewModel.emitLoadingEnded();
			}
			return Unit.INSTANCE;
		}
	}
