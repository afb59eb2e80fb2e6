/*
 * View model that holds the id of one consent; null until it is set.
 */
package consent;

import app.coroutines2.BaseViewModel;

public final class ConsentStateHolder
extends BaseViewModel {
    public Integer consentId;
}
