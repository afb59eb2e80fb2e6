/*
 * An empty BaseViewModel subclass that adds no state.
 */
package app.tutorials;

import app.coroutines2.BaseViewModel;

public final class TutorialsEmptyItem extends BaseViewModel {}
