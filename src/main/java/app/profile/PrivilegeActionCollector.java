/*
 * Turns each Result from a privilege action flow into one-shot events on the ProfileViewModel
 * passed to the constructor. emit handles one Result per call and returns Unit.INSTANCE without
 * suspending.
 */
package app.profile;

import com.galvara.core.model.Result;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Reports only the action's outcome: Unit on statusEvent for success, Unit on errorEvent for
 * failure. emitLoadingEnded precedes both.
 */
public final class PrivilegeActionCollector implements FlowCollector {
    public final ProfileViewModel viewModel;

    public PrivilegeActionCollector(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Unit unit = Unit.INSTANCE;
        ProfileViewModel profileViewModel = this.viewModel;
        // Success and failure are tested by two separate ifs, so a Result that reports neither
        // posts no event and does not end loading.
        if (result.isSuccess()) {
            // The cast throws ClassCastException if a success carries anything other than Unit.
            Unit unit2 = (Unit) ((Result.Success) result).getData();
            profileViewModel.emitLoadingEnded();
            profileViewModel.getStatusEvent().postValue(unit);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            profileViewModel.emitLoadingEnded();
            profileViewModel.getErrorEvent().postValue(unit);
        }
        return unit;
    }
}
