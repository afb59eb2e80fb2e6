package app;

import app.session.ForgotPinViewModel;

/**
 * Declares nothing beyond ForgotPinViewModel.
 */
public abstract interface ApiInterceptor extends ForgotPinViewModel {
}
