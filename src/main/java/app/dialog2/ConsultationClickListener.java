/*
 * Handles clicks inside a ConsultationTypeDialog, with mode choosing the effect. Modes 0, 1 and 2
 * pass VIDEO, VOICE and CHAT to selectType. Any other mode reports the selected type's name
 * through onSelect and then dismisses the dialog.
 */
package app.dialog2;

import android.view.View;
import com.galvara.core.model.consultation.ConsultationType;

public final class ConsultationClickListener implements View.OnClickListener {
    public final int mode;
    public final ConsultationTypeDialog owner;
    public ConsultationClickListener(ConsultationTypeDialog dialog,int arity) {
        this.mode = arity;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any value outside 0 to 2 falls to default and acts as the confirm click.
        switch (this.mode) {
            case 0: {
                owner.selectType(ConsultationType.VIDEO);
                return;
            }
            case 1: {
                ConsultationTypeDialog dialog = owner;
                ConsultationType type = ConsultationType.VOICE;
                dialog.selectType(type);
                return;
            }
            case 2: {
                ConsultationTypeDialog dialog = owner;
                ConsultationType type2 = ConsultationType.CHAT;
                dialog.selectType(type2);
                return;
            }
            default: {
                ConsultationTypeDialog fragment = owner;

                // selectedType is a static field of ConsultationTypeDialog, read from the class
                // and not from owner. name() gives the constant's name, for example VOICE.
                fragment.onSelect.report(ConsultationTypeDialog.selectedType.name());
                fragment.dismiss();
            }
        }
    }
}
