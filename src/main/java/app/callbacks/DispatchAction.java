/*
 * A no-argument callback with three untyped slots whose meaning depends on the integer kind.
 * invoke casts first, second and third to the types that kind expects. Kind 0 fills a web-view
 * intent with a token- and UTM-tagged URL and starts it for a result. Kinds 1 to 6 return whatever
 * one library helper returns. Every other kind opens the consent detail screen. Slots of the wrong
 * types for the kind throw ClassCastException.
 */
package app.callbacks;

import android.content.Intent;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;
import androidx.room.BaseRoomConnectionManager;

import com.galvara.core.configuration.UTMData;
import com.galvara.legal.model.consent.ConsentDataUserUIModel;
import com.galvara.legal.ui.consent.ConsentDetailActivity;
import com.weldalia.elrotra.core.ui.CoreActivity;
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity;
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView;

import app.util.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchAction(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                int i = CoreActivity.INITIAL_VALUE;
                // Kind 0 expects first to be the Intent to launch, second the CoreActivity that
                // supplies the token, UTM data and language, and third the LaunchInAppWebView that
                // gives the title, toolbar flag and page url.
                LaunchInAppWebView launchInAppWebView = (LaunchInAppWebView) third;
                Intent launchIntent = (Intent) first;
                launchIntent.putExtra("title-extra", launchInAppWebView.title);
                launchIntent.putExtra("is-enable-toolbar-extra", launchInAppWebView.isEnableToolbar);

                String str;
                String utm_campaign;
                // The page url goes through DateFormatter.appendQueryDelimiter before any keys are
                // added. The view model's user token is then written three times, under t, a
                // second auth key and auth_token.
                StringBuilder sb2 =  new StringBuilder().append(DateFormatter.appendQueryDelimiter(launchInAppWebView.url)).append("t=").append(((CoreActivity) second).getViewModel().getUserToken())
                        .append("&galvara_auth_token=")
                        .append(((CoreActivity) second).getViewModel().getUserToken())
                        .append("&auth_token=")
                        .append(((CoreActivity) second).getViewModel().getUserToken())
                        .append("&utm_medium=");

                // Each UTM field falls back to an empty string when the UTM data or that field is
                // null, so its key is always written. For example, a missing medium gives
                // "&utm_medium=&utm_source=".
                UTMData utmData = ((CoreActivity) second).getAppStates().getUtmData();
                String utm_medium = "";
                if (utmData != null && (str = utmData.getUtmMedium()) != null) {
                    utm_medium = str;
                }

                StringBuilder sb3 = sb2.append(utm_medium).append("&utm_source=");

                // getUtmData is read again before each field. A null at any single read blanks
                // only that field.
                utmData = ((CoreActivity) second).getAppStates().getUtmData();
                String utm_source = "";
                if (utmData != null && (str = utmData.getUtmSource()) != null) {
                    utm_source = str;
                }

                StringBuilder sb4=sb3.append(utm_source).append("&utm_campaign=");

                utmData = ((CoreActivity) second).getAppStates().getUtmData();
                utm_campaign = "";
                if (utmData != null && (str = utmData.getUtmCampaign()) != null) {
                    utm_campaign = str;
                }

                // Worked example with token T, no UTM data and language en: the text after the
                // delimited url reads
                // "t=T&…=T&auth_token=T&utm_medium=&utm_source=&utm_campaign=&platform=Android-mobile&language=en".
                String str2 = sb4.append(utm_campaign).append("&platform=Android-mobile&language=").append(((CoreActivity) second).getCurrentLocale().getLanguage()).toString();
                launchIntent.putExtra("url-extra", str2);
                ((CoreActivity) second).startActivityForResult(launchIntent, 200);
                return unit;

            // Kinds 1 to 6 do no work of their own. Each casts the three slots to the argument
            // types of one helper and returns that helper's value unchanged.
            case 1:
                return LazyListItemProviderKt.b((State) first, (LazyListState) second, (LazyItemScopeImpl) third);

            case 2:
                return LazyLayoutPagerKt.c((State) first, (State) second, (Function0) third);

            case 3:
                return BringIntoViewResponderNode.a((BringIntoViewResponderNode) first, (LayoutCoordinates) second, (Function0) third);

            case 4:
                return OperationKt.a((Anchor) first, (SlotWriter) second, (OperationErrorContext) third);

            case 5:
                return DropUnlessLifecycleKt.a((LifecycleOwner) first, (Lifecycle.State) second, (Function0) third);

            case 6:
                return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) first, (BaseRoomConnectionManager.DriverWrapper) second, (String) third);

            default:
                // This default branch also catches negative kinds and any kind above 6. first must
                // be the ProfileMenuItemView whose context builds the intent, second the consent
                // model that supplies the id, and third the PrivacySettingActivity that starts it.
                // Unlike kind 0, it does not ask for a result.
                int i1 = PrivacySettingActivity.DEFAULT_FLAG;
                Intent intent = new Intent(((ProfileMenuItemView) first).getContext(), ConsentDetailActivity.class);
                intent.putExtra("consent-id-extra", ((ConsentDataUserUIModel) second).getConsentId());
                ((PrivacySettingActivity) third).startActivity(intent);
                return unit;
        }
    }
}
