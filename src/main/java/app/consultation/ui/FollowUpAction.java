/*
 * Turns a follow-up screen action code into a no-argument callback bound to the activity. Code 0
 * builds a route argument from the intent's follow-up id, and codes 1 and 2 finish the activity
 * with result codes 2 and 3. Any other code just finishes it.
 */
package app.consultation.ui;

import app.utils.ArrayUtils;
import app.route.ArgsRoute;

import com.galvara.consultation.followup.FollowUpActivity;

import kotlin.Unit;

public final class FollowUpAction implements kotlin.jvm.functions.Function0 {
    /**
     * Set once at construction; invoke switches on it on every call.
     */
    public final int action;
    public final FollowUpActivity activity;

    public FollowUpAction(FollowUpActivity followUpActivity, int i) {
        this.action = i;
        this.activity = followUpActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FollowUpActivity followUpActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = FollowUpActivity.stable;
                String stringExtra = followUpActivity.getIntent().getStringExtra("followUpId");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                // A missing followUpId extra becomes an empty string, so the route always gets a
                // one-element list.
                return new ArgsRoute(ArrayUtils.toList(new Object[]{stringExtra}));
            case 1:
                int i2 = FollowUpActivity.stable;
                followUpActivity.setResult(2);
                followUpActivity.finish();
                return unit;
            case 2:
                int i3 = FollowUpActivity.stable;
                followUpActivity.setResult(3);
                followUpActivity.finish();
                return unit;
            case 3:
                followUpActivity.finish();
                return unit;
            default:
                followUpActivity.finish();
                return unit;
        }
    }
}
