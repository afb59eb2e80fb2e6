/*
 * Holds two composable lambdas created once at class load. previewLambda wraps
 * FollowUpLoadingContent and serves as FollowUpLoading's content, while loadingLambda wraps
 * LoadingPreviewLambda, which traces under the same -403537576 key.
 */
package app.followup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FollowUpComposables {

    public static final ComposableLambda previewLambda;
    public static final ComposableLambda loadingLambda;

    static
    {
        previewLambda = ComposableLambdaKt.composableLambdaInstance(1234826090, false, FollowUpLoadingContent.INSTANCE);
        loadingLambda = ComposableLambdaKt.composableLambdaInstance(-403537576, false, LoadingPreviewLambda.INSTANCE);
    }
}
