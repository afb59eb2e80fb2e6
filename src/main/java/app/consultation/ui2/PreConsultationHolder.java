/*
 * View model that only carries a mutable PreConsultationModel and adds no behaviour.
 */
package app.consultation.ui2;

import app.coroutines2.BaseViewModel;

import com.galvara.core.model.consultation.PreConsultationModel;

public final class PreConsultationHolder extends BaseViewModel {
    public PreConsultationModel consultationModel;
}
