/*
 * Lists the operations an implementer offers to web-view code: navigation and closing, opening
 * native screens such as doctor search, articles and profiles, checkout and privilege flows that
 * take model objects, and a few requests answered through string callbacks. Every member is an
 * abstract void method, so results reach the caller only through side effects or those callback
 * arguments.
 */
package com.galvara.webapp.utils;

import com.galvara.core.model.consultation.PreConsultationModel;
import com.galvara.core.model.payment.RequestCheckOutParams;
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam;

public interface WebAppCallbacks {

    /**
     * WebPage is nested in DefaultWebViewClient, so implementations depend on that class for the
     * set of pages.
     */
    void navigateToPage(DefaultWebViewClient.WebPage page);

    void finishActivity();

    void exitWebView(boolean hasConfirmDialog);

    void openDoctorSearch(String keyword);

    void openBanner(int bannerId);

    void openArticle(String articleId);

    /**
     * requestAddAddress and requestAuthentication take both a callback and a fallback string,
     * while scanGarraNorQr takes only a callback.
     */
    void requestAddAddress(String callback, String fallback);

    void checkoutFollowUp(RequestCheckOutParams requestCheckOutParams);

    void checkoutOrder(RequestCheckOutParams requestCheckOutParams);

    void launchPrivilege(PrivilegeLaunchingParam privilegeLaunchingParam);

    void viewPdf(String url);

    void showAllMenu();

    void scanGarraNorQr(String callback);

    void showConsultation(PreConsultationModel preConsultationModel);

    void requestAuthentication(String callback, String fallback);

    void openWebView(String url, boolean isAuthenticationRequired);

    void openSupport();

    void openNsho();

    void openDoctorProfile(String usid);

    void openRegistrationLanding();

    void showUseEKYCModal();

    void openExternalWeb(String url);

    void dialPhoneNumber(String phoneNumber);
}
