/*
 * Captures the arguments of one styledText call so invoking it with a Composer redraws the same
 * text. maxLines and overflow are plain ints passed through as stored. The second invoke argument
 * is ignored.
 */
package app.ui.component;

import function.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import app.compose.theme.SpacingSize;
import app.compose.theme.TextVariant;

import kotlin.Unit;

public final class TextLambda implements Function2 {
    public final String text;
    public final SpacingSize size;
    public final Modifier modifier;
    public final TextVariant variant;
    public final TextAlign textAlign;
    public final int maxLines;
    public final int overflow;
    public final int changed;
    public final int defaults;

    public TextLambda(String text, SpacingSize size, Modifier modifier, TextVariant variant, TextAlign textAlign, int maxLines, int overflow, int changed, int defaults) {
        this.text = text;
        this.size = size;
        this.modifier = modifier;
        this.variant = variant;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces recomposition of the replayed text even when nothing else changed;
        // updateChangedFlags yields the final flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int overflow = this.overflow;
        int defaults = this.defaults;
        // Argument order matches styledText: content and styling first, then composer, flags and
        // the stored defaults word.
        StyledTextKt.styledText(this.text, this.size, this.modifier, this.variant, this.textAlign, this.maxLines, overflow, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
