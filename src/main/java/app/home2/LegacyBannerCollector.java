/*
 * Resolves a legacy banner by id from a single AppBanner result and hands its action URL to the
 * view model. It logs a warning when the document is missing and an error when loading fails.
 */
package app.home2;

import com.galvara.core.model.Result;
import com.galvara.core.model.appconfig.AppBanner;

import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class LegacyBannerCollector implements FlowCollector {
    public final int bannerId;
    public final NavigationViewModel viewModel;

    public LegacyBannerCollector(int bannerId, NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
        this.bannerId = bannerId;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        // Read once so both log messages name the same id.
        int id = this.bannerId;
        if (result.isSuccess()) {
            AppBanner appBanner = (AppBanner) ((Result.Success) result).getData();
            // A success with null data counts as a missing document, not a failure, so nothing is
            // opened.
            if (appBanner != null) {
                this.viewModel.handleUrl(appBanner.getActionUrl());
            } else {
                Timber.w(CommonUtils.concatIntString(id, "No Firestore banner document for legacy-"));
            }
        }
        if (result.isFailure()) {
            Timber.e(((Result.Error) result).getException(), CommonUtils.concatIntString(id, "Failed to load Firestore banner legacy-"));
        }
        return Unit.INSTANCE;
    }
}
