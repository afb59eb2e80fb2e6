/*
 * When invoked as a no-argument function, runs one of three activity actions chosen by an int
 * code, and always returns Unit.
 */
package app.home2;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.galvara.webapp.ui.InAppWebActivity;
import com.weldalia.elrotra.core.ui.CoreActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoreActionInvoker implements Function0 {
    /**
     * 0 opens the in-app web page, 1 selects the profile tab, and every other value reloads banner
     * content.
     */
    public final int action;
    public final CoreActivity activity;

    public CoreActionInvoker(CoreActivity coreActivity, int i) {
        this.action = i;
        this.activity = coreActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoreActivity coreActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = CoreActivity.INITIAL_INDEX;
                // The page path is the current locale's language code, so a locale with language
                // en gives /en followed by the Android platform query.
                String str = "https://health-app.example/" + coreActivity.getCurrentLocale().getLanguage() + "?platform=Android-mobile";
                Intent intent = new Intent(coreActivity, (Class<?>) InAppWebActivity.class);
                intent.putExtra("url-extra", str);
                // The web screen opens with its toolbar turned off.
                intent.putExtra("is-enable-toolbar-extra", false);
                coreActivity.launchWebIntent(intent);
                break;
            case 1:
                int i11 = CoreActivity.INITIAL_INDEX;
                coreActivity.getBinding().bottomNav.setSelectedItemId(R.id.profile);
                break;
            default:
                int i12 = CoreActivity.INITIAL_INDEX;
                NavigationViewModel viewModel = coreActivity.getViewModel();
                viewModel.getClass();
                // Passes the view model's scope and a ReloadBannerContent built from the activity
                // and the view model to E_2.m.
                ca.E_2.m(ViewModelKt.getViewModelScope(viewModel), null, null, new ReloadBannerContent(coreActivity, viewModel, null), 3);
                break;
        }
        return unit;
    }
}
