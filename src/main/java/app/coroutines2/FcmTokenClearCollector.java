/*
 * Flow collector singleton for the results of clearing the push token. On success or failure it
 * writes "[FCM]" and a matching message to Tb.d.a.
 */
package app.coroutines2;

import com.galvara.core.model.Result;

import kotlin.Unit;

import coroutine.context.e_2;

import flow.drop.j;

public final class FcmTokenClearCollector implements j {
    public static final FcmTokenClearCollector INSTANCE = new FcmTokenClearCollector();

    @Override
    public final Object emit(Object obj, e_2 continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        // Success and failure are tested separately. A Result that is neither produces no output,
        // and every value returns Unit at once without suspending.
        if (result.isSuccess()) {
            String str = (String) ((Result.Success) result).getData();
            Tb.b_2 logger = Tb.d.a;
            logger.l("[FCM]");
            logger.a("clear token success");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            Tb.b_2 logger2 = Tb.d.a;
            logger2.l("[FCM]");
            logger2.a("clear token failed");
        }
        return Unit.INSTANCE;
    }
}
