/*
 * Folds each Result from a summary flow into the view model's mutableState. Success stores its
 * data as the summary, Error stores the message "error", and Progress leaves the state alone. Both
 * updates set the second copy field to false and carry every other field over unchanged.
 */
package app.followup;

import com.galvara.core.model.Result;
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.crop.IllegalBranchException;

public final class FollowUpSummaryCollector implements FlowCollector
{
    public final FollowUpViewModel viewModel;

    public FollowUpSummaryCollector(FollowUpViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation)
    {
        object = (Result)object;
        if(object instanceof Result.Success)
        {
            MutableStateFlow state1;
            Object obj;
            // Reads and then calls compareAndSet in a loop, so a concurrent change between the
            // read and the write makes it retry on the newer state instead of overwriting it.
            do
            {
                state1 = viewModel.mutableState;
                obj = state1.getValue();
            } while(!state1.compareAndSet(obj, ((FollowUpUiState)obj).copy(((FollowUpUiState)obj).step, false, (FollowUpSelfPaymentSummaryData)((Result.Success)object).getData(), ((FollowUpUiState)obj).channelCards, ((FollowUpUiState)obj).errorMessage, ((FollowUpUiState)obj).selfPayFollowUpId)));
        } else
        if(object instanceof Result.Error)
        {
            MutableStateFlow state2;
            Object obj1;
            do
            {
                state2 = viewModel.mutableState;
                obj1 = state2.getValue();
            } while(!state2.compareAndSet(obj1, ((FollowUpUiState)obj1).copy(((FollowUpUiState)obj1).step, false, ((FollowUpUiState)obj1).summary, ((FollowUpUiState)obj1).channelCards, "error", ((FollowUpUiState)obj1).selfPayFollowUpId)));
        } else
        if(!(object instanceof Result.Progress))
        {
            // Progress reaches here with no change; any other Result type throws
            // IllegalBranchException.
            throw new IllegalBranchException(0);
        }
        return Unit.INSTANCE;
    }
}
