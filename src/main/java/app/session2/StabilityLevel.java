/*
 * One stable state and two unstable ones, FIR_UNSTABLE and IR_UNSTABLE.
 */
package app.session2;

public enum StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;
}
