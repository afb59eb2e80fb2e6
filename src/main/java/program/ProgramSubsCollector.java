/*
 * Splits a subscription Result for ProgramSubListViewModel into two lists of ProgramSubListItemUI.
 * Active programs go to programsLiveData and inactive programs go to subProgramsLiveData. Each
 * list is replaced by an empty one when its source is empty. A success sets both lists before
 * emitDone. Failures are handled in a separate block after the success path, and progress results
 * change nothing.
 */
package program;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.fit.ActiveProgramData;
import com.galvara.core.model.fit.InactiveProgramData;
import com.galvara.core.model.fit.ProgramSubsData;
import com.galvara.core.model.fit.ProgramSubsException;
import com.galvara.fit.model.ProgramSubListItemUI;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ProgramSubsCollector implements FlowCollector {

    public final ProgramSubListViewModel viewModel;

    public ProgramSubsCollector(ProgramSubListViewModel programSubListViewModel) {
        this.viewModel = programSubListViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        ProgramSubListViewModel programSubListViewModel = this.viewModel;
        if (success) {
            ProgramSubsData programSubsData = (ProgramSubsData) ((Result.Success) result).getData();
            // With no active programs, the program list becomes empty.
            if (!((Collection) programSubsData.getActivePrograms()).isEmpty()) {
                MutableLiveData<List<ProgramSubListItemUI>> programsLiveData = programSubListViewModel.programsLiveData;

                Iterable<ActiveProgramData> activePrograms = programSubsData.getActivePrograms();
                // The capacity hint is the active list size, so 3 active programs give capacity 3;
                // 10 is used only for an iterable that is not a Collection.
                ArrayList activeItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(activePrograms, 10));
                for (ActiveProgramData activeProgram : activePrograms) {
                    // Active items carry the purchase time boxed as a Long and the order
                    // reference, with the last flag set to true; the inactive items below use
                    // false.
                    ProgramSubListItemUI activeItem = new ProgramSubListItemUI(activeProgram.getProgramId(), activeProgram.getProgramName(), activeProgram.getPrice(), activeProgram.getPeriodLength(), activeProgram.getPeriodUnit(), new Long(activeProgram.getPurchaseAt()), activeProgram.getExpiredAt(), activeProgram.getOrderRef(), true);
                    activeItems.add(activeItem);
                }
                // Posting replaces any previous value, so the active list always reflects only
                // this result.
                programsLiveData.postValue(activeItems);
            } else {
                programSubListViewModel.programsLiveData.postValue(Collections.emptyList());
            }
            if (!((Collection) programSubsData.getInactivePrograms()).isEmpty()) {
                MutableLiveData<List<ProgramSubListItemUI>> subProgramsLiveData = programSubListViewModel.subProgramsLiveData;

                Iterable<InactiveProgramData> inactivePrograms = programSubsData.getInactivePrograms();
                ArrayList inactiveItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(inactivePrograms, 10));
                for (InactiveProgramData inactiveProgram : inactivePrograms) {
                    // Inactive items pass null for both the purchase time and the order reference,
                    // and false for the flag.
                    ProgramSubListItemUI inactiveItem = new ProgramSubListItemUI(inactiveProgram.getProgramId(), inactiveProgram.getProgramName(), inactiveProgram.getPrice(), inactiveProgram.getPeriodLength(), inactiveProgram.getPeriodUnit(), null, inactiveProgram.getExpiredAt(), null, false);
                    inactiveItems.add(inactiveItem);
                }
                // The two lists are set independently, so an empty active list does not stop the
                // inactive list from being posted.
                subProgramsLiveData.postValue(inactiveItems);
            } else {
                // With no inactive programs, the sub-program list becomes empty.
                programSubListViewModel.subProgramsLiveData.postValue(Collections.emptyList());
            }
        }
        if (result.isSuccess()) {
            // emitDone runs only after both lists have been posted for this success.
            programSubListViewModel.emitDone();
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            // Every failure ends loading, but only the not-found error (no subscriptions) empties
            // combinedLiveData. Other errors show no message.
            programSubListViewModel.emitDone();
            if (exception instanceof ProgramSubsException.ProgramSubsNotFoundException) {
                programSubListViewModel.combinedLiveData.postValue(Collections.emptyList());
            }
        }
        return Unit.INSTANCE;
    }
}
