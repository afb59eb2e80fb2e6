/*
 * Captures the arguments of one scaffold call: a title, container and content colors as packed
 * longs, a back callback and a ComposableLambda body. Invoking it with a Composer replays that
 * call.
 */
package app.ui.component;

import function.Function0;
import function.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TitleLambda implements Function2 {
    public final int changed;
    public final ComposableLambda content;
    /**
     * The field's type is Modifier.Companion, so it can hold only the bare Modifier companion or
     * null, never a modifier chain.
     */
    public final Modifier.Companion modifier;
    public final long contentColor;
    public final String title;
    public final long containerColor;
    public final Function0 onBack;

    public TitleLambda(String title, long containerColor, Function0 onBack, Modifier.Companion modifier, long contentColor, ComposableLambda content, int changed) {
        this.title = title;
        this.containerColor = containerColor;
        this.onBack = onBack;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces recomposition before updateChangedFlags; the incoming second argument plays
        // no part.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long contentColor = this.contentColor;
        ComposableLambda content = this.content;
        // The colors are passed as the same long values stored at construction, with no conversion
        // here.
        ScaffoldKt.scaffold(this.title, this.containerColor, this.onBack, this.modifier, contentColor, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
