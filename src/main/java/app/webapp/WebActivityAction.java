/*
 * Zero-argument callback for InAppWebActivity whose action is picked by $r8$classId. Most ids
 * finish the activity after setting a result code: 101 for ids 1, 4 and 5, 403 for id 3, and 200
 * for any id not listed. Id 0 finishes without setting a code. Id 2 instead asks the
 * UserSessionViewModel whether to close, sending CloseEvent if so and otherwise launching a
 * SessionTokenTask.
 */
package app.webapp;

import com.galvara.webapp.ui.InAppWebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines2.BaseViewModel;

public final class WebActivityAction implements Function0 {

    public WebActivityAction(InAppWebActivity inappwebactivity, int classId) {
        super();
        this.this$0 = inappwebactivity;
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        Unit obj = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                int i = InAppWebActivity.stableFlags;
                this.this$0.finish();
                return obj;
            case 1:
                int j = InAppWebActivity.stableFlags;
                // setResult runs before finish so the code is delivered to the caller when the
                // activity closes.
                this.this$0.setResult(101);
                this.this$0.finish();
                return obj;
            case 2:
                int k = InAppWebActivity.stableFlags;
                UserSessionViewModel usersessionviewmodel = this.this$0.getUserSessionViewModel();
                if (usersessionviewmodel.shouldClose()) {
                    usersessionviewmodel.sendEvent(CloseEvent.INSTANCE);
                } else {
                    BaseViewModel.launchWithMessage(usersessionviewmodel, new SessionTokenTask(usersessionviewmodel, null));
                }
                return obj;
            case 3:
                int l = InAppWebActivity.stableFlags;
                this.this$0.setResult(403);
                this.this$0.finish();
                return obj;
            case 4:
                int m = InAppWebActivity.stableFlags;
                this.this$0.setResult(101);
                this.this$0.finish();
                return obj;
            case 5:
                int n = InAppWebActivity.stableFlags;
                this.this$0.setResult(101);
                this.this$0.finish();
                return obj;
            // Reached for ids above 5 and for negative ids alike.
            default:
                int p = InAppWebActivity.stableFlags;
                this.this$0.setResult(200);
                this.this$0.finish();
                return obj;
        }
    }

    public final InAppWebActivity this$0;
    public final int $r8$classId;
}
