/*
 * Reads the tutorials config from PreferenceStore, sets its book-appointment flag to true and
 * saves it back; the read-modify-write keeps the config's other values as they were.
 */
package app.appointment.tutorial;

import app.PreferenceStore;

import com.galvara.core.model.tutorials.TutorialsConfigModel;

import tutorial.ui.TutorialController;

public final class BookAppointmentTutorial extends TutorialController {

    @Override
    public final void updateConfig() {
        TutorialsConfigModel config = PreferenceStore.INSTANCE.getTutorialsConfig();
        config.setBookAppointment(true);
        PreferenceStore.INSTANCE.saveTutorialsConfig(config);
    }
}
