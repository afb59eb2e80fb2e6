/*
 * A suspend lambda that takes one SyncProgressUpdate and writes text through se.d.a. It first
 * writes the whole update, then a message line and a progress line labelled by the update's state.
 * create makes a fresh instance bound to the update, and invoke builds one and runs its body at
 * once with Unit. invokeSuspend does all the work without suspending and returns Unit.
 */
package app.callbacks;

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum;
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncProgressLogger extends SuspendLambda implements Function2 {
    public Object progress;

    /**
     * arguments is the arity handed to SuspendLambda. create always passes 2.
     */
    public SyncProgressLogger(int arguments, Continuation continuation) {
        super(arguments, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call returns a new instance, so one run's progress value is never shared with
        // another run.
        SyncProgressLogger logger = new SyncProgressLogger(2, completion);
        logger.progress = value;
        return logger;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a SyncProgressUpdate, or the cast throws. The value returned
        // by invokeSuspend is discarded and Unit is returned instead.
        SyncProgressLogger logger = (SyncProgressLogger) create((SyncProgressUpdate) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons hi = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before anything is written.
        ResultKt.throwOnFailure(value);
        SyncProgressUpdate update = (SyncProgressUpdate) progress;
        se.b_2 msg = se.d.a;
        msg.k("AKTIVO");
        msg.f("SyncHealthWalletData Status: " + update);
        SyncProgressStateEnum state = update.getState();
        String takeString;
        // Each state writes the same pair of lines, differing only in the label. For example,
        // PROCESSING with message "m" and progress 40 writes "SyncHealthWalletData Sync Processing
        // Message: m", then "SyncHealthWalletData Sync Processing Progress: 40". A null state
        // throws NullPointerException at the switch itself.
        switch (state) {
            case SYNC_DATA_STATE_START:
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Start Message: " + update.getMessage());
                msg.f(takeString);
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Start Progress: " + update.getProgress());
                msg.f(takeString);
                break;
            case SYNC_DATA_STATE_PROCESSING:
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Processing Message: " + update.getMessage());
                msg.f(takeString);
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Processing Progress: " + update.getProgress());
                msg.f(takeString);
                break;
            case SYNC_DATA_STATE_ERROR:
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Error Message: " + update.getMessage());
                msg.f(takeString);
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Error Progress: " + update.getProgress());
                msg.f(takeString);
                break;
            case SYNC_DATA_STATE_COMPLETE:
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Complete Message: " + update.getMessage());
                msg.f(takeString);
                msg.k("AKTIVO");
                takeString=("SyncHealthWalletData Sync Complete Progress: " + update.getProgress());
                msg.f(takeString);
                break;
            // Reached only for a state outside the four listed ones. It throws B2.a_2 instead of
            // returning, after the full-update line has already been written.
            default:
                throw new B2.a_2(0);
        }
        return Unit.INSTANCE;
    }
}
