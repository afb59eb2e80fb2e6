/*
 * Signals the register view model's toast event as a no-argument function and returns Unit.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both action values post the same Unit signal to toastEvent.
 */
public final class RegistrationCompletedCallback implements Function0 {
    /**
     * Chooses between two identical branches, so its value does not change the outcome.
     */
    public final int action;
    public final RegisterViewModel viewModel;

    public RegistrationCompletedCallback(RegisterViewModel registerViewModel, int action) {
        this.action = action;
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // postValue hands the value to the main thread, so this works from a background
                // thread too.
                this.viewModel.toastEvent.postValue(unit);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                this.viewModel.toastEvent.postValue(unit2);
                return unit2;
        }
    }
}
