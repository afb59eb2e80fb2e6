/*
 * Handles each Result emitted to it on behalf of a ProfileSettingsViewModel. A success and a
 * failure both make the view model call emitSuccess, and only a success also logs a finish
 * message. A Result that reports neither, such as a progress value, causes no action, and every
 * call returns Unit.
 */
package app.playground;

import app.base.BaseViewModel;

import com.galvara.core.model.Result;

import continuation.Continuation2;

import coroutines.flow.FlowCollector;

import lang.Unit;

import logging.Logger2;
import logging.Logger3;

public final class InstantDoctorCollector implements FlowCollector {
    public final ProfileSettingsViewModel presenter;

    public InstantDoctorCollector(ProfileSettingsViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        // A value that is not a Result throws ClassCastException here.
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        BaseViewModel profileSettingsViewModel = this.presenter;
        // The payload is read and dropped; the tag is set on the shared logger right before each
        // message.
        if (success) {
            ((Result.Success) result).getData();
            profileSettingsViewModel.emitSuccess();
            Logger2 logger = Logger3.logger;
            logger.setTag("APIRacing");
            logger.log("finished get Instant doctor");
        }
        // This is a separate check rather than an else, so a value that is neither success nor
        // failure skips both blocks.
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            profileSettingsViewModel.emitSuccess();
        }
        return Unit.INSTANCE;
    }
}
