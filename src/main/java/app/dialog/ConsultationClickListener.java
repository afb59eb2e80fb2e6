/*
 * Handles clicks in a ConsultationTypeDialog. Actions 0, 1 and 2 select VIDEO, VOICE and CHAT
 * through selectType. Any other value confirms the current choice by passing its name to the
 * sheet's onSelect listener and then dismissing the sheet.
 */
package app.dialog;

import android.view.View;

import com.galvara.core.model.consultation.ConsultationType;

public final class ConsultationClickListener implements View.OnClickListener {

    public final int action;
    public final ConsultationTypeDialog sheet;

    public ConsultationClickListener(ConsultationTypeDialog sheet,
                                     int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // The selection branches only call selectType and leave the sheet open, e.g. action 1
        // calls selectType(VOICE).
        switch (this.action) {

            case 0: {
                ConsultationType type = ConsultationType.VIDEO;
                this.sheet.selectType(type);
                return;
            }
            case 1: {
                ConsultationType type = ConsultationType.VOICE;
                this.sheet.selectType(type);
                return;
            }
            case 2: {
                ConsultationType type = ConsultationType.CHAT;
                this.sheet.selectType(type);
                return;
            }
            default: {
                ConsultationTypeDialog sheet = this.sheet;
                // selectedType is kept in the companion, so it is shared by every
                // ConsultationTypeDialog. The listener gets the enum name, and a null listener throws
                // NullPointerException.
                sheet.getOnSelect().onSelect((ConsultationTypeDialog.Companion.getSelectedType().name()));
                // Dismissal follows the listener call, so if onSelect throws, the sheet stays
                // open.
                sheet.dismiss();
                return;
            }
        }
    }
}
