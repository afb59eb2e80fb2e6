package com.galvara.webapp.utils;

import com.galvara.core.model.consultation.PreConsultationModel;
import com.galvara.core.model.payment.RequestCheckOutParams;
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam;

/**
 * Callbacks the web-app layer invokes on its host. Every method is abstract, so each
 * implementation must provide all of them, including checkout, privilege launch and consultation,
 * even where a screen uses only a few.
 */
public interface WebAppCallbacks {

    void setClientListener(DefaultWebViewClient.WebPage page);

    void finishActivity();

    void setLoading(boolean loading);

    void handleError(String error);

    void openBanner(int bannerId);

    void openPage(String url);

    void evaluateScript(String script, String webAppVersion);

    void startCheckout(RequestCheckOutParams requestCheckOutParams);

    void completeCheckout(RequestCheckOutParams requestCheckOutParams);

    void launchPrivilege(PrivilegeLaunchingParam privilegeLaunchingParam);

    void showDialog(String message);

    void closeWebView();

    void postMessage(String message);

    void showConsultation(PreConsultationModel preConsultationModel);

    void setCookie(String key, String value);

    void updateStatus(String status, boolean isEnabled);

    void goBack();

    void reload();

    void openLink(String url);

    void openRegistrationLanding();

    void showUseEKYCModal();

    void submitForm(String string);

    void showToast(String message);
}
