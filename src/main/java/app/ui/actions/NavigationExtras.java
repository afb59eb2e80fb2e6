/*
 * Static helpers that read typed values from intents and bundles, plus two small back-navigation
 * helpers. Each getter passes its key and expected class to the typed getParcelableExtra,
 * getParcelable or getSerializable overload. These return null when the key has no mapping, and
 * the helper returns the value as Object or Serializable, so callers must cast it. The typed
 * overloads exist only from Android API level 33, so these helpers can run only on such devices.
 */
package app.ui.actions;

import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.tabs.FilterType;
import com.galvara.core.model.Instruction;
import com.galvara.core.model.consultation.PreConsultationModel;
import com.galvara.core.model.doctor.AppointmentType;
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel;
import com.galvara.core.model.notification.Notification;
import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam;
import com.galvara.legal.model.consent.AcceptedConsentsNavParam;
import com.galvara.legal.model.consent.RejectedConsentsNavParam;

import java.io.Serializable;

public abstract class NavigationExtras {

    /**
     * Expects a FollowUp payload under its own key. A payload stored under the plain payment key
     * is not found here.
     */
    public static Object getPaymentFollowUpPayload(Intent intent) {
        return intent.getParcelableExtra("launch-payment-followup-payload", CheckOutPayload.FollowUp.class);
    }

    public static Object getPrivilegeParam(Intent intent) {
        return intent.getParcelableExtra("launch-privilege-param", PrivilegeLaunchingParam.class);
    }

    public static Object getAcceptedConsentsParam(Intent intent) {
        return intent.getParcelableExtra("accept-consents-extra", AcceptedConsentsNavParam.class);
    }

    public static Object getRejectedConsentsParam(Intent intent) {
        return intent.getParcelableExtra("reject-consents-extra", RejectedConsentsNavParam.class);
    }

    /**
     * The cast throws ClassCastException unless the object already implements
     * OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Reads the activity tab as a FilterType. The declared return type is Serializable, so callers
     * cast it back to FilterType.
     */
    public static Serializable getActivityTab(Bundle bundle) {
        return bundle.getSerializable("myActivityTab", FilterType.class);
    }

    public static Object getPreConsultationData(Intent intent) {
        return intent.getParcelableExtra("extra-pre-consultation-data", PreConsultationModel.class);
    }

    public static Object getDeepLinkInstruction(Bundle bundle) {
        return bundle.getParcelable("KEY_NAVIGATE_FROM_DEEP_LINK", Instruction.class);
    }

    /**
     * Registers at priority 1000000, far above the default priority 0. Back events are therefore
     * offered to this callback before any callback registered at default priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Serializable getAppointmentType(Bundle bundle) {
        return bundle.getSerializable("appointmentType", AppointmentType.class);
    }

    /**
     * Uses the same model class as the pre-consultation getter but a different key, so an intent
     * filled for one is not read by the other.
     */
    public static Object getLobbyData(Intent intent) {
        return intent.getParcelableExtra("launch-lobby-data", PreConsultationModel.class);
    }

    public static Object getNotificationPayload(Bundle bundle) {
        return bundle.getParcelable("notification-payload", Notification.class);
    }

    /**
     * Expects an Order payload, unlike the follow-up getter, which uses another key and class.
     */
    public static Object getPaymentPayload(Intent intent) {
        return intent.getParcelableExtra("launch-payment-payload", CheckOutPayload.Order.class);
    }

    public static Object getSelectedDateTime(Bundle bundle) {
        return bundle.getParcelable("selected-date-time", SelectedDateTimeModel.class);
    }
}
