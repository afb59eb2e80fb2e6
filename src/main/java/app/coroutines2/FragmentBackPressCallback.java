/*
 * Back-press handler, enabled from construction, that routes the press by kind. Kind 0 calls
 * onPreSetup on a BaseBottomSheetDialog, kind 1 calls onPostCreate on a BaseDialogFragment, and
 * any other kind takes no action.
 */
package app.coroutines2;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

public final class FragmentBackPressCallback extends OnBackPressedCallback {
    public final Fragment f$0;
    public final int kind;

    /**
     * The fragment's concrete type must fit the kind, or the cast in handleOnBackPressed throws
     * ClassCastException.
     */
    public FragmentBackPressCallback(Fragment fragment, int i) {
        super(true);
        this.kind = i;
        this.f$0 = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((BaseBottomSheetDialog) this.f$0).onPreSetup();
                return;
            case 1:
                ((BaseDialogFragment) this.f$0).onPostCreate();
                return;
            default:
                ((BaseDialogFragment2) this.f$0).getClass();
                return;
        }
    }
}
