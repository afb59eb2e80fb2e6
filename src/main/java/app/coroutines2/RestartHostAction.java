/*
 * Zero-argument callback bound to a BaseDialogFragment that returns Unit. Kinds 0 and 1 call its
 * onPostCreate. Any other kind resets the view model, starts the app's launcher activity in a
 * cleared task, and then removes the hosting activity's task.
 */
package app.coroutines2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import I8.a_2;

public final class RestartHostAction implements a_2 {
    public final BaseDialogFragment f$0;
    public final int kind;

    public RestartHostAction(BaseDialogFragment baseDialogFragment, int i) {
        this.kind = i;
        this.f$0 = baseDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = this.f$0;
                baseDialogFragment.onPostCreate();
                return Unit.INSTANCE;
            case 1:
                BaseDialogFragment baseDialogFragment2 = this.f$0;
                baseDialogFragment2.onPostCreate();
                return Unit.INSTANCE;
            default:
                BaseDialogFragment this$0 = this.f$0;
                this$0.getViewModel().reset();
                // requireContext throws IllegalStateException when the fragment is detached, so
                // this kind must run while it is attached.
                Context context = this$0.requireContext();
                Intent launchIntent = this$0.requireContext().getPackageManager().getLaunchIntentForPackage(this$0.requireContext().getPackageName());
                // The restart intent comes from the launcher intent of the app's own package. When
                // that intent is missing, a null component is passed.
                Intent restartIntent = Intent.makeRestartActivityTask(launchIntent != null ? launchIntent.getComponent() : null);
                // setPackage limits resolution of the restart intent to this app's own package.
                restartIntent.setPackage(this$0.requireContext().getPackageName());
                context.startActivity(restartIntent);
                Activity activity = this$0.getActivity();
                // getActivity is null once the fragment has left its activity. The restart is then
                // still started, but the old task stays.
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
                return Unit.INSTANCE;
        }
    }
}
