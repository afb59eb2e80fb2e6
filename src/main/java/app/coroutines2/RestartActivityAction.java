/*
 * Zero-argument callback bound to a BaseActivity. Kinds 0 and 1 just finish the activity, and any
 * other kind resets its view model and relaunches the app in a fresh task. Each kind returns Unit.
 */
package app.coroutines2;

import android.content.Intent;

import kotlin.Unit;

import I8.a_2;

public final class RestartActivityAction implements a_2 {
    public final BaseActivity f$0;
    public final int kind;

    public RestartActivityAction(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.f$0 = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.f$0;
                baseActivity.finish();
                return Unit.INSTANCE;
            case 1:
                BaseActivity baseActivity2 = this.f$0;
                baseActivity2.finish();
                return Unit.INSTANCE;
            default:
                BaseActivity baseActivity3 = this.f$0;
                // The view model is reset before the restart intent is built and started, so the
                // relaunch begins from reset state.
                baseActivity3.getViewModel().reset();
                // Takes the launcher intent of the app's own package. When there is none,
                // makeRestartActivityTask is given a null component.
                Intent intent = baseActivity3.getPackageManager().getLaunchIntentForPackage(baseActivity3.getPackageName());
                Intent intent2 = Intent.makeRestartActivityTask(intent != null ? intent.getComponent() : null);
                // setPackage limits resolution of the restart intent to this app's own package.
                intent2.setPackage(baseActivity3.getPackageName());
                baseActivity3.startActivity(intent2);
                // Removing the old task after starting the new one keeps the user from navigating
                // back into the previous screens.
                baseActivity3.finishAndRemoveTask();
                return Unit.INSTANCE;
        }
    }
}
