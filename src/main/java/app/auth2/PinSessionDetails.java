/*
 * A BaseViewModel holding two nullable strings, callback and fallback, both null until assigned.
 */
package app.auth2;

import app.coroutines2.BaseViewModel;

public final class PinSessionDetails extends BaseViewModel {
    public String callback = null;
    public String fallback = null;
}
