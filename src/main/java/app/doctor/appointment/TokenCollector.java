/*
 * Uses a Result holding a token string for a ReminderViewModel. Either outcome ends loading first;
 * then a success dispatches a LaunchInAppWebViewAction built from the token, and a failure shows a
 * general error from the exception message.
 */
package app.doctor.appointment;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;

public final class TokenCollector implements FlowCollector
	{
		public final ReminderViewModel owner;

		public TokenCollector(ReminderViewModel owner)
		{
			this.owner = owner;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<String> result = (Result<String>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				String token = (String) ((Result.Success<String>) result).getData();
				owner.emitLoadingEnded();
				// The token is the action's first argument, and the other three are the same for
				// every dispatch.
				owner.dispatchAction(new LaunchInAppWebViewAction(token, "", true, false));
			}

			if (result.isFailure())
			{
				Throwable throwable = ((Result.Error) result).getException();
				owner.emitLoadingEnded();
				String string = throwable.getMessage();
				BaseViewModel owner = this.owner;
				owner.showGeneralError(string != null ? string : "");
			}

			return Unit.INSTANCE;
		}
	}
