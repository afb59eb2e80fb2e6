/*
 * Collects privilege-list Results from a flow into the ProfileViewModel given to the constructor,
 * one Result per emit call. emit returns Unit.INSTANCE without suspending.
 */
package app.profile;

import com.galvara.core.model.Result;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Posts a loaded privilege list, or on failure sets the title from the error. emitLoadingEnded
 * runs first either way.
 */
public final class PrivilegeListCollector implements FlowCollector {
    public final ProfileViewModel viewModel;

    public PrivilegeListCollector(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        ProfileViewModel profileViewModel = this.viewModel;
        if (result.isSuccess()) {
            // The payload is cast to a raw List and posted as is, so an empty list is posted like
            // any other.
            List list = (List) ((Result.Success) result).getData();
            profileViewModel.emitLoadingEnded();
            profileViewModel.getPrivilegesLiveData().postValue(list);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            profileViewModel.emitLoadingEnded();
            // Throwable.getMessage may return null, and setTitle then receives null.
            profileViewModel.setTitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
