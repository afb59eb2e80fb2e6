/*
 * Adapts a Kotlin one-argument function to ConsentViewContract: each onSelected call passes its
 * argument unchanged to that function and discards its result.
 */
package com.galvara.legal.view.consent;

import kotlin.jvm.functions.Function1;

public final class ConsentViewWrapper implements ConsentViewContract {

    public final Function1 binding;

    public ConsentViewWrapper(Function1 binding) {
        this.binding = binding;
    }

    @Override
    public void onSelected(Object index) {
        binding.invoke(index);
    }
}
