/*
 * Marks the stored tutorials config as privileged by reading it from PreferenceStore, setting
 * privilege to true and saving it back.
 */
package app.privilege.tutorial;

import app.PreferenceStore;

import tutorial.ui.TutorialController;

import com.galvara.core.model.tutorials.TutorialsConfigModel;

public final class TutorialPrivilegeTask extends TutorialController {

    @Override
    public final void updateConfig() {
        final TutorialsConfigModel model = PreferenceStore.INSTANCE.getTutorialsConfig();
        model.setPrivilege(true);
        PreferenceStore.INSTANCE.saveTutorialsConfig(model);
    }
}
