/*
 * Click action for the application settings screen. It logs the choice, then acts on the held
 * activity according to caseIndex: it closes the screen, switches the app locale to Thai or
 * English, or opens privacy settings, the privacy policy, or the terms and conditions. Each branch
 * returns Unit.
 */
package app.settings;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity;
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity;
import com.weldalia.elrotra.view.agreementview.AgreementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplicationSettingAction implements Function0 {
    /**
     * Values 0 to 4 pick a specific action; any other value, including a negative one, opens the
     * terms and conditions.
     */
    public final int caseIndex;
    public final ApplicationSettingActivity activity;

    public ApplicationSettingAction(ApplicationSettingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                activity.getLogger().log("[ApplicationSettingActivity] Click Back Button");
                // Closes the settings screen, which acts as the back action.
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                activity.getLogger().log("[ApplicationSettingActivity] changing app language to Thai");
                // Sets the per-app locale through AppCompat, which may recreate running
                // activities; onLanguageChanged then lets the screen react.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("th"));
                activity.onLanguageChanged();
                return Unit.INSTANCE;
            case 2:
                activity.getLogger().log("[ApplicationSettingActivity] changing app language to English");
                // Same as the Thai branch but with the "en" language tag.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"));
                activity.onLanguageChanged();
                return Unit.INSTANCE;
            case 3:
                activity.getLogger().log("[ApplicationSettingActivity] clicking privacy setting menu");
                // Opens the privacy settings screen without any extras.
                activity.startActivity(new Intent(activity, PrivacySettingActivity.class));
                return Unit.INSTANCE;
            case 4: {
                activity.getLogger().log("[ApplicationSettingActivity] clicking privacy agreement menu");
                Intent intent = new Intent(activity, AgreementActivity.class);
                // The "KEY-REQUEST-POLICY" value in AGREEMENT-VIEW-EXTRA is the only difference
                // between this branch and the default one.
                intent.putExtra("AGREEMENT-VIEW-EXTRA", "KEY-REQUEST-POLICY");
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                activity.getLogger().log("[ApplicationSettingActivity] clicking term and condition menu");
                Intent intent = new Intent(activity, AgreementActivity.class);
                // The default branch sends "KEY-TERM-AND-CONDITION" to the same AgreementActivity.
                intent.putExtra("AGREEMENT-VIEW-EXTRA", "KEY-TERM-AND-CONDITION");
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
