/*
 * Collects the Result of a profile load into ProfileViewModel. Success builds a ProfileHeaderUI
 * and posts it on getNavigationEvent, and failure puts the exception message in the title.
 * emitLoadingEnded runs first on both paths, and emit returns Unit.INSTANCE without suspending.
 */
package app.profile;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.ProfileHeaderUI;
import com.galvara.core.model.auth.UserIdentityProfileData;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class PrivilegeProfileCollector implements FlowCollector {
    public final ProfileViewModel viewModel;

    public PrivilegeProfileCollector(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        ProfileViewModel profileViewModel = this.viewModel;
        if (result.isSuccess()) {
            UserIdentityProfileData userIdentityProfileData = (UserIdentityProfileData) ((Result.Success) result).getData();
            profileViewModel.emitLoadingEnded();
            // The header text is the first name, one space, then the last name, and the account id
            // becomes a String. For Ana, Lee and account id 42 that is "Ana Lee" and "42". A null
            // name part shows as the text null.
            profileViewModel.getNavigationEvent().postValue(new ProfileHeaderUI(userIdentityProfileData.getUserProfile().getFirstName() + " " + userIdentityProfileData.getUserProfile().getLastName(), String.valueOf(userIdentityProfileData.getUserIdentity().getAccountId())));
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            profileViewModel.emitLoadingEnded();
            // getMessage may return null, which then reaches setTitle.
            profileViewModel.setTitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
