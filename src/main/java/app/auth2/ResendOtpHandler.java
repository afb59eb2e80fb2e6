/*
 * Carries no data, and callers share its single static instance.
 */
package app.auth2;

import app.core.NavigationAction;

public final class ResendOtpHandler implements NavigationAction {
    public static final ResendOtpHandler instance = new ResendOtpHandler();
}
