/*
 * A Function0 whose invoke result is chosen by the int kind fixed at construction. Kinds 0 to 19,
 * except 14, read a static field of another class and return E_2.a. Kind 14 returns a new d, kind
 * 20 a new LinkedHashMap, and kinds 21 and 22 a new ArrayList. Kinds 23 to 28 return values from
 * static calls on AndroidX classes. Any other kind, including negatives, falls to the default
 * branch, which calls TriggerBasedInvalidationTracker.b().
 */
package app.payment.checkout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.room.TriggerBasedInvalidationTracker;

import app.appointment.tutorial.BillingReflectionHelper;
import app.doctor.appointment.MeetDoctorFragment;
import app.profile.ProfileFragment;
import app.webapp.WebViewDialogFragment;

import com.galvara.payment.ui.DefaultCheckOutFragment;
import com.galvara.payment.ui.DeliveryInformationFragment;
import com.galvara.payment.ui.PayWithPromptPayFragment;
import com.galvara.payment.ui.PaymentChannelsFragment;
import com.galvara.payment.ui.PaymentSuccessFragment;
import com.galvara.payment.ui.PaymentTrueMoneyFragment;
import com.galvara.payment.ui.PaymentVerificationPollFragment;
import com.galvara.payment.ui.SelectLocationFragment;
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment;
import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment;
import com.galvara.payment.view.SelectableLocationSectionView;
import com.galvara.privilege.ui.UserPrivilegeListFragment;
import com.galvara.search.ui.DoctorSearchResultFragment;
import com.galvara.webapp.ui.InAppWebActivity;
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity;
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity;

import h8.d;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import u8.E_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DefaultValueSupplier implements Function0 {

    /**
     * Never changes after construction, so one instance takes the same branch on every call.
     */
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Read before the switch so that each side-effect-only branch can return the same value.
        E_2 unit = E_2.a;
        // most cases only touch a static field of another class and return the unit value
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 9 read delegatedProperties from the payment UI classes in turn.
                KProperty[] properties = DefaultCheckOutFragment.delegatedProperties;
                return unit;
            }
            case 1: {
                KProperty[] properties = DeliveryInformationFragment.delegatedProperties;
                return unit;
            }
            case 2: {
                KProperty[] properties = PayWithPromptPayFragment.delegatedProperties;
                return unit;
            }
            case 3: {
                KProperty[] properties = PaymentChannelsFragment.delegatedProperties;
                return unit;
            }
            case 4: {
                KProperty[] properties = PaymentSuccessFragment.delegatedProperties;
                return unit;
            }
            case 5: {
                KProperty[] properties = PaymentTrueMoneyFragment.delegatedProperties;
                return unit;
            }
            case 6: {
                KProperty[] properties = PaymentVerificationPollFragment.delegatedProperties;
                return unit;
            }
            case 7: {
                KProperty[] properties = SelectLocationFragment.delegatedProperties;
                return unit;
            }
            case 8: {
                KProperty[] properties = ManageDeliveryInformationFragment.delegatedProperties;
                return unit;
            }
            case 9: {
                KProperty[] properties = ManageCardDetailsFragment.delegatedProperties;
                return unit;
            }
            case 10: {
                // Kinds 10, 11, 16 and 19 read an int named initToken instead of a property array.
                int token = SelectableLocationSectionView.initToken;
                return unit;
            }
            case 11: {
                int token = MeetDoctorActivity.initToken;
                return unit;
            }
            case 12: {
                KProperty[] properties = MeetDoctorFragment.delegatedProperties;
                return unit;
            }
            case 13: {
                KProperty[] properties = UserPrivilegeListFragment.delegatedProperties;
                return unit;
            }
            case 14: {
                // A fresh d is made on each call, so two invocations never share the instance.
                return new d();
            }
            case 15: {
                KProperty[] properties = ProfileFragment.delegatedProperties;
                return unit;
            }
            case 16: {
                int token = PrivacySettingActivity.initToken;
                return unit;
            }
            case 17: {
                KProperty[] properties = DoctorSearchResultFragment.delegatedProperties;
                return unit;
            }
            case 18: {
                // Kind 18 reads the Companion field rather than delegatedProperties.
                BillingReflectionHelper billingReflectionHelper = WebViewDialogFragment.Companion;
                return unit;
            }
            case 19: {
                int token = InAppWebActivity.initToken;
                return unit;
            }
            case 20: {
                // Kinds 20 to 22 return a new mutable collection on each call, so every invocation
                // gets an independent container; kinds 21 and 22 give identical results.
                return new LinkedHashMap();
            }
            case 21: {
                return new ArrayList();
            }
            case 22: {
                return new ArrayList();
            }
            case 23: {
                // Kinds 23 to 28 return whatever these static methods produce. Kinds 26 and 27
                // call different methods on the same class, c and b.
                return ViewModelLazy.a();
            }
            case 24: {
                return LocalLifecycleOwnerKt.a();
            }
            case 25: {
                return LocalViewModelStoreOwner.a();
            }
            case 26: {
                return NavBackStackEntryImpl.c();
            }
            case 27: {
                return NavBackStackEntryImpl.b();
            }
            case 28: {
                return TriggerBasedInvalidationTracker.e();
            }
            default: {
                // Reached by kind 29 and by any value outside 0 to 28, for example -1 or 100.
                return TriggerBasedInvalidationTracker.b();
            }
        }
    }
}
