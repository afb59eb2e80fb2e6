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

/**
 * Splits subscription data into active and inactive item lists, each posted to its own LiveData.
 */
public final class ProgramSubsCollector implements FlowCollector {

    public final ProgramSubListViewModel viewModel;

    public ProgramSubsCollector(ProgramSubListViewModel programSubListViewModel) {
        this.viewModel = programSubListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        ProgramSubListViewModel programSubListViewModel = this.viewModel;
        if (success) {
            ProgramSubsData programSubsData = (ProgramSubsData) ((Result.Success) result).getData();
            // With no active programs, the program list becomes empty.
            if (!((Collection) programSubsData.getActivePrograms()).isEmpty()) {
                MutableLiveData<List<ProgramSubListItemUI>> protectedData = programSubListViewModel.programsLiveData;

                Iterable<ActiveProgramData> activePrograms = programSubsData.getActivePrograms();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(activePrograms, 10));
                for (ActiveProgramData activePrograms2 : activePrograms) {
                    // Active items carry the purchase time boxed as a Long, the order reference
                    // and the flag true.
                    ProgramSubListItemUI programSubListItemUI = new ProgramSubListItemUI(activePrograms2.getProgramId(), activePrograms2.getProgramName(), activePrograms2.getPrice(), activePrograms2.getPeriodLength(), activePrograms2.getPeriodUnit(), new Long(activePrograms2.getPurchaseAt()), activePrograms2.getExpiredAt(), activePrograms2.getOrderRef(), true);
                    arrayList.add(programSubListItemUI);
                }
                protectedData.postValue(arrayList);
            } else {
                programSubListViewModel.programsLiveData.postValue(Collections.emptyList());
            }
            if (!((Collection) programSubsData.getInactivePrograms()).isEmpty()) {
                MutableLiveData<List<ProgramSubListItemUI>> protectedData2 = programSubListViewModel.subProgramsLiveData;

                Iterable<InactiveProgramData> inactivePrograms = programSubsData.getInactivePrograms();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(inactivePrograms, 10));
                for (InactiveProgramData inactivePrograms2 : inactivePrograms) {
                    // Inactive items have no purchase time or order reference, and the flag is
                    // false.
                    ProgramSubListItemUI programSubListItemUI2 = new ProgramSubListItemUI(inactivePrograms2.getProgramId(), inactivePrograms2.getProgramName(), inactivePrograms2.getPrice(), inactivePrograms2.getPeriodLength(), inactivePrograms2.getPeriodUnit(), null, inactivePrograms2.getExpiredAt(), null, false);
                    arrayList2.add(programSubListItemUI2);
                }
                protectedData2.postValue(arrayList2);
            } else {
                // With no inactive programs, the sub-program list becomes empty.
                programSubListViewModel.subProgramsLiveData.postValue(Collections.emptyList());
            }
        }
        if (result.isSuccess()) {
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
