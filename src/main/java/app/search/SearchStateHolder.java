package app.search;

import app.coroutines2.BaseViewModel;

/**
 * Declares no members; all behaviour comes from BaseViewModel.
 */
public final class SearchStateHolder extends BaseViewModel {
}
