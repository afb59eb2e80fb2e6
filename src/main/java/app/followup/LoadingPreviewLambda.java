/*
 * Composable body behind FollowUpComposables.loadingLambda that renders FollowUpLoading.
 */
package app.followup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingPreviewLambda implements Function2 {

    public static final LoadingPreviewLambda INSTANCE = new LoadingPreviewLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject)
    {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer can skip. For
        // example, changed 2 while skipping skips, and changed 3 runs.
        if((changed & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            if(ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventStart(-403537576, changed, -1, "com.galvara.consultation.followup.ui.ComposableSingletons$FollowUpLoadingKt.lambda$-403537576.<anonymous> (FollowUpLoading.kt:24)");
            }
            // Passing 0 lets FollowUpLoading still skip on its own whenever its composer is
            // skipping.
            FollowUpLoadingKt.FollowUpLoading(composer, 0);
            if(ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
