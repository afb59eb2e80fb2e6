/*
 * Shows the detail of a single consent, or an unavailable error, from one Result. It is built
 * around the ConsentDetail being shown. A success wraps the fetched String with the detail's
 * title, consented and required flags in a ConsentDetailUIModel and posts it to the view model's
 * consentState; a failure shows the exception's message.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentDetail;
import com.galvara.legal.model.consent.ConsentDetailUIModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConsentDetailCollector implements FlowCollector {
    public final ConsentViewModel viewModel;
    public final ConsentDetail consentDetail;

    public ConsentDetailCollector(ConsentViewModel consentViewModel, ConsentDetail consentDetail) {
        this.viewModel = consentViewModel;
        this.consentDetail = consentDetail;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        if (result.isSuccess()) {
            String data = (String)((Result.Success)result).getData();
            ConsentDetail consentDetail = this.consentDetail;
            // The fetched String sits between the title and the consented flag in the model.
            ConsentDetailUIModel consentDetailUIModel = new ConsentDetailUIModel(consentDetail.getTitle(), data, consentDetail.getConsented(), consentDetail.isRequired());
            // The screen takes the whole model in one post rather than field by field.
            this.viewModel.consentState.postValue(consentDetailUIModel);
        }
        // Unlike the list collectors, a failure here does not call emitLoadingEnded. A null
        // message is shown as empty text.
        if (result.isFailure()) {
            String message = ((Result.Error)result).getException().getMessage();
            this.viewModel.showUnavailableError(message != null ? message : "");
        }
        return Unit.INSTANCE;
    }
}
