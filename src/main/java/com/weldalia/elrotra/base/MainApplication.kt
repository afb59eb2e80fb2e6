/*
 * Sets up process-wide services once, when Android creates the application object before any
 * activity. It starts the Koin container, registers image loaders, loads the dependency modules,
 * initializes Hawk storage and the push, analytics and deep-link SDKs, and plants a Timber tree.
 * Finally it sets up Firebase, notification channels and time-zone data. Order matters: Koin must
 * be started before modules are loaded, and both must happen before the lazily injected
 * ErrorHandler and ConfigurationManager are first read.
 */
package com.weldalia.elrotra.base

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import appointment.AppointmentImageLoader
import chat.ChatImageLoader
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.DefaultTraitConfiguration
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.orhanobut.hawk.Hawk
import com.weldalia.elrotra.firebase.FirebaseCloudMessaging
import common.AvatarLoader
import common.BackgroundLoader
import common.BadgeLoader
import common.BannerLoader
import common.CoverLoader
import common.IconLoader
import common.LogoLoader
import common.PlaceholderLoader
import common.ThumbnailLoader
import app.di6.AppComponents
import content.ArticleImageLoader
import content.CampaignImageLoader
import content.ChallengeImageLoader
import content.HealthTipImageLoader
import content.LabTestImageLoader
import content.MedicineImageLoader
import content.NewsImageLoader
import content.PackageImageLoader
import content.PartnerImageLoader
import content.PromotionImageLoader
import content.RecipeImageLoader
import content.RewardImageLoader
import content.ServiceImageLoader
import content.VideoImageLoader
import content.VoucherImageLoader
import content.WorkoutImageLoader
import di.dataSourceModule
import di.managerModule
import di.networkModule
import di.repositoryModule
import di.serviceModule
import di.useCaseModule
import di.viewModelModule
import doctor.DoctorImageLoader
import fitness.FitImageLoader
import image.ImageLoader
import inbox.NotificationImageLoader
import info.AppInfo
import insurance.InsuranceImageLoader
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogcatTree
import medication.PrescriptionImageLoader
import notification2.ErrorHandler
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import payment.PaymentImageLoader
import profile.ProfileImageLoader
import record.HealthRecordImageLoader
import timber.log.Timber
import tracking.ActivityImageLoader
import app.di5.VaccineImageLoader

class MainApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so anything later in onCreate that reads the companion instance finds it
        // set.
        instance = this

        // Creates the global Koin context bound to this Application; loadKoinModules below needs a
        // started context.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@MainApplication)
        }

        // Each loader object is handed to the shared ImageLoader registry here, before any
        // activity can request an image.
        ImageLoader.registerLoader(AvatarLoader)
        ImageLoader.registerLoader(BannerLoader)
        ImageLoader.registerLoader(IconLoader)
        ImageLoader.registerLoader(ThumbnailLoader)
        ImageLoader.registerLoader(BackgroundLoader)
        ImageLoader.registerLoader(LogoLoader)
        ImageLoader.registerLoader(PlaceholderLoader)
        ImageLoader.registerLoader(BadgeLoader)
        ImageLoader.registerLoader(CoverLoader)
        ImageLoader.registerLoader(DoctorImageLoader)
        ImageLoader.registerLoader(VaccineImageLoader)
        ImageLoader.registerLoader(ArticleImageLoader)
        ImageLoader.registerLoader(CampaignImageLoader)
        ImageLoader.registerLoader(VoucherImageLoader)
        ImageLoader.registerLoader(ChallengeImageLoader)
        ImageLoader.registerLoader(HealthTipImageLoader)
        ImageLoader.registerLoader(PromotionImageLoader)
        ImageLoader.registerLoader(WorkoutImageLoader)
        ImageLoader.registerLoader(MedicineImageLoader)
        ImageLoader.registerLoader(PackageImageLoader)
        ImageLoader.registerLoader(RewardImageLoader)
        ImageLoader.registerLoader(ServiceImageLoader)
        ImageLoader.registerLoader(RecipeImageLoader)
        ImageLoader.registerLoader(VideoImageLoader)
        ImageLoader.registerLoader(NewsImageLoader)
        ImageLoader.registerLoader(PartnerImageLoader)
        ImageLoader.registerLoader(LabTestImageLoader)
        ImageLoader.registerLoader(ChatImageLoader)
        ImageLoader.registerLoader(PrescriptionImageLoader)
        ImageLoader.registerLoader(AppointmentImageLoader)
        ImageLoader.registerLoader(ProfileImageLoader)
        ImageLoader.registerLoader(InsuranceImageLoader)
        ImageLoader.registerLoader(PaymentImageLoader)
        ImageLoader.registerLoader(NotificationImageLoader)
        ImageLoader.registerLoader(HealthRecordImageLoader)
        ImageLoader.registerLoader(ActivityImageLoader)
        ImageLoader.registerLoader(FitImageLoader)

        // Loaded after startKoin; definitions are resolved only when requested, so these must be
        // in place before the inject() delegates below are read.
        loadKoinModules(
            listOf(
                networkModule,
                repositoryModule,
                viewModelModule,
                useCaseModule,
                dataSourceModule,
                managerModule,
                serviceModule,
            ),
        )

        // Hawk calls elsewhere depend on this init and build step having run.
        Hawk.init(this).build()

        // The delegate is lazy: the ErrorHandler is resolved only when its context is read on the
        // OneSignal init line, and resolution fails if no loaded module provides it.
        val errorHandler: ErrorHandler by inject()
        OneSignal.Debug.logLevel = LogLevel.NONE
        OneSignal.initWithContext(errorHandler.context, "YOUR_ONESIGNAL_APP_ID")
        // requestPermission suspends, so it runs on an IO coroutine and onCreate does not wait;
        // this scope is not tied to any lifecycle. false is passed as the fallback-to-settings
        // flag.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(false)
        }

        FacebookSdk.setAutoInitEnabled(true)
        // Activates app-event logging with the SDK's own application context and app id, cast to
        // Application.
        AppEventsLogger.activateApp(
            FacebookSdk.getApplicationContext() as Application,
            FacebookSdk.getApplicationId(),
        )
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)

        Branch.enableLogging()
        // Creates the Branch instance for this app context.
        Branch.getAutoInstance(this)

        // The application context, not an activity, is stored, so the shared reference lives as
        // long as the process.
        AppComponents.instance.context = applicationContext
        AppInfo.instance = AppInfo(applicationContext)

        // Log calls made before this line are not routed to LogcatTree.
        Timber.plant(LogcatTree())

        val configurationManager: ConfigurationManager by inject()
        // The trait value is passed to the injected manager as given; resolving the manager
        // happens here, on first access.
        configurationManager.setInitialTrait(DefaultTraitConfiguration(434.0))

        initFirebase()

        initNotificationChannel()

        AndroidThreeTen.init(this)
    }

    private fun initFirebase() {
        // Uses the default Firebase options from app resources.
        FirebaseApp.initializeApp(this)
    }

    private fun initNotificationChannel() {
        // Notifications must post to one of these IDs. Re-creating a channel that already exists
        // on later launches keeps the importance the user may have changed, so these levels only
        // take effect on first creation.
        val channelGeneral = NotificationChannel("com.galvara.general", "Important Notification", NotificationManager.IMPORTANCE_HIGH)
        val channelBroadcast = NotificationChannel("com.galvara.broadcast", "Broadcast Notification", NotificationManager.IMPORTANCE_HIGH)
        // Default importance makes sound but no heads-up popup, unlike the two high-importance
        // channels.
        val channelGalvaraFit = NotificationChannel("com.galvara.fit", "Fitness", NotificationManager.IMPORTANCE_DEFAULT)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Each channel is registered separately; repeated calls with the same ID do not create
        // duplicates.
        notificationManager.createNotificationChannel(channelGeneral)
        notificationManager.createNotificationChannel(channelBroadcast)
        notificationManager.createNotificationChannel(channelGalvaraFit)

        // Keep the push messaging service enabled without restarting the app
        applicationContext.packageManager.setComponentEnabledSetting(
            ComponentName(applicationContext, FirebaseCloudMessaging::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }
}
