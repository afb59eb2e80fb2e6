/*
 * An empty view model subclass with only an explicit no-argument constructor.
 */
package app.search.ui;

import app.base.BaseViewModel;

public final class SearchFragmentTestBase extends BaseViewModel {

    public SearchFragmentTestBase() {

    }
}
