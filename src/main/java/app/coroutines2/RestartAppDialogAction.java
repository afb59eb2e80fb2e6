/*
 * Zero-argument callback bound to a BaseDialogFragment2 that returns Unit. Kinds 0 and 1 dismiss
 * the dialog. Any other kind resets the view model, starts the app's launcher activity in a
 * cleared task, then removes the host activity's task.
 */
package app.coroutines2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import I8.a_2;

public final class RestartAppDialogAction implements a_2 {
    public final BaseDialogFragment2 f$0;
    public final int kind;

    public RestartAppDialogAction(BaseDialogFragment2 baseDialogFragment2, int i) {
        this.kind = i;
        this.f$0 = baseDialogFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseDialogFragment2 this$0 = this.f$0;
                this$0.dismiss();
                return Unit.INSTANCE;
            case 1:
                BaseDialogFragment2 this$02 = this.f$0;
                this$02.dismiss();
                return Unit.INSTANCE;
            default:
                BaseDialogFragment2 this$03 = this.f$0;
                this$03.getViewModel().reset();
                // requireContext throws IllegalStateException when the fragment is detached, so
                // the restart kind must run while the dialog is attached.
                Context context = this$03.requireContext();
                Intent launchIntent = this$03.requireContext().getPackageManager().getLaunchIntentForPackage(this$03.requireContext().getPackageName());
                // With no launcher intent for the package, the restart intent is built from a null
                // component.
                Intent restartIntent = Intent.makeRestartActivityTask(launchIntent != null ? launchIntent.getComponent() : null);
                // setPackage limits resolution of the restart intent to this app's own package.
                restartIntent.setPackage(this$03.requireContext().getPackageName());
                context.startActivity(restartIntent);
                Activity activity = this$03.getActivity();
                // getActivity is null once the fragment has left its activity. The restart is then
                // still started, but no task is removed.
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
                return Unit.INSTANCE;
        }
    }
}
