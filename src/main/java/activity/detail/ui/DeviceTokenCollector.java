package activity.detail.ui;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Logs whether registering the captured device token succeeded or failed. Every result, including
 * progress, returns Unit.
 */
public final class DeviceTokenCollector implements FlowCollector {
    public final String $deviceToken;

    public DeviceTokenCollector(String str) {
        this.$deviceToken = str;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        String str = this.$deviceToken;
        if (success) {
            String data = (String) ((Result.Success) result).getData();
            Tb.b_2 logTree = Tb.d.a;
            logTree.l("[FCM]");
            // The logged token is the one captured at construction, not the emitted data.
            logTree.a("device token {" + str + "} register success");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            Tb.b_2 logTree2 = Tb.d.a;
            logTree2.l("[FCM]");
            logTree2.a("device token {" + str + "} register failed");
        }
        return Unit.INSTANCE;
    }
}
