/*
 * Turns each fetched consent text for a ConsentUser into a row of the consent list, or ends
 * loading and shows an error. It holds one ConsentUser and collects Result values. A success
 * appends a ConsentDataUIModel to consentItems; a failure ends loading and shows the unavailable
 * message, empty text if it has none.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentUser;
import com.galvara.legal.model.consent.ConsentDataUIModel;
import com.galvara.legal.ui.consent.ConsentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConsentUserCollector implements FlowCollector {
    public final ConsentUser   consentUser;
    public final ConsentViewModel viewModel;

    public ConsentUserCollector(ConsentViewModel consentViewModel, ConsentUser   consentUser) {
        this.viewModel = consentViewModel;
        this.consentUser = consentUser;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        if (result.isSuccess()) {
            String data = (String)((Result.Success)result).getData();
            ConsentUser   consentUser = this.consentUser;
            // The row takes the user consent's id, title, subtitle and required flag, with the
            // payload, cast to String, as its text.
            this.viewModel.consentItems.add(new ConsentDataUIModel(consentUser.getConsentId(), consentUser.getTitle(), consentUser.getSubtitle(), data, consentUser.isRequired()));
        }
        // Nothing is added on failure, so the list keeps only the rows added by earlier successes.
        if (result.isFailure()) {
            Throwable exception = ((Result.Error)result).getException();
            this.viewModel.emitLoadingEnded();
            String message = exception.getMessage();
            this.viewModel.showUnavailableError(message == null ? "" : message);
        }
        return Unit.INSTANCE;
    }
}
