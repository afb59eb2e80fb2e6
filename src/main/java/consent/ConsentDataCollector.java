/*
 * Turns each fetched consent text into a list row on the consent screen, or ends loading and shows
 * an error. It is built per consent around that consent's ConsentData and collects Result values.
 * A success appends one ConsentDataUIModel to the view model's consentItems; a failure ends
 * loading and shows the unavailable message.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentData;
import com.galvara.legal.model.consent.ConsentDataUIModel;
import com.galvara.legal.ui.consent.ConsentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConsentDataCollector implements FlowCollector {
    public final ConsentData consentData;
    public final ConsentViewModel viewModel;

    public ConsentDataCollector(ConsentViewModel consentViewModel, ConsentData consentData) {
        this.viewModel = consentViewModel;
        this.consentData = consentData;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        if (result.isSuccess()) {
            // On success the payload is cast to String and becomes the row's text, beside the
            // stored consent's id, title, subtitle and required flag.
            String data = (String)((Result.Success)result).getData();
            ConsentData consentData = this.consentData;
            this.viewModel.consentItems.add(new ConsentDataUIModel(consentData.getConsentId(), consentData.getTitle(), consentData.getSubTitle(), data, consentData.isRequired()));
        }
        // A failure adds no row, so one failed consent leaves only the rows that earlier successes
        // added.
        if (result.isFailure()) {
            Throwable exception = ((Result.Error)result).getException();
            this.viewModel.emitLoadingEnded();
            String message = exception.getMessage();
            this.viewModel.showUnavailableError(message == null ? "" : message);
        }
        return Unit.INSTANCE;
    }
}
