/*
 * Converts a Result holding a list of ProgramData into ProgramUI items for PlanListViewModel's
 * programs LiveData. A non-empty success posts the mapped list and then calls emitDone. An empty
 * success only calls emitDone and leaves the previous list in place. A failure calls emitDone and
 * shows the unavailable error with the exception message, or an empty string.
 */
package program;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.fit.ProgramData;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProgramListCollector implements FlowCollector {

    public final PlanListViewModel viewModel;

    public ProgramListCollector(PlanListViewModel planListViewModel) {
        this.viewModel = planListViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List items;
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        PlanListViewModel planListViewModel = this.viewModel;
        // The list is assigned inside the condition, so an empty list skips mapping and posts
        // nothing; for example, a success with zero programs goes straight to emitDone.
        if (success && (!((Collection) (items = (List) ((Result.Success) result).getData())).isEmpty())) {
            MutableLiveData programs = planListViewModel.programs;

            // The capacity hint equals the list size when it is a Collection, and 10 otherwise.
            ArrayList planItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ProgramData programData = (ProgramData) it.next();
                // A null name or short description becomes "", so neither field reaches the UI
                // item as null.
                // The list response has no terms url of its own: the list's url from the extras
                // is the one the T&C screen loads, and the list holds no last-update date.
                ProgramUI programUI = new ProgramUI(programData.getProgramId(), programData.getProgramName() == null ? "" : programData.getProgramName(), programData.getProgramImageUrl(), programData.getProgramShortDescription() == null ? "" : programData.getProgramShortDescription(), programData.getMonthLength(), programData.getPrice(), programData.isRecommend(), programData.isPurchased(), planListViewModel.getProgramListUrl(), "", null);
                planItems.add(programUI);
            }
            // One ProgramUI is posted per ProgramData, in the order of the source list.
            programs.postValue(planItems);
        }
        if (result.isSuccess()) {
            planListViewModel.emitDone();
        }
        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            String message = throwable.getMessage();
            // A missing message falls back to "" before showUnavailableError.
            if (message == null) {
                message = "";
            }
            planListViewModel.emitDone();
            planListViewModel.showUnavailableError(message);
        }
        return Unit.INSTANCE;
    }
}
