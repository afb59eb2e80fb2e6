/*
 * Collects Result values carrying an Agreement for a HomeViewModel: a success ends the view
 * model's loading state and then passes the Agreement to the onSuccess callback, while a failure
 * only ends loading and leaves the callback uncalled.
 */
package app.doctor.appointment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;

public final class AgreementCollector implements FlowCollector
	{
		public final HomeViewModel viewModel;
		public final Function1 onSuccess;

		public AgreementCollector(HomeViewModel viewModel, Function1 onSuccess)
		{
			this.viewModel = viewModel;
			this.onSuccess = onSuccess;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			// A value for which neither isSuccess nor isFailure holds skips both branches and
			// still returns Unit.
			Result<Agreement> result = (Result<Agreement>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				Agreement agreement = ((Result.Success<Agreement>) result).getData();
				viewModel.emitLoadingEnded();
				onSuccess.invoke(agreement);
			}
			if (result.isFailure())
			{
				Exception exception = ((Result.Error) result).getException();
				viewModel.emitLoadingEnded();
			}
			return Unit.INSTANCE;
		}
	}
