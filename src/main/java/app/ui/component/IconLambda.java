/*
 * Captures the arguments of one SecondaryButton call and replays them when invoked with a
 * Composer. It stores no Modifier, unlike the primary-button counterpart. The second invoke
 * argument is ignored in favour of the stored changed value.
 */
package app.ui.component;

import function.Function0;
import function.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.theme.ButtonColor;
import app.compose.theme.Edge;
import app.compose.theme.FeedbackTone;
import app.compose.theme.SpacingSize;

import kotlin.Unit;

public final class IconLambda implements Function2 {
    public final String text;
    public final ButtonColor color;
    public final FeedbackTone tone;
    public final SpacingSize size;
    public final Edge edge;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public IconLambda(String text, ButtonColor color, FeedbackTone tone, SpacingSize size, Edge edge, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.tone = tone;
        this.size = size;
        this.edge = edge;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Setting bit 0 forces the replay to recompose rather than skip. The result of
        // updateChangedFlags is what SecondaryButton receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        // Arguments go in the order SecondaryButton declares them, with composer, flags and
        // defaults last.
        SecondaryButtonKt.SecondaryButton(this.text, this.color, this.tone, this.size, this.edge, this.enabled, onClick, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
