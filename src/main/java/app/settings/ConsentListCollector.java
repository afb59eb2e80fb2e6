/*
 * Flow collector that applies each emitted Result to ConsentViewModel. A progress result clears
 * the error message. A success with a non-empty list maps each ConsentUser to a
 * ConsentDataUserUIModel and posts the list to consents. A failure hides loading and shows the
 * error with a retry action that reloads the consents.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentUser;
import com.galvara.legal.model.consent.ConsentDataUserUIModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

public final class ConsentListCollector implements FlowCollector {
    public final ConsentViewModel viewModel;

    public ConsentListCollector(ConsentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        // The three checks are independent ifs, so each flag the Result reports is handled in
        // order: progress, then success, then failure.
        if (result.isProgress()) {
            viewModel.clearErrorMessage();
        }
        if (result.isSuccess()) {
            // Success data is cast to a list of ConsentUser; any other data type throws
            // ClassCastException.
            List<ConsentUser> consentUsers = (List) ((Result.Success) result).getData();
            // An empty success list posts nothing, so consents keeps its previous value.
            if (!consentUsers.isEmpty()) {
                MutableLiveData consents = viewModel.consents;
                // For a list input the new list is presized to the number of consent users.
                List consentDataUserUIModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(consentUsers, 10));
                for (ConsentUser consentUser : consentUsers) {
                    // Copies id, title, subtitle, consented flag, description URL and the required
                    // flag, in that order.
                    consentDataUserUIModels.add(new ConsentDataUserUIModel(consentUser.getConsentId(),
                            consentUser.getTitle(), consentUser.getSubtitle(), consentUser.getConsented(),
                            consentUser.getDescUrl(), consentUser.isRequired()));
                }
                // postValue allows the update from a background thread; observers receive the
                // value later on the main thread.
                consents.postValue(consentDataUserUIModels);
            }
        }
        if (result.isFailure()) {
            Throwable error = ((Result.Error) result).getException();
            viewModel.hideLoading();
            String message = error.getMessage();
            // A null exception message is shown as an empty string. The retry callback calls
            // reloadConsents on the same view model.
            viewModel.showError(message == null ? "" : message, () -> {
                viewModel.reloadConsents();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
