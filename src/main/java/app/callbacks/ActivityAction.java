/*
 * A no-argument callback bound to one activity, with its behaviour picked by an integer kind fixed
 * at construction. Invoking it does one of three things: it opens an in-app web page for the
 * activity's language, it switches the bottom navigation to a fixed item, or it passes the view
 * model's scope and a new LaunchActivityCoroutine to rc.E_2.m. Every branch returns Unit.
 */
package app.callbacks;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.galvara.webapp.ui.InAppWebActivity;
import com.weldalia.elrotra.core.ui.CoreActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int kind;
    public final CoreActivity activity;

    public ActivityAction(CoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Builds the page address from a fixed base, the locale's language code and a platform
            // query. For example, language "en" ends the address with
            // "en?platform=Android-mobile". The toolbar extra is set to false for this page.
            case 0:
                int i = CoreActivity.INITIAL_VALUE;
                StringBuilder url = new StringBuilder();
                url.append("https://webapp.example/");
                url.append(activity.getCurrentLocale().getLanguage());
                url.append("?platform=Android-mobile");
                String string = url.toString();
                Intent intent = new Intent(activity, InAppWebActivity.class);
                intent.putExtra("url-extra", string);
                intent.putExtra("is-enable-toolbar-extra", false);
                activity.startWebIntent(intent);
                return unit;

            case 1:
                int i2 = CoreActivity.INITIAL_VALUE;
                activity.getBinding().bottomNavigation.setSelectedItemId(2131363020);
                return unit;

            // Every kind other than 0 and 1 runs this branch, so an unexpected kind never fails
            // here.
            default:
                int i3 = CoreActivity.INITIAL_VALUE;
                NavigationViewModel viewModel = activity.getViewModel();
                rc.E_2.m(ViewModelKt.getViewModelScope(viewModel), null, null, new LaunchActivityCoroutine(activity, viewModel, null), 3);
                return unit;
        }
    }
}
