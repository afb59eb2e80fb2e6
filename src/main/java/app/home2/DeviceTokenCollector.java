/*
 * Logs at debug level, under the [FCM] tag, whether registering one device token succeeded or
 * failed. It changes no other state.
 */
package app.home2;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceTokenCollector implements FlowCollector {
    /**
     * Token text that both log lines put between braces.
     */
    public final String token;

    public DeviceTokenCollector(String token) {
        this.token = token;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            timber.log.Timber.Forest tree = timber.log.Timber.Forest;
            // Timber applies tag only to the next log call, so the tag is set again before each
            // message.
            tree.tag("[FCM]");
            tree.d("device token {" + this.token + "} register success");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            timber.log.Timber.Forest tree = timber.log.Timber.Forest;
            tree.tag("[FCM]");
            tree.d("device token {" + this.token + "} register failed");
        }
        return Unit.INSTANCE;
    }
}
