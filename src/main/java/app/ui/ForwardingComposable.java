/*
 * Re-invokable composable lambda that forwards stored arguments to one of three targets chosen by
 * variant: ThemedText for 0, FlowLayoutKt.a for 1 and FlowLayoutKt.c for any other value. The
 * untyped fields are cast to each target's parameter types, so whoever calls the constructor must
 * fill them as that target expects. Variant 0 rebuilds its changed flags from the stored mask.
 * Variants 1 and 2 hand the stored masks and the incoming int to the target unchanged.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import app.ui.theme.BrandColor;
import app.ui.theme.TypographyStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ForwardingComposable implements Function2 {

    // The fields are shared by all variants; what they hold depends on the variant.
    public final int variant;

    public final Object modifier;

    public final Object vertical;

    public final Object horizontal;

    public final Object alignment;

    public final int crossAxisSpacing;

    public final int maxItemsInEachRow;

    public final Object content;

    public final int changed;

    public final int defaults;

    /**
     * The argument order differs from the field order: the first int becomes crossAxisSpacing, the
     * fifth argument is changed and the ninth is variant.
     */
    public ForwardingComposable(int crossAxisSpacing, Object modifier, int maxItemsInEachRow, Object vertical, int changed, Object horizontal, int defaults, Object alignment, int variant, Object content) {
        this.variant = variant;
        this.modifier = modifier;
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.alignment = alignment;
        this.crossAxisSpacing = crossAxisSpacing;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // OR-ing in 1 sets the lowest bit, which makes the replayed composable recompose
                // instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For ThemedText the fields hold, in order, the text, style, modifier companion,
                // color, two ints and decoration.
                ThemedTextKt.ThemedText((String) this.modifier, (TypographyStyle) this.vertical, (Modifier.Companion) this.horizontal, (BrandColor) this.alignment, this.crossAxisSpacing, this.maxItemsInEachRow, (TextDecoration) this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer; it is unboxed and passed as the caller's flags
                // after the composer.
                int intValue = (Integer) obj2;
                // Returns whatever FlowLayoutKt.a returns rather than Unit.
                return FlowLayoutKt.a((Modifier) this.modifier, (Arrangement.Vertical) this.vertical, (Arrangement.Horizontal) this.horizontal, (Alignment.Horizontal) this.alignment, this.crossAxisSpacing, this.maxItemsInEachRow, (Function3) this.content, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The arrangements swap roles here: vertical is read as a horizontal arrangement
                // and horizontal as a vertical one, the reverse of variant 1.
                return FlowLayoutKt.c((Modifier) this.modifier, (Arrangement.Horizontal) this.vertical, (Arrangement.Vertical) this.horizontal, (Alignment.Vertical) this.alignment, this.crossAxisSpacing, this.maxItemsInEachRow, (Function3) this.content, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
