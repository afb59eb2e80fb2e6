/*
 * Declares a final BaseViewModel subclass that adds no members.
 */
package app.auth2;

import app.coroutines2.BaseViewModel;

public final class BaseFlowViewModel extends BaseViewModel {}
