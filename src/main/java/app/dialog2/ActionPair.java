package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionPair {
    public final Function0<Unit> positive;
    public final Function0<Unit> negative;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public ActionPair(Function0<Unit> positive, Function0<Unit> negative){
        this.positive = positive;
        this.negative = negative;
    }

    /** Runs the primary (positive) action, if any. */
    public void onPrimary() {
        if (positive != null) positive.invoke();
    }

    /** Runs the secondary (negative) action, if any. */
    public void onSecondary() {
        if (negative != null) negative.invoke();
    }
}
