/*
 * Draws the follow-up loading screen as a white ColoredContainer whose content is
 * FollowUpComposables.previewLambda, inside a Compose restart group keyed -48175650.
 */
package app.followup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;

import app.ui.component.ColoredContainerKt;
import app.ui.component.SwitchLambda;

public abstract class FollowUpLoadingKt {

    public static final void FollowUpLoading(Composer composer, int changed)
    {
        composer = composer.startRestartGroup(-48175650);
        // Runs the body when any changed bit is set or the composer cannot skip; otherwise
        // skipping to the group end keeps the earlier output.
        if(changed != 0 || !composer.getSkipping())
        {
            if(ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-48175650, changed, -1, "com.galvara.consultation.followup.ui.FollowUpLoading (FollowUpLoading.kt:14)");
            ColoredContainerKt.ColoredContainer(null, Color.Companion.getWhite_0d7_KjU(), null, null, 0L, FollowUpComposables.previewLambda, composer, 197046);
            if(ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
        {
            composer.skipToGroupEnd();
        }
        // Registering a SwitchLambda built from changed and 1 lets Compose re-run this function
        // when its scope is invalidated; a null scope needs no callback.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null)
            scope.updateScope(new SwitchLambda(changed, 1));
    }
}
