/*
 * Click listener bound to one privilege model. On a click it hands that model to the onItemClick
 * callback of the employee benefit view holder.
 */
package app.privilege.ui;

import android.view.View;

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel;

public final class PrivilegeClickListener implements View.OnClickListener {

    /**
     * Picks a switch branch in onClick. Values below 0 or above 5 fall to the default branch.
     */
    public final int kind;

    /**
     * Its onItemClick field is read when the click happens, not when this listener is built.
     */
    public final LegacyEmployeeBenefitViewHolder listener;

    /**
     * The same model instance is passed to the callback on every click.
     */
    public final UserPrivilegeUIModel model;

    public PrivilegeClickListener(
        final LegacyEmployeeBenefitViewHolder listener,
        final UserPrivilegeUIModel model,
        final int kind
    ) {
        this.kind = kind;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        // Every kind forwards the click to the same handler
        switch (kind) {
            case 0:
                listener.onItemClick.invoke(model);
                return;
            case 1:
                listener.onItemClick.invoke(model);
                return;
            case 2:
                listener.onItemClick.invoke(model);
                return;
            case 3:
                listener.onItemClick.invoke(model);
                return;
            case 4:
                listener.onItemClick.invoke(model);
                return;
            case 5:
                listener.onItemClick.invoke(model);
                return;
            default:
                listener.onItemClick.invoke(model);
                return;
        }
    }
}
