package com.galvara.legal.view.consent;

import function.Function1;

public final class ConsentViewWrapper implements ConsentViewContract {

    /**
     * Holds the function exactly as passed to the constructor.
     */
    public final Function1 binding;

    public ConsentViewWrapper(Function1 binding) {
        this.binding = binding;
    }
}
