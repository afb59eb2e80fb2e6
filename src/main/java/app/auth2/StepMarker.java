/*
 * Three distinct shared StepMarker instances; they carry no state, so only their identity tells
 * them apart.
 */
package app.auth2;

public final class StepMarker extends BaseMarker {
    public static final StepMarker openConsents = new StepMarker();
    public static final StepMarker openPinSetup = new StepMarker();
    public static final StepMarker termsUnchecked = new StepMarker();
}
