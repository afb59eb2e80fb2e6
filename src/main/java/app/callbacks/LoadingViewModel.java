/*
 * An empty marker interface that declares no methods.
 */
package app.callbacks;

public interface LoadingViewModel {
}
