/*
 * Packs many unrelated callbacks into one class. The integer code a, fixed at construction,
 * decides the branch each interface method takes, so an instance only makes sense for the method
 * its code belongs to. then(Any?) forwards remote-config results, test and apply filter and map
 * reactive stream values, then(Task) forwards messaging task results, and b switches on SDK
 * features. Most feature branches in b follow one pattern: skip when CrashShield.isDisabled
 * reports the feature, read the app settings, fill the feature's static fields, and then set its
 * enabled flag from whether anything was loaded. Any throwable in such a branch is caught and
 * given to CrashShield.handleThrowable with the same class, so it does not reach the caller.
 */
package com.google.firebase.inappmessaging.internal

import background.BackgroundFeature
import com.facebook.internal.F_2
import com.facebook.internal.T_2
import com.facebook.internal.s
import com.facebook.internal.v
import com.facebook.internal.y
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import errors.AppointmentIntentUtils
import features.ArraySetFeature
import features.EagerFeature
import features.ListFeature
import features.PairedListFeature
import features.RuleSetFeature
import features.SettingNameFeature
import features.ValueSetFeature
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import listeners.ListenerInstaller
import listeners.SettingsListener
import logging.LogWriter
import org.json.JSONException
import reports.ReportHandler
import reports.ReportSupport
import safety.CrashShield
import sandbox.AppEventStore
import sandboxclient.SandboxClient
import sdk.ApiRequest
import sdk.DialogHelper
import sdk.LogCategory
import sdk.RequestCallback
import sdk.RequestMethod
import sdk.SdkPolicy
import startup.StartupTask
import tracking.FallbackTracker
import tracking.TrackingManager
import tracking.TrackingTask

/**
 * Callback object implementing several single-method interfaces; [a] selects what each call does.
 */
class m_2(@JvmField val a: Int) : Predicate<Any?>, Function<Any?, Any?>, Continuation<Any?, Any?>,
    Transformer<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, s {

    /**
     * Implements SuccessContinuation.then. Codes 8 and 9 pick g and d, and every other code,
     * including codes meant for the other methods, goes to f; the result is then cast to
     * Task<Any?> without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        return when (a) {
            8 -> FirebaseRemoteConfig.g(o as ConfigFetchHandler.FetchResponse?)
            9 -> FirebaseRemoteConfig.d(o as ConfigContainer?)
            else -> FirebaseRemoteConfig.f(o as ConfigFetchHandler.FetchResponse?)
        } as Task<Any?>
    }

    /**
     * Code 0 goes to g and any other code to A. The input is cast to Boolean?, so a non-Boolean
     * value throws ClassCastException.
     */
    override fun test(o: Any?): Boolean {
        val value = o as Boolean?
        return when (a) {
            0 -> InAppMessageStreamManager.g(value)
            else -> InAppMessageStreamManager.A(value)
        }
    }

    /**
     * One body serves both the reactive Function and the transport Transformer, because their
     * apply signatures match. Codes 1 and 3 delegate to InAppMessageStreamManager and code 6
     * serialises a MessagingClientEventExtension; every other code expects a PerfMetric, so a
     * wrong input type throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return when (a) {
            1 -> InAppMessageStreamManager.z(o as Throwable?)
            3 -> InAppMessageStreamManager.b(o as CampaignProto.ThickContent?)
            6 -> (o as MessagingClientEventExtension).toByteArray()
            else -> (o as PerfMetric).toByteArray()
        }
    }

    /** Receives whether a feature is enabled and, if so, turns on the component that belongs to it. */
    override fun b(enabled: Boolean) {
        // Every branch acts only when enabled is true, so a false argument is always a no-op and
        // never turns anything off. Codes that have no case of their own fall through to the final
        // branch.
        when (a) {
            13 -> {
                // Code 13 also requires SdkPolicy.isEnabled(); it then passes ReportHandler 5, 6
                // and 7 to y.a, paired with the CrashReport, ErrorReport and AnrReport entries of
                // v.
                if (enabled && SdkPolicy.isEnabled()) {
                    y.a(ReportHandler(5), v.CrashReport)
                    y.a(ReportHandler(6), v.ErrorReport)
                    y.a(ReportHandler(7), v.AnrReport)
                }
            }
            14 -> {
                if (enabled && !CrashShield.isDisabled(ListenerInstaller::class.java)) {
                    try {
                        // The listener is added to F_2.e before F_2.d() is called, so it is
                        // already in that collection when d runs. A throwable from either step
                        // goes to CrashShield under ListenerInstaller.
                        val listener = SettingsListener()
                        F_2.e.add(listener)
                        F_2.d()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ListenerInstaller::class.java)
                    }
                }
            }
            15 -> {
                if (enabled) {
                    // Codes 15 to 17 only ever set their DialogHelper flag to true; none of them
                    // clears it.
                    DialogHelper.primaryFeatureEnabled = true
                }
            }
            16 -> {
                if (enabled) {
                    DialogHelper.secondaryFeatureEnabled = true
                }
            }
            17 -> {
                if (enabled) {
                    DialogHelper.tertiaryFeatureEnabled = true
                }
            }
            18 -> {
                if (enabled && !CrashShield.isDisabled(BackgroundFeature::class.java)) {
                    try {
                        try {
                            // An Exception raised while scheduling TrackingTask(19) is dropped by
                            // the inner catch, so the outer catch only ever receives throwables
                            // that are not Exceptions.
                            DialogHelper.getExecutor().execute(TrackingTask(19))
                        } catch (e: Exception) {
                            // Failures while scheduling the task are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, BackgroundFeature::class.java)
                    }
                }
            }
            19 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(ArraySetFeature::class.java)) {
                        try {
                            // The loading runs only while enabled is false, so after a call that
                            // loads a non-empty set, later calls skip all of it.
                            if (!ArraySetFeature.enabled) {
                                val feature = ArraySetFeature.instance
                                if (!CrashShield.isDisabled(feature)) {
                                    try {
                                        val settings = F_2.k(DialogHelper.getAppId(), false)
                                        if (settings != null) {
                                            val array = settings.s
                                            var entries: HashSet<String>? = null
                                            // When the feature instance is disabled, entries stays
                                            // null and that null is stored.
                                            if (!CrashShield.isDisabled(feature)) {
                                                try {
                                                    var parsed: HashSet<String>?
                                                    try {
                                                        // A null result or a parse exception both become an
                                                        // empty set; for example, unparseable settings.s
                                                        // gives entries = {} and leaves the feature
                                                        // disabled.
                                                        parsed = T_2.f(array)
                                                        if (parsed == null) {
                                                            parsed = HashSet()
                                                        }
                                                    } catch (e: Exception) {
                                                        parsed = HashSet()
                                                    }
                                                    entries = parsed
                                                } catch (e: Throwable) {
                                                    CrashShield.handleThrowable(e, feature)
                                                }
                                            }
                                            ArraySetFeature.entries = entries
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(e, feature)
                                    }
                                }
                                // enabled ends up true only if at least one entry was loaded.
                                ArraySetFeature.enabled = !ArraySetFeature.entries.isEmpty()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, ArraySetFeature::class.java)
                        }
                    }
                }
            }
            20 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(TrackingManager::class.java)) {
                        try {
                            // When ReportSupport is unavailable, only FallbackTracker starts.
                            // Otherwise the enabled flag is set before begin() is called.
                            if (!ReportSupport.isAvailable()) {
                                FallbackTracker.start()
                            } else {
                                TrackingManager.enabled.set(true)
                                TrackingManager.begin()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, TrackingManager::class.java)
                        }
                    }
                }
            }
            21 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(RuleSetFeature::class.java)) {
                        try {
                            // The same run-once guard as code 19 applies. The rules come from
                            // settings.r, and a null settings result leaves both rule lists as
                            // they were.
                            if (!RuleSetFeature.enabled) {
                                val feature = RuleSetFeature.instance
                                if (!CrashShield.isDisabled(feature)) {
                                    try {
                                        val settings = F_2.k(DialogHelper.getAppId(), false)
                                        if (settings != null) {
                                            feature.loadRules(settings.r)
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(e, feature)
                                    }
                                }
                                // Either rule list being non-empty is enough to enable the
                                // feature.
                                RuleSetFeature.enabled =
                                    !RuleSetFeature.primaryRules.isEmpty() || !RuleSetFeature.secondaryRules.isEmpty()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, RuleSetFeature::class.java)
                        }
                    }
                }
            }
            22 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(EagerFeature::class.java)) {
                        try {
                            // The flag is set before initialize(), so it stays true even if
                            // initialize throws.
                            EagerFeature.enabled = true
                            EagerFeature.instance.initialize()
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, EagerFeature::class.java)
                        }
                    }
                }
            }
            23 -> {
                if (enabled && !CrashShield.isDisabled(SettingNameFeature::class.java)) {
                    try {
                        val feature = SettingNameFeature.instance
                        if (!CrashShield.isDisabled(feature)) {
                            try {
                                val settings = F_2.k(DialogHelper.getAppId(), false)
                                if (settings != null) {
                                    // settings.n is copied only when settings are found. The
                                    // feature is enabled once the value is non-null and is never
                                    // set back to false here.
                                    SettingNameFeature.settingValue = settings.n
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(e, feature)
                            }
                        }
                        if (SettingNameFeature.settingValue != null) {
                            SettingNameFeature.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, SettingNameFeature::class.java)
                    }
                }
            }
            24 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(ValueSetFeature::class.java)) {
                        try {
                            val feature = ValueSetFeature.instance
                            if (!CrashShield.isDisabled(feature)) {
                                try {
                                    val settings = F_2.k(DialogHelper.getAppId(), false)
                                    if (settings != null) {
                                        // A null parse result keeps the previous values. enabled
                                        // below needs values that are non-null and non-empty.
                                        val values = T_2.f(settings.o)
                                        if (values != null) {
                                            ValueSetFeature.values = values
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, feature)
                                }
                            }
                            val current = ValueSetFeature.values
                            if (current != null && !current.isEmpty()) {
                                ValueSetFeature.enabled = true
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, ValueSetFeature::class.java)
                        }
                    }
                }
            }
            25 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(ListFeature::class.java)) {
                        try {
                            // initialize() runs on every call, and the feature is enabled only if
                            // it leaves items non-empty.
                            ListFeature.instance.initialize()
                            if (!ListFeature.items.isEmpty()) {
                                ListFeature.enabled = true
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, ListFeature::class.java)
                        }
                    }
                }
            }
            26 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(PairedListFeature::class.java)) {
                        try {
                            PairedListFeature.instance.initialize()
                            // Unlike the other branches, this one sets enabled to false when both
                            // lists are empty, so a call can turn the feature off.
                            if (PairedListFeature.firstItems.isEmpty() && PairedListFeature.secondItems.isEmpty()) {
                                PairedListFeature.enabled = false
                            } else {
                                PairedListFeature.enabled = true
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, PairedListFeature::class.java)
                        }
                    }
                }
            }
            27 -> {
                if (enabled) {
                    try {
                        // Builds a GET request for the app id followed by "/cloudbridge_settings",
                        // with RequestCallback(1) as the callback, then logs it and sends it.
                        val callback = RequestCallback(1)
                        val request = ApiRequest(
                            null,
                            DialogHelper.getAppId() + "/cloudbridge_settings",
                            null,
                            RequestMethod.GET,
                            callback
                        )
                        // The request object fills the %s slot of the log template, under the
                        // "s1.e" tag in the APP_EVENTS category.
                        LogWriter.write(
                            LogCategory.APP_EVENTS,
                            "s1.e",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.send()
                    } catch (e: JSONException) {
                        LogWriter.write(
                            LogCategory.APP_EVENTS,
                            "s1.e",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            AppointmentIntentUtils.describe(e)
                        )
                    }
                }
            }
            28 -> {
                if (enabled) {
                    if (!CrashShield.isDisabled(AppEventStore::class.java)) {
                        try {
                            // enabled is set first, so if the SandboxClient constructor throws,
                            // enabled stays true while client and triggerUrl are not assigned by
                            // this call.
                            AppEventStore.enabled = true
                            AppEventStore.client = SandboxClient(DialogHelper.getAppContext())
                            // The trigger URL is built from DialogHelper.domain on each call, so a
                            // later call uses whatever domain is current then.
                            AppEventStore.triggerUrl =
                                "https://www." + DialogHelper.domain + "/privacy_sandbox/mobile/register/trigger"
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, AppEventStore::class.java)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Any code without its own case, such as 0 to 12, starts StartupTask when
                    // enabled is true.
                    StartupTask.start()
                }
            }
        }
    }

    /**
     * Implements Continuation.then: code 4 goes to FcmBroadcastProcessor.d and every other code to
     * c.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (a) {
            4 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs keep their default configuration.
    }
}
