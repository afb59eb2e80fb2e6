/*
 * Zero-argument callback for WebViewDialogFragment whose behaviour is chosen by $r8$classId. Ids 0
 * and 1 dismiss the dialog, 2 runs the fragment's onAction, and any other id launches a
 * RefreshTokenTask.
 */
package app.webapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines2.BaseViewModel;

public final class DialogAction implements Function0 {

    public DialogAction(WebViewDialogFragment webviewdialogfragment, int i) {
        super();
        this.this$0 = webviewdialogfragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.this$0.dismiss();
                return Unit.INSTANCE;

            case 1:
                this.this$0.dismiss();
                return Unit.INSTANCE;

            case 2:
                this.this$0.onAction.invoke();
                return Unit.INSTANCE;

            default:
                // Ids above 2 and negative ids land here, where the fragment's
                // RefreshTokenViewModel launches the task through BaseViewModel.launchWithMessage.
                RefreshTokenViewModel value = (RefreshTokenViewModel) this.this$0.viewModel.getValue();
                BaseViewModel.launchWithMessage(value, new RefreshTokenTask(value, null));
                return Unit.INSTANCE;
        }
    }

    public final WebViewDialogFragment this$0;
    public final int $r8$classId;
}
