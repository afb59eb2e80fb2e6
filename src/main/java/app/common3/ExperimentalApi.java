/*
 * Declares a marker annotation with no members; without a retention setting, reflection cannot see
 * it at run time.
 */
package app.common3;

public @interface ExperimentalApi {
}
