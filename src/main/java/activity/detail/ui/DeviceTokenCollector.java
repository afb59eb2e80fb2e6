/*
 * Logs under the "[FCM]" tag whether registering the device token stored at construction succeeded
 * or failed, judged from each Result the flow emits, and returns Unit.
 */
package activity.detail.ui;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceTokenCollector implements FlowCollector {
    public final String deviceToken;

    public DeviceTokenCollector(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        if (success) {
            String data = (String) ((Result.Success) result).getData();
            timber.log.Timber.Forest logTree = timber.log.Timber.Forest;
            // Timber's tag applies only to the next log call, so it is set again right before each
            // d call.
            logTree.tag("[FCM]");
            // The message embeds the stored token, not the data carried by the success result.
            logTree.d("device token {" + this.deviceToken + "} register success");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            timber.log.Timber.Forest logTree2 = timber.log.Timber.Forest;
            logTree2.tag("[FCM]");
            logTree2.d("device token {" + this.deviceToken + "} register failed");
        }
        return Unit.INSTANCE;
    }
}
