package app.auth2;

/**
 * Three instances told apart only by identity, since none overrides equals.
 */
public final class StepMarker extends BaseMarker {
    public static final StepMarker confirmMarker = new StepMarker();
    public static final StepMarker resetMarker = new StepMarker();
    public static final StepMarker setupMarker = new StepMarker();
}
