/*
 * One-argument callback bound to a BaseActivity that drives its loading dialogs by kind and
 * returns Unit. Kind 0 shows the loading dialog with the String argument and kind 1 dismisses it.
 * Kind 2 fills the long-loading dialog in dataStore from a LongLoadingComponent and shows it as
 * "loadingLongEvent", and any other kind dismisses that dialog.
 */
package app.coroutines2;

import com.galvara.core.model.payment.LongLoadingComponent;

import app.DateStringUtils;

import kotlin.Unit;

import I8.k;

public final class LoadingDialogAction implements k {
    public final BaseActivity f$0;
    public final int kind;

    public LoadingDialogAction(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.f$0 = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseActivity this$0 = this.f$0;
                this$0.showLoadingDialog((String) obj);
                return Unit.INSTANCE;
            case 1:
                BaseActivity this$02 = this.f$0;
                this$02.dismissLoadingDialog();
                return Unit.INSTANCE;
            case 2:
                LongLoadingComponent it = (LongLoadingComponent) obj;
                BaseActivity this$03 = this.f$0;
                // Title and description are copied only when present and accepted by isNotEmpty. A
                // null component leaves the dialog's earlier text in place, and the dialog is
                // shown anyway.
                if (it != null && it.getTitle() != null && DateStringUtils.isNotEmpty(it.getTitle())) {
                    this$03.dataStore.setTitle(it.getTitle());
                }
                if (it != null && it.getDescription() != null && DateStringUtils.isNotEmpty(it.getDescription())) {
                    this$03.dataStore.setDescription(it.getDescription());
                }
                this$03.dataStore.show(this$03.getSupportFragmentManager().beginTransaction(), "loadingLongEvent");
                return Unit.INSTANCE;
            default:
                BaseActivity this$04 = this.f$0;
                try {
                    // Any exception from dismiss is printed and dropped, so a failed dismiss never
                    // reaches the caller.
                    this$04.dataStore.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
