/*
 * Provides a no-argument function whose stored selector chooses one of thirty behaviours, with no
 * other state. Selectors 0 to 9 and 14 return the result of a static call on another class, 15 and
 * 16 return enum serializers built from a name and the enum's values, and most remaining numbered
 * cases touch a static field of a fragment or activity class and return UnitValue.INSTANCE, which
 * 18 returns directly. Any selector outside 0 to 28 returns EmptyValue.INSTANCE.
 */
package androidx.room;

import functions.NoArgFunction;

import reflect.PropertyReference;

import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.coroutines2.BaseActivity;

import common.UnitValue;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.galvara.consultation.ui.ChatDialogFragment;
import com.galvara.consultation.ui.ChatFragment;
import com.galvara.consultation.ui.LobbyFragment;
import com.galvara.consultation.ui.VideoVoiceFragment;
import com.galvara.doctor.ui.SymptomGatheringFragment;
import com.galvara.iam.ui.ForgotPINPhoneOTPVerificationFragment;
import com.galvara.iam.ui.LoginFragment;
import com.galvara.iam.ui.MainTermAndConditionFragment;
import com.galvara.iam.ui.PersonalInfoRegistrationFragment;
import com.galvara.iam.ui.PinFragment;
import com.galvara.iam.ui.RegisterOTPVerificationFragment;
import com.galvara.legal.ui.consent.ConsentsFragment;
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity;
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity;
import com.twilio.conversations.MediaUploadListenerBuilder;

import date.WeekDay;
import date.Month;

import serialization.EnumSerializers;

import state.EmptyValue;

public final class g implements NoArgFunction {
    // Selects which of the merged bodies runs.
    public final int a;

    /**
     * The constructor takes only the selector and does not check it, so an out-of-range kind is
     * accepted and only shows up as the default branch on invoke.
     */
    public g(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        // Fetched once before the switch so every unit-returning case hands back this same
        // singleton.
        UnitValue unit = UnitValue.INSTANCE;
        // The unused static reads below only trigger class initialization.
        switch (this.a) {
            case 0:
                return TriggerBasedInvalidationTracker.a();
            case 1:
                return TriggerBasedInvalidationTracker.f();
            case 2:
                return TriggerBasedInvalidationTracker.d();
            case 3:
                return SavedStateRegistryImpl.b();
            case 4:
                return FrameworkSQLiteDatabase.g();
            case 5:
                return FrameworkSQLiteDatabase.a();
            case 6:
                return CrashlyticsWorkers.Companion.c();
            case 7:
                return CrashlyticsWorkers.Companion.a();
            case 8:
                return CrashlyticsWorkers.Companion.b();
            case 9:
                return MediaUploadListenerBuilder.a();
            case 10:
                // Cases 11 to 13, 17 and 19 to 28 repeat this shape with other classes and return
                // the shared unit, so callers cannot tell those branches apart by result.
                PropertyReference[] chatDialogProperties = ChatDialogFragment.delegatedProperties;
                return unit;
            case 11:
                PropertyReference[] chatProperties = ChatFragment.bindingProperties;
                return unit;
            case 12:
                PropertyReference[] lobbyProperties = LobbyFragment.bindingDelegates;
                return unit;
            case 13:
                PropertyReference[] videoVoiceProperties = VideoVoiceFragment.bindingProperties;
                return unit;
            case 14:
                return AppsFlyerLib.getInstance();
            case 15:
                // WeekDay.values() yields a new array in declaration order on each call, so every
                // invoke with selector 15 passes a fresh copy along with the unchanged string.
                return EnumSerializers.createEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            case 16:
                // Same construction as case 15 for Month; nothing here caches the result, so
                // repeated invokes call createEnumSerializer again.
                return EnumSerializers.createEnumSerializer("io.ktor.util.date.Month", Month.values());
            case 17:
                int initialValue = BaseActivity.INITIAL_VALUE;
                return unit;
            // Returns unit without touching any other class, unlike its neighbouring cases.
            case 18:
                return unit;
            case 19:
                PropertyReference[] symptomProperties = SymptomGatheringFragment.bindingProperties;
                return unit;
            case 20:
                // Int reads in cases 17, 20 and 21 are discarded like the array reads; the values
                // themselves play no part in the result.
                int defaultInt = NSHOLandingActivity.DEFAULT_INT;
                return unit;
            case 21:
                int initialIndex = StarterScreenActivity.initialIndex;
                return unit;
            case 22:
                PropertyReference[] forgotPinProperties = ForgotPINPhoneOTPVerificationFragment.propertyDelegates;
                return unit;
            case 23:
                PropertyReference[] loginProperties = LoginFragment.propertyDelegates;
                return unit;
            case 24:
                PropertyReference[] termProperties = MainTermAndConditionFragment.bindingProperties;
                return unit;
            case 25:
                PropertyReference[] personalInfoProperties = PersonalInfoRegistrationFragment.bindingProperties;
                return unit;
            case 26:
                PropertyReference[] pinProperties = PinFragment.bindingProperties;
                return unit;
            case 27:
                PropertyReference[] registerOtpProperties = RegisterOTPVerificationFragment.delegatedProperties;
                return unit;
            case 28:
                PropertyReference[] consentProperties = ConsentsFragment.properties;
                return unit;
            // Reached for any selector below 0 or above 28, returning a different singleton from
            // the unit used by the numbered cases.
            default:
                return EmptyValue.INSTANCE;
        }
    }
}
