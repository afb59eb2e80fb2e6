/*
 * Declares an agreement view model that adds no members to BaseViewModel.
 */
package app.notifications;

import app.base.BaseViewModel;

public final class AgreementViewModel extends BaseViewModel {
}
