/*
 * A BaseViewModel holding one nullable token string, null until assigned.
 */
package app.auth2;

import app.coroutines2.BaseViewModel;

public final class SessionTokenState extends BaseViewModel {
    public String token = null;
}
