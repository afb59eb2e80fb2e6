/*
 * One restart lambda serving two composables that take only a Composer and flags. kind picks which
 * one runs on each invoke, and in both branches the stored changed value gets bit 0 set before
 * updateChangedFlags.
 */
package app.ui.component;

import function.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.followup.FollowUpLoadingKt;

import kotlin.Unit;

public final class SwitchLambda
implements Function2 {
    public final int changed;
    // selects which composable is re-invoked
    public final int kind;

    public SwitchLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        // Only 0 selects backChevron; every other kind, negatives included, falls through to
        // FollowUpLoading.
        switch (kind) {
            case 0:
                ToolbarKt.backChevron(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                FollowUpLoadingKt.FollowUpLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
