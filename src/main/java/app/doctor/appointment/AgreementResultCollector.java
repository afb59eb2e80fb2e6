/*
 * Reacts to the outcome of an agreement check for a HomeViewModel. A success carries only Unit and
 * triggers nothing, and a failure launches a collection job through launchWithMessage only for
 * three acceptance-required exception types.
 */
package app.doctor.appointment;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.exception.AgreementException;

public final class AgreementResultCollector implements FlowCollector
	{
		public final HomeViewModel viewModel;

		public AgreementResultCollector(HomeViewModel viewModel)
		{
			this.viewModel = viewModel;
		}

		@Override
		public final Object emit(Object value, Continuation continuation)
		{
			Result<Unit> result = (Result<Unit>) value;
			Result.Progress progress = Result.Progress.INSTANCE;
			if (result.isSuccess())
			{
				Unit data = ((Result.Success<Unit>) result).getData();
			}
			if (result.isFailure())
			{
				Exception exception = ((Result.Error) result).getException();
				// Checks run in this order and at most one branch launches. Both term-related
				// exceptions use CollectTermAndConditionJob and differ only in the handler index,
				// 0 or 1, while the privacy case uses CollectPrivacyPolicyJob with index 2.
				if (exception instanceof AgreementException.NewAcceptanceRequiredException)
				{
					viewModel.launchWithMessage(new CollectTermAndConditionJob(viewModel, new MeetDoctorAgreementHandler(viewModel, 0)));
				}
				else if (exception instanceof AgreementException.NewTermAndConditionAcceptanceRequiredException)
				{
					viewModel.launchWithMessage(new CollectTermAndConditionJob(viewModel, new MeetDoctorAgreementHandler(viewModel, 1)));
				}
				else if (exception instanceof AgreementException.NewPrivacyPolicyAcceptanceRequiredException)
				{
					viewModel.launchWithMessage(new CollectPrivacyPolicyJob(viewModel, new MeetDoctorAgreementHandler(viewModel, 2)));
				}
			}
			return Unit.INSTANCE;
		}
	}
