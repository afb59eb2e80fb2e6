/*
 * Callback object that, when invoked with a composer, re-applies AppTheme to the stored content
 * lambda and returns Unit.
 */
package app.compose.theme;

import I8.n;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements n {
	public final ComposableLambda content;
	public final int $$changed;

	public ComposeContentInvoker(ComposableLambda content, int $$changed) {
		this.content = content;
		this.$$changed = $$changed;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// Sets the lowest bit of the stored changed flags and passes the result through
		// updateChangedFlags before handing it to applyTheme.
		AppTheme.INSTANCE.applyTheme((Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
		return Unit.INSTANCE;
	}
}
