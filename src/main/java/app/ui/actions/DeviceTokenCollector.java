/*
 * Logs the outcome of each device-token registration result that a flow emits. The token given at
 * construction is embedded in the message, so a log line shows which token succeeded or failed.
 * The collector always returns Unit and never rethrows the failure.
 */
package app.ui.actions;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import logging.Logger;
import logging.Logging;

/** Logs whether registering the device token succeeded. */
public final class DeviceTokenCollector implements FlowCollector {
    public final String token;

    public DeviceTokenCollector(String token) {
        this.token = token;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        Result result = (Result) value;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            Logger logger = Logging.logger;
            // The tag is set on the shared static logger right before each log call, so this
            // message carries it whatever tag other code set earlier.
            logger.setTag("[FCM]");
            logger.log("device token {" + this.token + "} register success");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            Logger logger2 = Logging.logger;
            logger2.setTag("[FCM]");
            logger2.log("device token {" + this.token + "} register failed");
        }
        return Unit.INSTANCE;
    }
}
