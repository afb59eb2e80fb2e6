/*
 * A one-argument callback that recomputes the combined subscription state through
 * ProgramSubListViewModel.updateCombined with the stored MediatorLiveData. The type field picks a
 * switch branch, but both branches call updateCombined with the same view model and mediator. The
 * argument is only cast to List.
 */
package program;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProgramSubsRefreshAction implements Function1 {

    public final int type;

    public final ProgramSubListViewModel viewModel;

    public final MediatorLiveData mediatorLiveData;

    public ProgramSubsRefreshAction(ProgramSubListViewModel programSubListViewModel, MediatorLiveData mediatorLiveData, int i) {
        this.type = i;
        this.viewModel = programSubListViewModel;
        this.mediatorLiveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // The argument must be a List or null; any other value throws ClassCastException.
        List list = (List) obj;
        // Every observed source triggers the same update of the combined state
        switch (i) {
            case 0:
                ProgramSubListViewModel.updateCombined(this.viewModel, this.mediatorLiveData);
                break;
            default:
                ProgramSubListViewModel.updateCombined(this.viewModel, this.mediatorLiveData);
                break;
        }
        return Unit.INSTANCE;
    }
}
