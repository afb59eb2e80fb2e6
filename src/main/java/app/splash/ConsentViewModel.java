/*
 * Empty view model type that only inherits behaviour from BaseViewModel.
 */
package app.splash;

import app.coroutines2.BaseViewModel;

public final class ConsentViewModel extends BaseViewModel {
}
