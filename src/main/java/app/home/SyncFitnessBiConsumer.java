/*
 * Adapts two different targets to BiConsumer, with type choosing how receiver is cast: 0 forwards
 * both arguments to a MultiActionHandler, and any other value passes a LocalDate and an Integer to
 * SyncFitnessDataController.e along with a StringBuilder.
 */
package app.home;

import app.callbacks.MultiActionHandler;
import com.dravatro.aktivocore.controllers.SyncFitnessDataController;

import java.time.LocalDate;
import java.util.function.BiConsumer;

public final class SyncFitnessBiConsumer implements BiConsumer {
    public final int type;
    public final Object receiver;

    public SyncFitnessBiConsumer(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (type) {
            case 0: {
                ((MultiActionHandler) receiver).invoke(first, second);
                return;
            }
            // A type that does not match the receiver's real class fails here with
            // ClassCastException.
            default: {
                // Receiver is the builder that collects one entry per date
                LocalDate date = (LocalDate) first;
                Integer value = (Integer) second;
                SyncFitnessDataController.e((StringBuilder) receiver, date, value);
                return;
            }
        }
    }
}
