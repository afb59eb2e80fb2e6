/*
 * View model that adds no members to its base view model class.
 */
package app.payment3;

import app.base.BaseViewModel;

public final class EmptyStateViewModel extends BaseViewModel {
}
