/*
 * Reports the outcome of registering a device token. For either outcome it calls k on se.d.a with
 * a fixed tag, then calls a with a message naming the token in braces. For example, token "abc"
 * gives "device token {abc} register success" or "device token {abc} register failed".
 */
package app.callbacks;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceTokenCollector implements FlowCollector {
    public final String token;

    public DeviceTokenCollector(String token) {
        this.token = token;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        if (result.isSuccess()) {
            // The success payload is read but not needed for the message, which uses only the
            // token passed to the constructor.
            String loginResponse = (String) ((Result.Success<?>) result).getData();
            se.b_2 logger2 = se.d.a;
            logger2.k("[FCM]");
            logger2.a("device token {" + token + "} register success");
        }

        if (result.isFailure()) {
            Result.Error error = (Result.Error) result;
            Throwable exception = error.getException();
            se.b_2 logger2 = se.d.a;
            logger2.k("[FCM]");
            logger2.a("device token {" + token + "} register failed");
        }

        return Unit.INSTANCE;
    }
}
