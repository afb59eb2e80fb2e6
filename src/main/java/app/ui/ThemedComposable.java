/*
 * Re-invokable composable lambda that replays a stored call. Variants 0, 1 and 2 draw
 * PrimaryButton, SecondaryButton and TertiaryButton with identical arguments, and any other
 * variant forwards to ContextMenuArea_androidKt.e. Two constructors fill the same untyped fields
 * differently. The context-menu constructor fixes variant at 3 and stores its state, builder,
 * modifier, gesture and content in fields named after button arguments. The button variants
 * rebuild their changed flags with the force bit set, while the context-menu variant passes the
 * stored masks and the caller's int through unchanged.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.theme.Edge;
import app.ui.theme.Polarity;
import app.ui.theme.SpacingSize;

import navigation.NavigationUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedComposable implements Function2 {

    // The fields hold the button arguments, or the context menu arguments for variant 3.
    public final int variant;

    public final Object text;

    public final Function0 onClick;

    public final Object polarity;

    public final Object size;

    public final boolean enabled;

    public final Object icon;

    public final Object edge;

    public final int changed;

    public final int defaults;

    /**
     * Field mapping for variant 3: text holds the state, onClick holds onDismiss, polarity holds
     * builder, size holds modifier, icon holds onOpenGesture and edge holds content.
     */
    public ThemedComposable(ContextMenuState state, Function0 onDismiss, Function1 builder, Modifier modifier, boolean enabled, Function0 onOpenGesture, Function2 content, int changed, int defaults) {
        this.variant = 3;
        this.text = state;
        this.onClick = onDismiss;
        this.polarity = builder;
        this.size = modifier;
        this.enabled = enabled;
        this.icon = onOpenGesture;
        this.edge = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The variant chooses the button kind. Values other than 0, 1 and 2 take the context-menu
     * branch, whose casts expect context-menu types.
     */
    public ThemedComposable(String text, Polarity polarity, SpacingSize size, Integer icon, Edge edge, boolean enabled, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.polarity = polarity;
        this.size = size;
        this.icon = icon;
        this.edge = edge;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // OR-ing in 1 sets the force bit, so the replayed button recomposes instead of
                // skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationUtils.PrimaryButton((String) this.text, (Polarity) this.polarity, (SpacingSize) this.size, (Integer) this.icon, (Edge) this.edge, this.enabled, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same arguments and flag handling as the primary button; only the target
                // composable differs.
                SecondaryButtonKt.SecondaryButton((String) this.text, (Polarity) this.polarity, (SpacingSize) this.size, (Integer) this.icon, (Edge) this.edge, this.enabled, this.onClick, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same again for the tertiary button.
                TertiaryButtonKt.TertiaryButton((String) this.text, (Polarity) this.polarity, (SpacingSize) this.size, (Integer) this.icon, (Edge) this.edge, this.enabled, this.onClick, composer, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // obj2 is unboxed as the caller's changed flags. The stored changed and defaults
                // go in the two slots before the composer.
                int intValue = (Integer) obj2;
                // Returns the target's result directly instead of Unit.
                return ContextMenuArea_androidKt.e((ContextMenuState) this.text, this.onClick, (Function1) this.polarity, (Modifier) this.size, this.enabled, (Function0) this.icon, (Function2) this.edge, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
