/*
 * One-argument callback bound to a BaseBottomSheetDialog that shows and hides its loading dialogs
 * by kind, returning Unit each time. Kind 0 shows loadingDialog under the tag "loading" with an
 * optional message, and kind 1 dismisses it. Kind 2 copies title and description from a
 * LongLoadingComponent into the dialog in dataStore and shows it as "loadingLongEvent", and any
 * other kind dismisses that dialog. Fragment work goes through requireFragmentManager, which
 * throws IllegalStateException when the sheet has no fragment manager, so these kinds must run
 * while it is attached.
 */
package app.coroutines2;

import androidx.fragment.app.Fragment;

import com.galvara.core.model.payment.LongLoadingComponent;

import app.DateStringUtils;

import app.dialog2.LoadingDialogFragment;

import kotlin.Unit;

import I8.k;

public final class LoadingFragmentAction implements k {
    public final BaseBottomSheetDialog f$0;
    public final int kind;

    public LoadingFragmentAction(BaseBottomSheetDialog baseBottomSheetDialog, int i) {
        this.kind = i;
        this.f$0 = baseBottomSheetDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseBottomSheetDialog baseBottomSheetDialog = this.f$0;
                String message = (String) obj;
                try {
                    // The tag lookup finds any fragment added as "loading" in this manager, not
                    // only loadingDialog. Any such fragment therefore blocks a second show.
                    Fragment addedFragment = baseBottomSheetDialog.requireFragmentManager().findFragmentByTag("loading");
                    // Skip when a loading dialog is already shown.
                    if (addedFragment == null || !addedFragment.isAdded()) {
                        boolean hasMessage = DateStringUtils.isNotEmpty(message);
                        LoadingDialogFragment dialog = baseBottomSheetDialog.loadingDialog;
                        // When isNotEmpty rejects the message, the dialog keeps whatever
                        // description it already had.
                        if (hasMessage) {
                            dialog.setDescription(message);
                        }
                        // Both isAdded and isVisible are checked, so a repeat call while the
                        // dialog is attached does not show it twice. Showing it twice would throw.
                        if (dialog != null && !dialog.isAdded() && !dialog.isVisible()) {
                            dialog.show(baseBottomSheetDialog.requireFragmentManager().beginTransaction(), "loading");
                        }
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException, for instance from requireFragmentManager on a
                    // detached sheet, is printed and the dialog is dismissed as a fallback. That
                    // dismiss has its own guard, so a second failure is only printed.
                    e.printStackTrace();
                    try {
                        baseBottomSheetDialog.loadingDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                BaseBottomSheetDialog baseBottomSheetDialog2 = this.f$0;
                try {
                    // Any exception from dismiss is printed and dropped, so a failed dismiss never
                    // reaches the caller.
                    baseBottomSheetDialog2.loadingDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return Unit.INSTANCE;
            case 2:
                LongLoadingComponent it = (LongLoadingComponent) obj;
                BaseBottomSheetDialog baseBottomSheetDialog3 = this.f$0;
                // Title and description are copied only when present and accepted by isNotEmpty. A
                // null component still leads to the show below with the dialog's earlier text.
                if (it != null && it.getTitle() != null && DateStringUtils.isNotEmpty(it.getTitle())) {
                    baseBottomSheetDialog3.dataStore.setTitle(it.getTitle());
                }
                if (it != null && it.getDescription() != null && DateStringUtils.isNotEmpty(it.getDescription())) {
                    baseBottomSheetDialog3.dataStore.setDescription(it.getDescription());
                }
                // Unlike kind 0, this show has no catch, so an exception from
                // requireFragmentManager or show reaches the caller.
                baseBottomSheetDialog3.dataStore.show(baseBottomSheetDialog3.requireFragmentManager().beginTransaction(), "loadingLongEvent");
                return Unit.INSTANCE;
            default:
                BaseBottomSheetDialog baseBottomSheetDialog4 = this.f$0;
                try {
                    // Errors from dismissing the long-loading dialog are printed and dropped
                    // rather than propagated.
                    baseBottomSheetDialog4.dataStore.dismiss();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
