/*
 * A BaseViewModel subclass that adds no fields or methods.
 */
package app.auth2;

import app.coroutines2.BaseViewModel;

public final class EmptyPinSession extends BaseViewModel {
}
