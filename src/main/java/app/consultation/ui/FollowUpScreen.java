/*
 * Root composable for the follow-up activity. Unless the call can be skipped, it wraps
 * FollowUpContent in the app theme.
 */
package app.consultation.ui;

import app.compose.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.galvara.consultation.followup.FollowUpActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FollowUpScreen implements Function2 {
    /**
     * Passed on to FollowUpContent on each composition.
     */
    public final FollowUpActivity activity;

    public FollowUpScreen(FollowUpActivity followUpActivity) {
        this.activity = followUpActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when no inputs changed and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-804627554, intValue, -1, "com.galvara.consultation.followup.FollowUpActivity.onCreate.<anonymous> (FollowUpActivity.kt:33)");
            }
            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // updates it with the new FollowUpContent. The key matches the trace key used inside
            // FollowUpContent.
            AppTheme.applyTheme(ComposableLambdaKt.rememberComposableLambda(1145185608, true, new FollowUpContent(this.activity), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
