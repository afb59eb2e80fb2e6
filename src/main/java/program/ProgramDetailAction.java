/*
 * A no-argument callback bound to a ProgramDetailActivity, where the stored type selects the
 * action. Type 0 closes the detail screen, first sending a screen-closed event when the view model
 * has no source. Other types launch FetchRefCodeJob for the selected program id. When that id is
 * missing, they send ErrorStateInvalidProgram instead.
 */
package program;

import kotlin.Lazy;
import kotlin.Unit;

import app.base.BaseViewModel;
import app.base.ErrorStateInvalidProgram;

import broadcast.ScreenClosedNotifier;

import com.galvara.fit.ui.program.ProgramDetailActivity;

import kotlin.jvm.functions.Function0;

public final class ProgramDetailAction implements Function0 {

    public final int type;

    public final ProgramDetailActivity activity;

    public ProgramDetailAction(ProgramDetailActivity programDetailActivity, int i) {
        this.type = i;
        this.activity = programDetailActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ProgramDetailActivity activity = this.activity;
        // 0 closes the screen, any other type requests the reference code of the selected program
        switch (this.type) {
            case 0:
                String str = activity.getViewModel().source;
                // The notifier is held behind a Lazy, so getValue resolves it only when the close
                // is actually reported.
                Lazy lazyValue = (Lazy) activity.screenClosedNotifier;
                // The close is reported with the tag PROGRAM_VIEW_DETAIL only when source is null;
                // a non-null source goes straight to finish.
                if (str == null) {
                    ((ScreenClosedNotifier) lazyValue.getValue()).getClass();
                    ScreenClosedNotifier.sendScreenClosed(activity, "PROGRAM_VIEW_DETAIL");
                }
                activity.finish();
                break;
            default:
                ProgramDetailViewModel viewModel = activity.getViewModel();
                String str2 = viewModel.selectedId;
                // Null and empty ids both count as invalid; for example, selectedId "" sends the
                // error action and launches no job.
                if (str2 == null || str2.equals("")) {
                    viewModel.sendAction(new ErrorStateInvalidProgram());
                    break;
                } else {
                    String str3 = viewModel.selectedId;
                    if (str3 != null) {
                        // The job receives the view model and the id read just above.
                        BaseViewModel.launchWithEmptyMessage(viewModel, new FetchRefCodeJob(viewModel, str3, null));
                    }
                }
                break;
        }
        return unit;
    }
}
