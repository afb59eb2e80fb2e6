/*
 * Captures the arguments of one toolbar call, including whether the back control is shown, and
 * replays them when invoked with a Composer.
 */
package app.ui.component;

import function.Function0;
import function.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ToggleLambda
implements Function2 {
    public final String title;
    public final Function0 onBack;
    /**
     * Typed as Modifier.Companion, so only the bare companion or null can be carried through.
     */
    public final Modifier.Companion modifier;
    public final boolean showBack;
    public final int changed;

    public ToggleLambda(String title, Function0 onBack, Modifier.Companion modifier, boolean showBack, int changed) {
        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.showBack = showBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces recomposition; the second invoke argument is never read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier.Companion companion = this.modifier;
        boolean showBack = this.showBack;
        ToolbarKt.toolbar(this.title, this.onBack, companion, showBack, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
