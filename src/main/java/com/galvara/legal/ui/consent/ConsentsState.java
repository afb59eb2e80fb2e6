/*
 * A view-model subclass holding one mutable, publicly assignable source field.
 */
package com.galvara.legal.ui.consent;

import app.coroutines2.BaseViewModel;

public final class ConsentsState extends BaseViewModel {

    public ConsentsActivity.Source source;
}
