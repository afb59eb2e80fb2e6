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

    public LegacyBannerCollector(int i, NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
        this.bannerId = i;
    }

    @Override
    public final Object emit(Object t10, Continuation continuation2) {
        Result result = (Result) t10;
        Result.Progress progress = Result.Progress.INSTANCE;
        String str = "No Firestore banner document for legacy-";
        int i10 = this.bannerId;
        if (result.isSuccess()) {
            AppBanner appBanner = (AppBanner) ((Result.Success) result).getData();
            if (appBanner != null) {
                this.viewModel.handleUrl(appBanner.getActionUrl());
            } else {
                Timber.w(CommonUtils.concatIntString(i10, str));
            }
        }
        // This check is independent of the success branch, so each outcome is handled by exactly
        // one of them.
        if (result.isFailure()) {
            Timber.e(((Result.Error) result).getException(), CommonUtils.concatIntString(i10, "Failed to load Firestore banner legacy-"));
        }
        return Unit.INSTANCE;
    }
}
