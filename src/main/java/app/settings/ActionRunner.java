/*
 * Zero-argument action that runs one of four behaviours chosen by actionIndex, casting receiver,
 * payload and target to the types that branch needs. Index 0 opens ConsentDetailActivity for a
 * consent. Indexes 1 and 2 return the result of a delegated helper call. Any other index fills a
 * caller-supplied Intent for an in-app web view, adding a title, a toolbar flag and a URL built
 * from the auth token, UTM data, platform and language, then starts it for a result. The fields
 * are fixed at construction, so a wrong object type fails with ClassCastException only when invoke
 * runs.
 */
package app.settings;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;
import androidx.room.BaseRoomConnectionManager;

import app.DateStringUtils;
import app.home2.LaunchInAppWebView;

import com.galvara.core.configuration.UTMData;
import com.galvara.legal.model.consent.ConsentDataUserUIModel;
import com.galvara.legal.ui.consent.ConsentDetailActivity;
import com.weldalia.elrotra.core.ui.CoreActivity;
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity;
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 takes the web view branch.
     */
    public final int actionIndex;
    public final Object receiver;
    public final Object payload;
    public final Object target;

    public ActionRunner(Object receiver, int actionIndex, Object payload, Object target) {
        this.actionIndex = actionIndex;
        this.receiver = receiver;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        Object target = this.target;
        switch (this.actionIndex) {
            case 0: {
                int stability = PrivacySettingActivity.stability;
                // The Intent gets its context from the menu view in receiver, but the activity
                // held in target starts it.
                Intent intent = new Intent(((ProfileMenuItemView) receiver).getContext(), ConsentDetailActivity.class);
                // Passes the consent id under "consent-id-extra".
                intent.putExtra("consent-id-extra", ((ConsentDataUserUIModel) payload).getConsentId());
                ((PrivacySettingActivity) target).startActivity(intent);
                return unit;
            }
            case 1:
                Function0 action = (Function0) target;
                // Returns whatever DropUnlessLifecycleKt.a returns instead of Unit.
                return DropUnlessLifecycleKt.a((LifecycleOwner) receiver, (Lifecycle.State) payload, action);
            case 2:
                // Returns whatever DriverWrapper.a returns for the connection manager, driver
                // wrapper and string.
                return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) receiver,
                        (BaseRoomConnectionManager.DriverWrapper) payload, (String) target);
            default: {
                int stability = CoreActivity.stability;
                LaunchInAppWebView webViewAction = (LaunchInAppWebView) target;
                String title = webViewAction.title;
                // In this branch receiver is an Intent the caller has already built; the code here
                // only adds extras to it and starts it.
                Intent intent = (Intent) receiver;
                intent.putExtra("title-extra", title);
                intent.putExtra("is-enable-toolbar-extra", webViewAction.isToolbarEnabled);
                StringBuilder urlBuilder = new StringBuilder()
                        .append(DateStringUtils.withQuerySeparator(webViewAction.url)).append("t=");
                CoreActivity activity = (CoreActivity) payload;
                // The same token from getTokenManager is sent three times, as t,
                // galvara_auth_token and auth_token.
                StringBuilder afterTokens = urlBuilder.append(activity.getTokenManager().getToken())
                        .append("&galvara_auth_token=").append(activity.getTokenManager().getToken())
                        .append("&auth_token=").append(activity.getTokenManager().getToken())
                        .append("&utm_medium=");
                // UTM data is read again for each parameter. A null UTMData or a null field
                // appends nothing, giving for example "&utm_medium=&utm_source=".
                UTMData utmData = activity.getConfigurationManager().getUtmData();
                // Starts empty, so when there is no campaign, utm_campaign is left blank.
                String campaign = "";
                String utmMedium;
                if (utmData == null || (utmMedium = utmData.getUtmMedium()) == null) {
                    utmMedium = "";
                }
                StringBuilder afterMedium = afterTokens.append(utmMedium).append("&utm_source=");
                UTMData sourceUtmData = activity.getConfigurationManager().getUtmData();
                String utmSource;
                if (sourceUtmData == null || (utmSource = sourceUtmData.getUtmSource()) == null) {
                    utmSource = "";
                }
                StringBuilder afterSource = afterMedium.append(utmSource).append("&utm_campaign=");
                UTMData campaignUtmData = activity.getConfigurationManager().getUtmData();
                if (campaignUtmData != null) {
                    String utmCampaign = campaignUtmData.getUtmCampaign();
                    if (utmCampaign != null) {
                        campaign = utmCampaign;
                    }
                }
                // The finished URL ends with platform=Android-mobile and the app locale's language
                // code, for example "&language=th".
                intent.putExtra("url-extra",
                        afterSource.append(campaign).append("&platform=Android-mobile&language=")
                        .append(activity.getAppLocale().getLanguage()).toString());
                // Starts with request code 200, which Android hands back with the result in the
                // activity's result callback.
                activity.startActivityForResult(intent, 200);
                return unit;
            }
        }
    }
}
