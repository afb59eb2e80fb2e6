/*
 * Dialog click listener whose behavior depends on kind. Kind 0 reads a static int from
 * IntegrationValidatorDialogRowItem, kind 1 does nothing, and any other kind reads
 * ProfileFragment.delegatedProperties and dismisses the dialog.
 */
package app.dialogs;

import app.profile.ProfileFragment;

import P8.x_2;

import android.content.DialogInterface;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

public final class ValidatorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ValidatorDialogClickListener(int kind) {
        this.kind = kind;
    }

    private final void onDismiss(DialogInterface dialog, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0 and 1 end without touching the dialog, so the button index i is never used.
        switch (this.kind) {
            case 0: {
                int rowItemToken = IntegrationValidatorDialogRowItem.a;
                return;
            }
            case 1:
                break;
            default: {
                x_2[] properties = ProfileFragment.delegatedProperties;
                // Only the default branch calls dismiss explicitly.
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
