/*
 * Re-invokable composable lambda with two variants, each fixed by its own constructor. Variant 0
 * replays a TextLink call with a polarity, size, enabled flag and click callback. Variant 1
 * replays BasicTooltipKt.b with an enabled flag, tooltip state, modifier and content. The content
 * field is typed as kotlin.Function so it can hold either the Function0 click handler or the
 * Function2 content, and invoke casts it back according to variant.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.theme.Polarity;
import app.ui.theme.SpacingSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TooltipComposable implements Function2 {

    // For variant 0 the state and modifier fields hold the link's polarity and size.
    public final int variant;

    public final int changed;

    public final int defaults;

    /**
     * Holds a Function0 for variant 0 and a Function2 for variant 1; any other pairing fails the
     * cast in invoke.
     */
    public final Function content;

    public final boolean enabled;

    public final Object modifier;

    public final Object state;

    /**
     * Builds variant 1; i and i2 are stored as changed and defaults and passed to the target
     * unchanged.
     */
    public TooltipComposable(boolean z, BasicTooltipState basicTooltipState, Modifier modifier, Function2 function2, int i, int i2) {
        this.variant = 1;
        this.enabled = z;
        this.state = basicTooltipState;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Builds variant 0; the polarity goes into state and the size into modifier.
     */
    public TooltipComposable(Polarity polarity, SpacingSize size, boolean z, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.state = polarity;
        this.modifier = size;
        this.enabled = z;
        this.content = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Sets the lowest bit on the stored mask so the replayed TextLink recomposes
                // instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextLinkKt.TextLink((Polarity) this.state, (SpacingSize) this.modifier, this.enabled, (Function0) this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Unboxes obj2 as the caller's flags and passes it last. Returns the target's
                // result rather than Unit.
                return BasicTooltipKt.b(this.enabled, (BasicTooltipState) this.state, (Modifier) this.modifier, (Function2) this.content, this.changed, this.defaults, composer, ((Integer) obj2).intValue());
            }
        }
    }
}
