package com.dravatro.aktivocore.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.dravatro.aktivocore.controllers.AktivoManagerController
import com.dravatro.aktivocore.controllers.EventsTracker
import com.dravatro.aktivocore.controllers.Logger
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.controllers.personalize.PersonalizationRequest
import com.dravatro.aktivocore.data.models.PWALaunchConfig
import com.dravatro.aktivocore.data.models.Stats
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.data.models.activitygoals.ActivityDailyGoalList
import com.dravatro.aktivocore.data.models.activitygoals.ActivityGoal
import com.dravatro.aktivocore.data.models.activitygoals.UpdateActivityGoalRequest
import com.dravatro.aktivocore.data.models.activitygoals.UpdatedActivityGoal
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.dravatro.aktivocore.data.models.analytics.FirebaseAnalyticsParams
import com.dravatro.aktivocore.data.models.auth.AktivoUserAuthInfo
import com.dravatro.aktivocore.data.models.badges.AktivoBadgeType
import com.dravatro.aktivocore.data.models.badges.BadgeSummary
import com.dravatro.aktivocore.data.models.badges.DailyBadge
import com.dravatro.aktivocore.data.models.badges.HistoryBadgeType
import com.dravatro.aktivocore.data.models.bulkquery.ScoreBulkQueryData
import com.dravatro.aktivocore.data.models.challenge.Challenge
import com.dravatro.aktivocore.data.models.challenge.CompleteLeaderboard
import com.dravatro.aktivocore.data.models.challenge.Enroll
import com.dravatro.aktivocore.data.models.chatbot.ChatBotCallbackActivitiesClassName
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.enums.LanguageCodeEnum
import com.dravatro.aktivocore.data.models.enums.SyncType
import com.dravatro.aktivocore.data.models.events.Event
import com.dravatro.aktivocore.data.models.feed.Feed
import com.dravatro.aktivocore.data.models.feed.FeedNotificationMetadata
import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTracker
import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTrackerAuthUrlInfo
import com.dravatro.aktivocore.data.models.googlefit.FitSupplementaryDataPointEnum
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback
import com.dravatro.aktivocore.data.models.guest.AktivoGuestAuthInfo
import com.dravatro.aktivocore.data.models.heartrate.HeartRateStats
import com.dravatro.aktivocore.data.models.mind.data.MindScore
import com.dravatro.aktivocore.data.models.motionsensors.DiscreteData
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.androidfilter.DataSyncConfigs
import com.dravatro.aktivocore.data.models.personalize.chatbot.ChatBot
import com.dravatro.aktivocore.data.models.personalize.controlgroup.ControlGroupFilter
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.SupportedTracker
import com.dravatro.aktivocore.data.models.publicchallenges.PublicChallenges
import com.dravatro.aktivocore.data.models.queries.AllNotificationsListQuery
import com.dravatro.aktivocore.data.models.queries.BadgeByDateQuery
import com.dravatro.aktivocore.data.models.queries.BadgeHistoryQuery
import com.dravatro.aktivocore.data.models.queries.BadgeSummaryQuery
import com.dravatro.aktivocore.data.models.queries.ChallengeEnrollQuery
import com.dravatro.aktivocore.data.models.queries.ChallengeListQuery
import com.dravatro.aktivocore.data.models.queries.ChallengeQuery
import com.dravatro.aktivocore.data.models.queries.HeartRateQuery
import com.dravatro.aktivocore.data.models.queries.LeaderboardQuery
import com.dravatro.aktivocore.data.models.queries.MarkNotificationReadQuery
import com.dravatro.aktivocore.data.models.queries.NotificationsListQuery
import com.dravatro.aktivocore.data.models.queries.PublicChallengesListQuery
import com.dravatro.aktivocore.data.models.queries.Query
import com.dravatro.aktivocore.data.models.queries.RiseGameDailyPointsQuery
import com.dravatro.aktivocore.data.models.queries.RiseGameRewardsQuery
import com.dravatro.aktivocore.data.models.queries.RiseGameWeeklyPointsQuery
import com.dravatro.aktivocore.data.models.queries.ScoreLatestQuery
import com.dravatro.aktivocore.data.models.queries.ScoreQuery
import com.dravatro.aktivocore.data.models.queries.SleepQuery
import com.dravatro.aktivocore.data.models.queries.StepsQuery
import com.dravatro.aktivocore.data.models.queries.UnreadNotificationCountQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.DeleteFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.FeedDetailsQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.FeedLikeDisLikeQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.FeedPostCommentQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.HideFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostImageFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostLinkFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostTextFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostVideoFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.ReportUserQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.SocialFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UnFollowUserQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateFeedLinkQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateImageFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateTextFeedQuery
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateVideoFeedQuery
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.data.models.risegame.RiseGame
import com.dravatro.aktivocore.data.models.risegame.dailypoints.RGPDailyPoints
import com.dravatro.aktivocore.data.models.risegame.rewards.RiseGameReward
import com.dravatro.aktivocore.data.models.risegame.weeklypoints.RGPWeeklyPoints
import com.dravatro.aktivocore.data.models.schemas.feed.response.FeedEmbeddedResponse
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeHistorySchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeRecommendationDataSchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeSchema
import com.dravatro.aktivocore.data.models.score.ScoreStats
import com.dravatro.aktivocore.data.models.sleep.SleepStats
import com.dravatro.aktivocore.data.models.steps.StepStats
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.userprofile.UserProfile
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.DailyMealData
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MealPlanData
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.managers.mind.AktivoMindManager
import com.dravatro.aktivocore.managers.mind.MindManager
import com.dravatro.aktivocore.managers.weightloss.WeightLossManager
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.SuccessData
import com.dravatro.aktivocore.ui.permissions.HealthConnectPermissionsLauncher
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.LiveDataEventFactory
import com.dravatro.aktivocore.workers.WorkUtils
import com.dravatro.aktivocore.wrappers.GFitPermissionDetails
import com.google.android.gms.auth.api.signin.GoogleSignInClient

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException
import java.time.LocalDate


import kotlinx.coroutines.flow.Flow

import org.json.JSONException

/**
 * This class will be used as the entry point for all
 *  the operations for using the core SDK library.
 */

class AktivoManager : LifecycleObserver {
    /**
     * These fields are private and assigned once, in the full constructor. Nothing else in the
     * class reassigns them, and reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var aktivoManagerController: AktivoManagerController
    private lateinit var fitManager: FitManager
    private lateinit var userProfileManager: UserProfileManager
    private lateinit var badgeManager: BadgeManager
    private lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager
    private lateinit var connectTrackersManager: ConnectTrackersManager
    private lateinit var riseGameManager: RiseGameManager
    private lateinit var challengeManager: ChallengeManager
    private lateinit var feedManager: FeedManager
    private lateinit var sleepNotificationManager: SleepNotificationManager
    private lateinit var logger: Logger
    private lateinit var eventsTracker: EventsTracker
    private lateinit var reminderNotificationManager: ReminderNotificationManager
    private lateinit var aktivoAuthManager: AktivoAuthManager
    private lateinit var aktivoMindManager: AktivoMindManager
    private lateinit var hydrationManager: HydrationManager
    private lateinit var weightLossManager: WeightLossManager
    private lateinit var mindManager: MindManager
    private lateinit var queryManager: QueryManager
    private lateinit var publicChallengesManager: PublicChallengesManager
    private lateinit var guestLoginManager: GuestLoginManager
    private lateinit var aktivoLogger: AktivoLogger
    private lateinit var backgroundNotificationManager: BackgroundNotificationManager
    private lateinit var fitSessionManager: FitSessionManager
    private lateinit var healthConnectManager: HealthConnectManager
    private lateinit var activityGoalManager: ActivityGoalManager
    private lateinit var syncActivityManager: SyncActivityManager

    private lateinit var syncManager: SyncManager
    /**
     * Only the Context constructor sets this field. The null-activity fallbacks in launchPWA read
     * it.
     */
    private lateinit var context: Context

    companion object {
        /**
         * This is the entry point method that returns the [AktivoManager] object.
         */
        fun getInstance(context: Context): AktivoManager {
            // Every call builds a new instance, and nothing here caches one. Each instance creates
            // its own full set of managers and registers one more process lifecycle observer.
            return AktivoManager(context)
        }
    }

    /**
     * Arguments are matched to the full constructor by position, so they must follow its parameter
     * order.
     */
    constructor(context: Context) : this(
        AktivoManagerController(context = context),
        FitManager(context),
        UserProfileManager(context),
        BadgeManager(context),
        FirebaseAnalyticsManager(context),
        ConnectTrackersManager(context),
        RiseGameManager(context),
        ChallengeManager(context),
        FeedManager(context),
        SleepNotificationManager(context),
        Logger(context),
        AktivoLoggerImpl(context),
        EventsTracker(context),
        ReminderNotificationManager(context),
        AktivoAuthManager(context),
        AktivoMindManager(context),
        HydrationManager(context),
        WeightLossManager(context),
        MindManager(context),
        QueryManager(context),
        PublicChallengesManager(context),
        GuestLoginManager(context),
        BackgroundNotificationManager(context),
        FitSessionManager(context),
        HealthConnectManager(context),
        SyncManager(context),
        ActivityGoalManager(context),
        SyncActivityManager(context)
    ) {
        // This runs only after the delegated constructor has returned. The launchPWA overloads
        // that accept a null activity fall back to this field cast to Activity. So they need an
        // instance built through this constructor, and a context that is an Activity. An instance
        // built through the full constructor throws UninitializedPropertyAccessException on that
        // path. A non-Activity context, such as the application context, throws
        // ClassCastException.
        this.context = context
    }

    /**
     * This is the entry point method for aktivo manager library and this is used for initializing all the modules.
     * @param fitManager [FitManager] is the manager responsible for states and data of the FIT.
     * @param userProfileManager [UserProfileManager] is the manager responsible for states and data of the user profile.
     * @param badgeManager [BadgeManager] is the manager responsible for states and data of the score badges.
     * @param firebaseAnalyticsManager [FirebaseAnalyticsManager] is the manager responsible for states and data of the Firebase Analytics.
     * @param connectTrackersManager [ConnectTrackersManager] is the manager responsible for states and data of the connected trackers.
     * @param riseGameManager [RiseGameManager] is the manager responsible for all the operation for rise game.
     * @param challengeManager [ChallengeManager] is the manager responsible for all the operation for Challenges.
     * @param feedManager [FeedManager] is the manager responsible for all the activities and operations for social feed.
     * @param sleepNotificationManager [SleepNotificationManager] is the manager responsible for all the operation for sleep notifications.
     * @param logger [Logger] is the manager responsible for all the logging operations.
     * @param eventsTracker [EventsTracker] is the manager to track the users interactions with screens buttons.
     * @param reminderNotificationManager [ReminderNotificationManager] is the manager responsible for all the operation for reminder notifications.
     * @param backgroundNotificationManager [BackgroundNotificationManager] is the manager responsible for all the notification operation for fitness data syncing in background.
     * @param healthConnectManager [HealthConnectManager] is the manager responsible for managing the states and data of the Health Connect.
     */
    internal constructor(
        aktivoManagerController: AktivoManagerController,
        fitManager: FitManager,
        userProfileManager: UserProfileManager,
        badgeManager: BadgeManager,
        firebaseAnalyticsManager: FirebaseAnalyticsManager,
        connectTrackersManager: ConnectTrackersManager,
        riseGameManager: RiseGameManager,
        challengeManager: ChallengeManager,
        feedManager: FeedManager,
        sleepNotificationManager: SleepNotificationManager,
        logger: Logger,
        aktivoLogger: AktivoLogger,
        eventsTracker: EventsTracker,
        reminderNotificationManager: ReminderNotificationManager,
        aktivoAuthManager: AktivoAuthManager,
        aktivoMindManager: AktivoMindManager,
        hydrationManager: HydrationManager,
        weightLossManager: WeightLossManager,
        mindManager: MindManager,
        queryManager: QueryManager,
        publicChallengesManager: PublicChallengesManager,
        guestLoginManager: GuestLoginManager,
        backgroundNotificationManager: BackgroundNotificationManager,
        fitSessionManager: FitSessionManager,
        healthConnectManager: HealthConnectManager,
        syncManager: SyncManager,
        activityGoalManager: ActivityGoalManager,
        syncActivityManager: SyncActivityManager,
    ) {

        // Registers the monitor worker using the locally stored personalizations data.
        aktivoManagerController.context.let { context ->
            // The defaults stay in place when nothing is stored. Otherwise the stored JSON
            // replaces them as a whole. Malformed stored JSON makes Gson throw out of the
            // constructor.
            var personalizations = Personalizations()
            val repository: LocalRepository = LocalRepositoryImpl(context)
            if (repository.getPersonalizations().isNotEmpty()) {
                personalizations = GsonFactory.getGson().fromJson(
                    repository.getPersonalizations(),
                    Personalizations::class.java
                )
            }

            // Gson fills fields reflectively, so a stored JSON that sets one of these nested
            // objects to null gets past Kotlin's non-null types. Reading through it then throws
            // NullPointerException.
            val workerConfigs = personalizations.androidFilter.workerConfigs
                .mutationWorkerConfigs.workerInitialDelays

            WorkUtils.registerMonitorWorker(context, workerConfigs.default, workerConfigs.flexiInterval)
        }

        // The lifecycle of ProcessLifecycleOwner has to be used from the main thread, so this
        // constructor must run there. Adding an observer replays the process's current state to it
        // at once. If the app is already started, onActive can therefore run before this
        // constructor finishes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The lateinit managers become usable only from here. Registering the observer first is
        // harmless, because the lifecycle callbacks touch only DiscreteData.
        this.aktivoManagerController = aktivoManagerController
        this.fitManager = fitManager
        this.userProfileManager = userProfileManager
        this.badgeManager = badgeManager
        this.firebaseAnalyticsManager = firebaseAnalyticsManager
        this.connectTrackersManager = connectTrackersManager
        this.riseGameManager = riseGameManager
        this.challengeManager = challengeManager
        this.feedManager = feedManager
        this.sleepNotificationManager = sleepNotificationManager
        this.logger = logger
        this.aktivoLogger = aktivoLogger
        this.eventsTracker = eventsTracker
        this.reminderNotificationManager = reminderNotificationManager
        this.aktivoAuthManager = aktivoAuthManager
        this.aktivoMindManager = aktivoMindManager
        this.hydrationManager = hydrationManager
        this.weightLossManager = weightLossManager
        this.mindManager = mindManager
        this.queryManager = queryManager
        this.publicChallengesManager = publicChallengesManager
        this.guestLoginManager = guestLoginManager
        this.backgroundNotificationManager = backgroundNotificationManager
        this.fitSessionManager = fitSessionManager
        this.healthConnectManager = healthConnectManager
        this.syncManager = syncManager
        this.activityGoalManager = activityGoalManager
        this.syncActivityManager = syncActivityManager
    }

    /**
     * Method to check if the score of the current date is stale or not.
     *
     * @return `true` if the score from the latest sync is stale, `false` otherwise.
     */
    fun isTodayScoreStale(): Boolean {
        return aktivoManagerController.getIsTodayScoreStale()
    }

    /**
     * Method to set client ID for SDK initialization.
     *
     * @param clientId is the client ID for SDK initialization.
     */
    fun setClientId(clientId: String?) {
        aktivoManagerController.setClientId(clientId)
    }

    /**
     * Method to set base url for SDK initialisation.  Set different base url for Staging, UAT, Production etc.
     * @param baseUrl is the base url for the environment the SDK library will run in.
     */
    fun setBaseUrl(baseUrl: String?) {
        aktivoManagerController.setBaseUrl(baseUrl)
    }

    /**
     * Method to authenticate user and do bootstrapping.
     * @param user is a data class which will contain data of the user whose data will be
     * fetched/stored the fit platform.
     * @param activity is the activity initiating the authentication.
     */
    fun authenticateUser(user: User, activity: Activity): Completable {
        return aktivoManagerController.authenticateUser(
            user = user,
            activity = activity
        )
    }

    /**
     * Method to clear the SDK data.
     */
    fun clearData(): Completable {
        return aktivoManagerController.clearData()
    }

    /**
     * Method to invalidate user and un-do bootstrapping.
     * @param activity will be used as context for clearing user data.
     */
    fun invalidateUser(activity: Activity?): Completable {
        // A null literal resolves to this overload, because the deprecated User overload takes a
        // non-null User.
        return aktivoManagerController.invalidateUser(activity = activity)
    }

    /**
     * Method to invalidate user and un-do bootstrapping.
     * @param user is a data class which will contain data of the user whose data will be
     * fetched/stored the fit platform.
     */
    @Deprecated("")
    fun invalidateUser(user: User): Completable {
        return aktivoManagerController.invalidateUser(user)
    }

    /**
     * Method to invalidate user and un-do bootstrapping.
     * @param user is a data class which will contain data of the user whose data will be
     * fetched/stored the fit platform.
     * @param activity will be used as context for clearing user data.
     */
    @Deprecated("")
    fun invalidateUser(user: User, activity: Activity?): Completable {
        return aktivoManagerController.invalidateUser(activity = activity, user = user)
    }

    /**
     * This method will be used to get the access token from sdk.
     * @return [String] will get the token from sdk.
     */
    fun getAccessToken(): String {
        return aktivoManagerController.getAccessToken()
    }

    /**
     * Method to set user token for authenticated access to APIs.
     * @param accessToken is the auth access token generated from the backend.
     */
    fun setUserTokens(accessToken: String?) {
        // The refresh token is passed as null explicitly. This goes through the same controller
        // call as the two-argument overload.
        aktivoManagerController.setUserTokens(
            accessToken = accessToken,
            refreshToken = null
        )
    }

    /**
     * Method to set user tokens for authenticated access to APIs.
     * @param accessToken is the auth access token generated from the backend.
     * @param refreshToken is the auth refresh token that will be used to get an auth access token from the backend.
     */
    fun setUserTokens(accessToken: String?, refreshToken: String?) {
        aktivoManagerController.setUserTokens(
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }

    /**
     * Method to set user language.
     * @param userLanguage is the language code for the user's language to be set.
     */
    @Deprecated("")
    fun setUserLanguage(userLanguage: String?) {
        aktivoManagerController.setUserLanguage(
            userLanguage = userLanguage
        )
    }

    /**
     * Method to set Google Advertisement ID in SDK
     * @param id is the ID specific to device
     */
    fun setAdvertisementId(id: String?) {
        aktivoManagerController.setAdvertisementId(id = id)
    }

    /**
     * Method to set user language.
     * @param languageCodeEnum is the language code for the user's language to be set.
     */
    fun setUserLanguage(languageCodeEnum: LanguageCodeEnum): Completable {
        // Unlike the deprecated String overload, which returns nothing, this returns a
        // Completable. Completion or failure of the change reaches the caller.
        return aktivoManagerController.setUserLanguage(
            languageCodeEnum = languageCodeEnum
        )
    }

    /**
     * Method to set any device event in the sdk
     * @param event is the device event to be set.
     */
    fun setDeviceEvent(event: Event?) {
        eventsTracker.addDeviceEvent(event)
    }

    /**
     * Method to get the stored events in the sdk
     * @param deviceTime is the device time for which the events are requested.
     */
    fun getEvents(deviceTime: String?): Single<List<EventsEntity>> {
        return eventsTracker.getEvents(deviceTime)
    }

    /**
     * Method to set any screen event in the sdk
     * @param event is the screen event to be set.
     */
    fun addScreenEvent(event: Event?) {
        eventsTracker.addScreenEvent(event)
    }

    /**
     * This method will be used to save the guest auth info.
     * @param aktivoGuestAuthInfo [AktivoGuestAuthInfo].
     */
    fun setGuestAuthInfo(aktivoGuestAuthInfo: AktivoGuestAuthInfo) {
        guestLoginManager.setGuestAuthInfo(aktivoGuestAuthInfo)
    }

    /**
     * This method will return the saved guest auth info.
     */
    fun getGuestAuthInfo(): AktivoGuestAuthInfo? {
        return guestLoginManager.getGuestAuthInfo()
    }

    /**
     * This method will clear the saved guest auth info.
     */
    fun clearGuestAuthInfo() {
        guestLoginManager.clearGuestAuthInfo()
    }

    /**
     * Method to set client logs for debugging.
     * @param errorLogEntity is the errorLogEntity object containing sdk logs for tracking and debugging.
     */
    fun setLog(errorLogEntity: ErrorLogEntity?) {
        // This goes to logger, which also backs getLogs. The addErrorLogs and addInfoDebugLogs
        // methods write to aktivoLogger, a separate object.
        logger.addLog(errorLogEntity)
    }

    /**
     * Method to set client logs for debugging.
     * @param errorLogEntities is the list of error logs for tracking and debugging.
     */
    fun setLogs(errorLogEntities: List<ErrorLogEntity>?) {
        logger.addLogs(errorLogEntities)
    }

    /**
     * Method to get all logs for debugging.
     */
    fun getLogs(): Single<List<ErrorLogEntity>> {
        return logger.getLogs()
    }

    /**
     * Method to get the user's score insight to be displayed.
     *
     * @param aktivoScoreName is the name of the user's current score, that is displayed to the
     * users.
     * @param scoreStats an object of [ScoreStats]
     * @param sleepStats an object of [SleepStats]
     * @param stepStats an object of [StepStats]
     * @param isHtml whether the insight text should be in HTML format.
     *
     * @return [Single<String>]
     */
    fun getAktivoScoreInsightText(
        aktivoScoreName: String?,
        scoreStats: ScoreStats,
        sleepStats: SleepStats?,
        stepStats: StepStats?,
        isHtml: Boolean
    ): Single<String> {
        return fitManager.getAktivoScoreInsightText(
            aktivoScoreName,
            scoreStats,
            sleepStats,
            stepStats,
            isHtml
        )
    }

    /**
     * Method to get the user's score insight to be displayed.
     *
     * @param scoreStats an object of [ScoreStats]
     *
     * @return [Single<String>]
     */
    fun getAktivoScoreInsightText(scoreStats: ScoreStats): Single<String> {
        // No score name, sleep stats or step stats are passed, and isHtml is false, so plain text
        // is requested.
        return fitManager.getAktivoScoreInsightText(
            null,
            scoreStats,
            null,
            null,
            false
        )
    }

    /**
     * Method to get the user's score insight to be displayed.
     *
     * @param aktivoScoreName is the name of the user's current score.
     * @param scoreStats an object of [ScoreStats]
     *
     * @return [Single<String>]
     */
    fun getAktivoScoreInsightText(aktivoScoreName: String?, scoreStats: ScoreStats): Single<String> {
        // Sleep and step stats are left out, and isHtml is false, so plain text is requested.
        return fitManager.getAktivoScoreInsightText(
            aktivoScoreName,
            scoreStats,
            null,
            null,
            false
        )
    }

    /**
     * This is the method to get the [Fragment] for the AktivoLite page
     * @param displayUrlCode is the display url code of the page to be displayed.
     * @param activity is the activity initiating the steps for this
     * method
     * @return a [Single] object which will return [Fragment] object
     * once reached successfully.
     */
    fun getFragmentForAktivoLite(
        displayUrlCode: String,
        activity: Activity
    ): Single<Fragment> {
        return aktivoManagerController.getViewForAktivoLite(
            displayUrlCode = displayUrlCode,
            activity = activity
        )
    }

    /**
     * This is the same as the overload above, plus a listener that the controller receives for
     * loading-state callbacks.
     */
    fun getFragmentForAktivoLite(
        displayUrlCode: String,
        activity: Activity,
        listener: AktivoLiteLoadStateListener
    ): Single<Fragment> {
        return aktivoManagerController.getViewForAktivoLite(
            displayUrlCode = displayUrlCode,
            activity = activity,
            listener = listener
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param activity is the activity initiating the steps for this
     * method
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        activity: Activity
    ): Completable {
        // Arguments are positional. The fifth is false in every launchPWA overload of this shape.
        // launchGoodBiome is the only caller here that passes its own flag, showNativeHeader, in
        // that position. The trailing nulls leave out the view type, payload and the three
        // listeners.
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            null,
            activity,
            null,
            false,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     *
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar like visibility,
     * background color, icon color. icon etc.
     *
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            null,
            activity,
            aktivoLiteToolbarTheme,
            false,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     *
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     *
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        pwaExitCode: Int,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            pwaExitCode,
            activity,
            aktivoLiteToolbarTheme,
            false,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     *
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     * @param aktivoLiteLoadStateListener is the listener to get notified about the loading states.
     * @param aktivoLiteUserEventListener is the listener to get notified about user events.
     * @param clientCallback is the callback to get notified about client events.
     *
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        pwaExitCode: Int,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        aktivoLiteLoadStateListener: AktivoLiteLoadStateListener?,
        aktivoLiteUserEventListener: AktivoLiteUserEventListener?,
        clientCallback: AktivoLiteClientCallback?
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            pwaExitCode,
            activity,
            aktivoLiteToolbarTheme,
            false,
            null,
            null,
            aktivoLiteLoadStateListener,
            aktivoLiteUserEventListener,
            clientCallback
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param user [User] is a data class which will contain data of the user
     * whose data will be fetched/stored the fit platform.
     * @param languageCode can be set to initialize PWA app in a specific language
     * e.g. en, ar, es, fr, it, et, en-uk to test RTL/localisations
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param syncMobileDataEnabled [Boolean] whether the mobile data will be used for syncing of health data.
     * @param activity is the activity initiating the steps for this
     * method.
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        user: User,
        languageCode: String,
        displayUrlCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme
    ): Completable {
        // This passes false in the last position, where the next overload passes its hideHeader
        // argument.
        return aktivoManagerController.launchPWA(
            user,
            languageCode,
            displayUrlCode,
            syncMobileDataEnabled,
            activity,
            aktivoLiteToolbarTheme,
            false
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param user [User] is a data class which will contain data of the user
     * whose data will be fetched/stored the fit platform.
     * @param languageCode can be set to initialize PWA app in a specific language
     * e.g. en, ar, es, fr, it, et, en-uk to test RTL/localisations
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param syncMobileDataEnabled [Boolean] whether the mobile data will be used for syncing of
     * health data, `false` if null.
     * @param activity is the activity initiating the steps for this
     * method, the context is used if null.
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar like visibility,
     * background color, icon color. icon etc.
     * @param hideHeader is a flag indicating if the header of the PWA app should be hidden.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        user: User,
        languageCode: String?,
        displayUrlCode: String,
        syncMobileDataEnabled: Boolean?,
        activity: Activity?,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ): Completable {
        // A null activity falls back to the stored context cast to Activity, and a null
        // syncMobileDataEnabled becomes false. The toolbar theme is passed on as given, null
        // included. The overload below is different: it substitutes a default theme.
        return aktivoManagerController.launchPWA(
            user,
            languageCode,
            displayUrlCode,
            syncMobileDataEnabled ?: false,
            activity ?: (context as Activity),
            aktivoLiteToolbarTheme,
            hideHeader,
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param user [User] is a data class which will contain data of the user
     * whose data will be fetched/stored the fit platform.
     * @param languageCode can be set to initialize PWA app in a specific language
     * e.g. en, ar, es, fr, it, et, en-uk to test RTL/localisations
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param syncMobileDataEnabled [Boolean] whether the mobile data will be used for syncing of
     * health data, `false` if null.
     * @param activity is the activity initiating the steps for this
     * method, the context is used if null.
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar, a default
     * theme is used if null.
     * @param hideHeader is a flag indicating if the header of the PWA app should be hidden.
     * @param viewType is the view type of the PWA screen.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        user: User,
        languageCode: String?,
        displayUrlCode: String,
        syncMobileDataEnabled: Boolean?,
        activity: Activity?,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String,
    ): Completable {
        // The fallbacks are the same as above, plus a fresh AktivoLiteToolbarTheme when none is
        // given. The controller never receives a null theme from this overload.
        return aktivoManagerController.launchPWA(
            user,
            languageCode,
            displayUrlCode,
            syncMobileDataEnabled ?: false,
            activity ?: (context as Activity),
            aktivoLiteToolbarTheme ?: AktivoLiteToolbarTheme(),
            hideHeader,
            viewType
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param user [User] is a data class which will contain data of the user
     * whose data will be fetched/stored the fit platform.
     * @param languageCode can be set to initialize PWA app in a specific language
     * e.g. en, ar, es, fr, it, et, en-uk to test RTL/localisations
     * @param displayUrl is the display url that should be open in a given
     * embedded card
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param syncMobileDataEnabled [Boolean] whether the mobile data will be used for syncing of health data.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     * @param hideHeader is a flag indicating if the header of the PWA app should be hidden.
     * @return a [Completable] for the launch operation.
     */
    fun launchPWA(
        user: User,
        languageCode: String,
        displayUrl: String,
        displayUrlCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ): Completable {
        // The activity is non-null here, so the stored context is never read. A null toolbar theme
        // reaches the controller unchanged.
        return aktivoManagerController.launchPWA(
            user,
            languageCode,
            displayUrl,
            displayUrlCode,
            syncMobileDataEnabled,
            activity,
            aktivoLiteToolbarTheme,
            hideHeader
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param user [User] is a data class which will contain data of the user
     * whose data will be fetched/stored the fit platform.
     * @param languageCode can be set to initialize PWA app in a specific language
     * e.g. en, ar, es, fr, it, et, en-uk to test RTL/localisations
     * @param displayUrl is the display url that should be open in a given
     * embedded card
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param syncMobileDataEnabled [Boolean] whether the mobile data will be used for syncing of health data.
     * @param activity is the activity initiating the steps for this
     * method, the context is used if null.
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar, a default
     * theme is used if null.
     * @param hideHeader is a flag indicating if the header of the PWA app should be hidden.
     * @param viewType is the view type of the PWA screen.
     * @return a [Completable] for the launch operation.
     */
    fun launchPWA(
        user: User,
        languageCode: String?,
        displayUrl: String,
        displayUrlCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity?,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String,
    ): Completable {
        // A null activity falls back to the stored context cast to Activity, and a null theme
        // becomes a default AktivoLiteToolbarTheme. syncMobileDataEnabled is non-null here, so it
        // needs no fallback.
        return aktivoManagerController.launchPWA(
            user,
            languageCode,
            displayUrl,
            displayUrlCode,
            syncMobileDataEnabled,
            activity ?: (context as Activity),
            aktivoLiteToolbarTheme ?: AktivoLiteToolbarTheme(),
            hideHeader,
            viewType
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param user [User] is a data class which will contain data of the user
     * whose data will be fetched/stored the fit platform.
     * @param languageCode can be set to initialize PWA app in a specific language
     * e.g. en, ar, es, fr, it, et, en-uk to test RTL/localisations
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param syncMobileDataEnabled [Boolean] whether the mobile data will be used for syncing of health data.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     * @param hideHeader is a flag indicating if the header of the PWA app should be hidden.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        user: User,
        languageCode: String,
        displayUrlCode: String,
        pwaExitCode: Int,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ): Completable {
        return aktivoManagerController.launchPWA(
            user,
            languageCode,
            displayUrlCode,
            pwaExitCode,
            syncMobileDataEnabled,
            activity,
            aktivoLiteToolbarTheme,
            hideHeader
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     * @param viewType is the view type of the PWA screen.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        viewType: String
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            pwaExitCode,
            activity,
            aktivoLiteToolbarTheme,
            false,
            viewType,
            null,
            null,
            null,
            null
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     * @param viewType is the view type of the PWA screen.
     * @param payload [String] is the string JSON response from the previous screen.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        viewType: String,
        payload: String
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            pwaExitCode,
            activity,
            aktivoLiteToolbarTheme,
            false,
            viewType,
            payload,
            null,
            null,
            null,
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar like visibility,
     * background color, icon color. icon etc.
     * @param viewType is the view type of the PWA screen.
     * @param aktivoLiteLoadStateListener [AktivoLiteLoadStateListener] is the listener to get notified about the loading
     * states of the Aktivo lite, which will be fired when Aktivo Lite loaded or is loading.
     * @param aktivoLiteUserEventListener is the listener to get notified about user events.
     * @param aktivoLiteClientCallback is the callback to get notified about client events.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        viewType: String,
        aktivoLiteLoadStateListener: AktivoLiteLoadStateListener?,
        aktivoLiteUserEventListener: AktivoLiteUserEventListener?,
        aktivoLiteClientCallback: AktivoLiteClientCallback?,
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            pwaExitCode,
            activity,
            aktivoLiteToolbarTheme,
            false,
            viewType,
            null,
            aktivoLiteLoadStateListener,
            aktivoLiteUserEventListener,
            aktivoLiteClientCallback,
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param pwaExitCode this is the exit code of the SDK, used to navigate the user back
     * to the given workflow of the PWA.
     * @param activity is the activity initiating the steps for this
     * method
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar like visibility,
     * background color, icon color. icon etc.
     * @param viewType is the view type of the PWA screen.
     * @param payload [String] is the string JSON response from the previous screen.
     * @param aktivoLiteLoadStateListener [AktivoLiteLoadStateListener] is the listener to get notified about the loading
     * states of the Aktivo lite, which will be fired when Aktivo Lite loaded or is loading.
     * @param aktivoLiteUserEventListener is the listener to get notified about user events.
     * @param aktivoLiteClientCallback is the callback to get notified about client events.
     * @return a [Completable] for the launch operation.
     */
    @Deprecated("")
    fun launchPWA(
        displayUrlCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        viewType: String,
        payload: String,
        aktivoLiteLoadStateListener: AktivoLiteLoadStateListener?,
        aktivoLiteUserEventListener: AktivoLiteUserEventListener?,
        aktivoLiteClientCallback: AktivoLiteClientCallback?,
    ): Completable {
        return aktivoManagerController.launchPWA(
            displayUrlCode,
            pwaExitCode,
            activity,
            aktivoLiteToolbarTheme,
            false,
            viewType,
            payload,
            aktivoLiteLoadStateListener,
            aktivoLiteUserEventListener,
            aktivoLiteClientCallback,
        )
    }

    /**
     * This is the method to launch the AktivoLite PWA page
     * @param activity is the activity initiating the steps for this
     * method
     * @param pwaLaunchConfig data class to change the PWA launch behaviour
     */
    fun launchPWA(
        activity: Activity,
        pwaLaunchConfig: PWALaunchConfig
    ): Completable {
        // Everything comes from the config except the toolbar theme, which is always a fresh
        // default here. This is the one overload in this class that forwards
        // shouldUseLightStatusBarIcons.
        return aktivoManagerController.launchPWA(
            pwaLaunchConfig.displayUrlCode,
            pwaLaunchConfig.pwaExitCode,
            activity,
            AktivoLiteToolbarTheme(),
            false,
            pwaLaunchConfig.viewType,
            pwaLaunchConfig.payload,
            pwaLaunchConfig.aktivoLiteLoadStateListener,
            pwaLaunchConfig.aktivoLiteUserEventListener,
            pwaLaunchConfig.aktivoLiteClientCallback,
            pwaLaunchConfig.shouldUseLightStatusBarIcons
        )
    }

    /**
     * This is the method to launch the PWA page with an optional native header.
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param activity is the activity initiating the steps for this method.
     * @param showNativeHeader whether the native header should be shown.
     */
    fun launchGoodBiome(displayUrlCode: String, activity: Activity, showNativeHeader: Boolean?): Completable {
        // showNativeHeader is passed on as given, null included. No exit code and no toolbar theme
        // are sent.
        return aktivoManagerController.launchPWA(displayUrlCode, null, activity, null, showNativeHeader)
    }

    /**
     * This is the method to get the [Intent] for launching the PWA page.
     * @param displayUrlCode is the display url code of the page to be opened.
     * @param viewType is the view type of the PWA screen.
     * @param aktivoLiteToolbarTheme can be used to override the UI behavior of the toolbar.
     */
    fun launchPwa(displayUrlCode: String, viewType: String, aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?): Intent {
        // The name differs from launchPWA only in letter case. This one returns an Intent instead
        // of a Completable.
        return aktivoManagerController.launchPwa(displayUrlCode, viewType, aktivoLiteToolbarTheme)
    }

    /**
     * Method to check whether user has allowed permission for health, fitness and activity.
     * @param activity will be used as context for checking permissions.
     * @return a [Single] object which will return [Boolean] value on
     * completion of the operation.
     */
    fun isPermissionGranted(activity: Activity?): Single<Boolean> {
        return fitManager.isPermissionGranted(activity)
    }

    /**
     * Method to check whether user has allowed permission for health, fitness and activity.
     * @return an [Observable] object which will emit [Boolean] values.
     */
    @Deprecated("")
    fun isPermissionGranted(): Observable<Boolean> {
        return fitManager.isPermissionGranted()
    }

    /**
     * Method to check user has allowed Google Fit permission.
     * @param activity will be used as context for checking permissions for the FIT platform.
     * @return a [Single] object which will return [GFitPermissionDetails] value on
     * completion of the operation.
     */
    fun isGoogleFitPermissionGranted(activity: Activity): Single<GFitPermissionDetails> {
        return fitManager.isGoogleFitPermissionGranted(activity)
    }

    /**
     * Method to check user has allowed Google Fit permission, without an activity.
     * @return a [Single] with `true` if the permission is granted, `false` otherwise.
     */
    fun isGoogleFitPermissionGranted(): Single<Boolean> {
        return fitManager.isGoogleFitPermissionGranted()
    }

    /**
     * Method to check user has allowed google fit activity permission.
     * @return a [Single] with `true` if the permission is granted, `false` otherwise.
     */
    fun isGoogleFitActivityPermissionGranted(): Single<Boolean> {
        return fitManager.isGoogleFitActivityPermissionGranted()
    }

    /**
     * Method to check user has allowed google fit sleep permission.
     * @return a [Single] with `true` if the permission is granted, `false` otherwise.
     */
    fun isGoogleFitSleepPermissionGranted(): Single<Boolean> {
        return fitManager.isGoogleFitSleepPermissionGranted()
    }

    /**
     * Method to check if google fit is installed or not.
     * @return [Boolean] is value which will contain the result whether google fit is installed or not.
     */
    fun isGoogleFitInstalled(context: Context): Boolean {
        // The context parameter shadows the stored field, so the caller's context is the one used.
        // The same holds for the other Health Connect and Google Fit methods that take a Context.
        return healthConnectManager.isGoogleFitInstalled(context)
    }

    /**
     * Method to launch the Google Fit app on the device.
     * @param context will act as context instance for this method.
     */
    fun launchGoogleFitInDevice(context: Context) {
        healthConnectManager.launchGoogleFitInDevice(context = context)
    }

    /**
     * Method to launch the Google Fit into the device to install it from
     * google play store.
     * @param context will act as context instance for this method.
     */
    fun launchGoogleFitInPlayStore(context: Context) {
        healthConnectManager.launchGoogleFitInPlayStore(context = context)
    }

    /**
     * Method to check whether the body sensors permission is granted.
     * @param activity will be used as context for checking permissions.
     * @return a [Single] object which will return [Boolean] value on
     * completion of the operation.
     */
    fun isBodySensorsPermissionGranted(activity: Activity?): Single<Boolean> {
        return fitManager.isBodySensorsPermissionGranted(activity)
    }

    /**
     * Method to ask user to allow the Google Fit permissions.
     * @param activity will be used as context for asking permissions for the FIT platform.
     * @param googleFitRequestCode is the request code for requesting google fit permission.
     * @return a [Completable] object for the request.
     */
    fun requestGoogleFitPermissions(
        activity: Activity?,
        googleFitRequestCode: Int
    ): Completable {
        return fitManager.requestGoogleFitPermissions(
            activity,
            googleFitRequestCode
        )
    }

    /**
     * Method to ask user to allow the google fit activity permission.
     * @param activity will be used as context for asking permissions for the FIT platform.
     * @param googleFitRequestCode is the request code for requesting google fit permission.
     * @return a [Completable] object for the request.
     */
    fun requestGoogleFitActivityPermission(
        activity: Activity?,
        googleFitRequestCode: Int
    ): Completable {
        return fitManager.requestGoogleFitActivityPermission(
            activity,
            googleFitRequestCode
        )
    }

    /**
     * Method to ask user make user allow google fit sleep permission.
     * @param activity will be used as context for asking permissions for the FIT platform.
     * @param googleFitRequestCode is the request code for requesting google fit permission.
     * @return a [Completable] object for the request.
     */
    fun requestGoogleFitSleepPermission(
        activity: Activity?,
        googleFitRequestCode: Int
    ): Completable {
        return fitManager.requestGoogleFitSleepPermission(
            activity,
            googleFitRequestCode
        )
    }

    /**
     * Method to check whether the Google Fit cloud permission is optional.
     * @return `true` if the permission is optional, `false` otherwise.
     */
    fun isGfitCloudPermissionOptional(): Boolean {
        return aktivoManagerController.isGfitCloudPermissionOptional()
    }

    /**
     * This is the flow to get the permissions of body sensors from user.
     *
     * @param activity will be used as context for checking permissions.
     * @param requestCode will be requested to be allowed for app permissions request from user.
     * @return [Completable] as a return type.
     */
    fun requestBodySensorsPermission(activity: Activity?, requestCode: Int): Completable {
        return fitManager.requestBodySensorsPermission(
            activity,
            requestCode
        )
    }

    /**
     * This is the flow to get the permissions of physical activity from user.
     *
     * @param activity will be used as context for checking permissions.
     * @param requestCode will be requested to be allowed for app permissions request from user.
     * @return [Completable] as a return type.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun requestActivityRecognitionPermission(
        activity: Activity?,
        requestCode: Int
    ): Completable {
        // The call is annotated for API 29 (Q) and up. Callers on older devices must guard it with
        // a Build.VERSION.SDK_INT check.
        return fitManager.requestActivityRecognitionPermission(
            activity,
            requestCode
        )
    }

    /**
     * Method to check whether the activity recognition permission is granted.
     * @param activity will be used as context for checking permissions.
     * @return a [Single] object which will return [Boolean] value on
     * completion of the operation.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isActivityRecognitionPermissionGranted(activity: Activity?): Single<Boolean> {
        return fitManager.isActivityRecognitionPermissionGranted(activity)
    }

    /**
     * Method to check whether the activity permission is granted.
     * @param activity will be used as context for checking permissions.
     * @return a [Single] object which will return [Boolean] value on
     * completion of the operation.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isActivityPermissionGranted(activity: Activity?): Single<Boolean> {
        return fitManager.isActivityPermissionGranted(activity)
    }

    /**
     * Method to check whether the notification permission is granted.
     * @param activity will be used as context for checking permissions.
     * @return a [Single] object which will return [Boolean] value on
     * completion of the operation.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isNotificationPermissionGranted(activity: Activity?): Single<Boolean> {
        return fitManager.isNotificationPermissionGranted(activity)
    }

    /**
     * This is the flow to get the permissions of notifications from user.
     * @param activity will be used as context for checking permissions.
     * @param requestCode will be requested to be allowed for app permissions request from user.
     * @return [Completable] as a return type.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission(activity: Activity?, requestCode: Int): Completable {
        // The call is annotated for API 33 (TIRAMISU) and up. Callers must guard it with a
        // Build.VERSION.SDK_INT check.
        return fitManager.requestNotificationPermission(
            activity,
            requestCode
        )
    }

    /**
     * Method to check whether the permission popup can be shown or not.
     * Delegates to the body sensors popup check of [FitManager].
     *
     * @return [boolean] value if able to show permission request or not.
     */
    fun canShowBodySensorsPermissionPopup(): Boolean {
        return fitManager.canShowBodySensorsPermissionPopup()
    }

    /**
     * Method to check whether the permission popup can be shown or not.
     * Delegates to the physical activity popup check of [FitManager].
     *
     * @return [boolean] value if able to show permission request or not.
     */
    fun canShowPhysicalActivityPermissionPopup(): Boolean {
        return fitManager.canShowPhysicalActivityPermissionPopup()
    }

    /**
     * This will be the method to open the settings screen of the app.
     *
     * @param activity will be used as context for opening the settings.
     */
    fun openAppSettings(activity: Activity?) {
        fitManager.openAppSettings(activity)
    }

    /**
     * This will be the method to save the body sensors permission data.
     *
     * @param activity will be used as context for checking permissions.
     */
    fun setBodySensorsPermissionData(activity: Activity?) {
        fitManager.setBodySensorsPermissionData(activity)
    }

    /**
     * This will be the method to save the physical activity permission data.
     *
     * @param activity will be used as context for checking permissions.
     */
    fun setPhysicalActivityPermissionData(activity: Activity?) {
        fitManager.setPhysicalActivityPermissionData(activity)
    }

    /**
     * Method to get the Google sign in client.
     * @param activity will be used as context for signing in with a google account.
     * @return the [GoogleSignInClient] for the given activity.
     */
    fun getGoogleSignInClient(activity: Activity): GoogleSignInClient {
        return fitManager.getGoogleSignInClient(activity)
    }

    /**
     * This method can be used to read stats for a list of queries.
     * @param queryList a list object of [Query].
     * @return a [Single] object [List]<[Map]> which will return [Map] value as Key : [g], Value : [Stats]) on
     * completion of the operation.
     */
    fun query(queryList: List<Query>?): Single<List<Map<org.threeten.bp.LocalDate, Stats>>> {
        // Every query overload takes a nullable parameter, so query(null) is ambiguous and does
        // not compile. A null must be typed, for example as ScoreQuery?, to pick an overload.
        return fitManager.query(queryList)
    }

    /**
     * This method can be used to read score stats.
     * @param scoreQuery an object of [ScoreQuery].
     * @return a [Single] object which will return [Map] value as Key : [g], Value : [ScoreStats]) on
     * completion of the operation.
     */
    fun query(scoreQuery: ScoreQuery?): Single<Map<org.threeten.bp.LocalDate, ScoreStats>> {
        return fitManager.query(scoreQuery)
    }

    /**
     * This method can be used to read sleep stats.
     * @param sleepQuery an object of [SleepQuery].
     * @return a [Single] object which will return [Map] value as Key : [g], Value : [SleepStats]) on
     * completion of the operation.
     */
    fun query(sleepQuery: SleepQuery?): Single<Map<org.threeten.bp.LocalDate, SleepStats>> {
        return fitManager.query(sleepQuery)
    }

    /**
     * This method can be used to read step stats.
     * @param stepsQuery an object of [StepsQuery].
     * @return a [Single] object which will return [Map] value as Key : [g], Value : [StepStats]) on
     * completion of the operation.
     */
    fun query(stepsQuery: StepsQuery?): Single<Map<org.threeten.bp.LocalDate, StepStats>> {
        return fitManager.query(stepsQuery)
    }

    /**
     * This method can be used to read heart rate stats.
     * @param heartRateQuery an object of [HeartRateQuery].
     * @return a [Single] object which will return [Map] value as Key : [g], Value : [HeartRateStats]) on
     * completion of the operation.
     */
    fun query(heartRateQuery: HeartRateQuery?): Single<Map<org.threeten.bp.LocalDate, HeartRateStats>> {
        return fitManager.query(heartRateQuery)
    }

    /**
     * This method can be used to read the latest score stats.
     * @param scoreLatestQuery an object of [ScoreLatestQuery].
     * @return a [Single] object which will return [Map] value as Key : [g], Value : [ScoreStats]) on
     * completion of the operation.
     */
    fun query(scoreLatestQuery: ScoreLatestQuery?): Single<Map<org.threeten.bp.LocalDate, ScoreStats>> {
        return fitManager.query(scoreLatestQuery)
    }

    /**
     * This method can be used to subscribe for steps data in background by the SDK.
     */
    fun subscribeToStepsData() {
        fitManager.subscribeToStepsData()
    }

    /**
     * This method can be used to sync supplementary fitness data.
     * @param dataPointEnumList the data points to be synced.
     * @param startDate the start date of the sync.
     * @param endDate the end date of the sync.
     */
    fun syncSupplementaryFitnessData(
        dataPointEnumList: ArrayList<FitSupplementaryDataPointEnum>?,
        startDate: String?,
        endDate: String?
    ): Completable {
        return fitManager.syncSupplementaryFitnessData(dataPointEnumList, startDate, endDate)
    }

    /**
     * This method will be used to get the fitness trackers of the user.
     * @return [Single] [List] of [FitnessTracker].
     */
    fun getFitnessTrackers(): Single<List<FitnessTracker>> {
        return connectTrackersManager.getFitnessTrackers()
    }

    /**
     * This method will be used to disconnect a given platform from the fit.
     * @param platform [FitnessTracker.Platform] which will be saying the fit platform that needs to be disconnected.
     * @return [Single] which will return [Boolean] which will be saying if the platform is successfully
     * disconnected or not.
     */
    fun disconnectFitnessPlatform(platform: FitnessTracker.Platform?): Single<Boolean> {
        return connectTrackersManager.disconnectFitnessPlatform(platform)
    }

    /**
     * This method will be used to get the url to connect the user into the fit.
     * @param platform [FitnessTracker.Platform] which will be saying the fit platform that needs to be connect to the fit.
     * @return [Single] which will return [FitnessTrackerAuthUrlInfo] having the url info and other redirect/success url.
     */
    fun getFitnessPlatformAuthUrl(platform: FitnessTracker.Platform?): Single<FitnessTrackerAuthUrlInfo> {
        return connectTrackersManager.getFitnessPlatformAuthUrl(platform)
    }

    /**
     * This method can be used to disconnect google fit.
     * @param activity will be used as context for the operation.
     * @return a [Completable] for the disconnection.
     */
    fun disconnectGoogleFit(activity: Activity?): Completable {
        return aktivoManagerController.disconnectGoogleFit(activity)
    }

    /**
     * This method will be used to update the connected devices data.
     * @param activity will be used as context for the operation.
     */
    fun updateConnectedDevicesData(activity: Activity) {
        aktivoManagerController.updateConnectedDevices(activity)
    }

    /**
     * This method will be used to get the user's profile.
     * @return [Single] which will return the [UserProfile].
     */
    fun getUserProfile(): Single<UserProfile> {
        return userProfileManager.getUserProfile()
    }


    /**
     * This method will be used to update the user's profile.
     * @return [Single] which will return the [Boolean] result of the update.
     */
    fun updateUserProfile(userProfile: UserProfile?): Single<Boolean> {
        return userProfileManager.updateUserProfile(userProfile)
    }

    /**
     * This method will be used to get flag to check if user's profile is completed or not.
     * @return [Single] true or false based on whether the profile is completed.
     */
    fun isPWAProfileCompleted(): Single<Boolean> {
        return userProfileManager.isPWAProfileCompleted()
    }

    /**
     * This method will be used to check whether a guest access token exists.
     * @return `true` if a guest access token exists, `false` otherwise.
     */
    fun isGuestAccessTokenExists(): Boolean {
        return guestLoginManager.isGuestAccessTokenExists()
    }

    /**
     * This method will get user's auth info.
     */
    val aktivoUserAuthInfo: AktivoUserAuthInfo
        get() = aktivoAuthManager.getAktivoUserAuthInfo()

    /**
     * This method will return whether the disclaimer is accepted.
     */
    fun isDisclaimerAccepted(): Boolean {
        return aktivoMindManager.isDisclaimerAccepted()
    }


    /**
     * Method to get all the badge types.
     * @return a [Single] object which will return [List]<[AktivoBadgeType]> value on
     * completion of the operation.
     */
    fun queryAllBadges(): Single<List<AktivoBadgeType>> {
        return badgeManager.queryBadgeTypes()
    }

    /**
     * Method to get badge history of a user based on the time period.
     * @param badgeHistoryQuery object of [BadgeHistoryQuery].
     * @return a [Single] object (Key : [g], Value : [HistoryBadgeType]) which will return [Map] value on
     * completion of the operation.
     */
    fun queryBadgeHistory(badgeHistoryQuery: BadgeHistoryQuery?): Single<Map<org.threeten.bp.LocalDate, HistoryBadgeType?>> {
        return badgeManager.queryBadgeHistory(badgeHistoryQuery)
    }

    /**
     * Method to get badge summary - total count of each types of badges achieved by some user
     * till date.
     * @param badgeSummaryQuery object of [BadgeSummaryQuery].
     * @return a [Single] object which will return [BadgeSummary] value on
     * completion of the operation.
     */
    fun queryBadgeSummary(badgeSummaryQuery: BadgeSummaryQuery?): Single<BadgeSummary> {
        return badgeManager.queryBadgeSummary(badgeSummaryQuery)
    }


    /**
     * Method to get badge of a user for some date.
     * @param badgeByDateQuery object of [BadgeByDateQuery].
     * @return a [Single] object which will return [DailyBadge] value on
     * completion of the operation.
     */
    fun queryBadgeByDate(badgeByDateQuery: BadgeByDateQuery?): Single<DailyBadge> {
        return badgeManager.queryBadgeByDate(badgeByDateQuery)
    }

    /**
     * This method will get the status of the score sharing.
     * @return `true` if sharing the score is enabled, `false` otherwise.
     */
    fun getAktivoScoreShareEnabledStatus(): Boolean {
        return aktivoManagerController.getAktivoScoreShareEnabledStatus()
    }

    /**
     * This method will be used to enable sharing of the score.
     */
    fun setAktivoScoreShareEnabledStatus() {
        aktivoManagerController.setAktivoScoreShareEnabledStatus()
    }


    /**
     * This method will return the live data for displaying the loading.
     * @return a [LiveData] of type [Boolean] as return type.
     */
    fun getLoadingMutableLiveData(): LiveData<LiveDataEventFactory<Boolean>> {
        // Both the loading and error streams belong to hydrationManager. They are not a shared
        // status for the other managers in this class.
        return hydrationManager.loadingLiveData
    }

    /**
     * This method will return the live data for displaying the error.
     * @return a [LiveData] of type [ErrorData] as return type.
     */
    fun getErrorMutableLiveData(): LiveData<LiveDataEventFactory<ErrorData>> {
        return hydrationManager.errorLiveData
    }

    /**
     * This method will return the live data for displaying the waterIntake results.
     * @return a [LiveData] of type [SuccessData] as return type.
     */
    fun getAddWaterIntakeMutableLiveData(): LiveData<LiveDataEventFactory<SuccessData>> {
        return hydrationManager.addWaterIntakeMutableLiveData
    }

    /**
     * This method will be used to add water intake data.
     * @param waterIntakeSchemaList ArrayList<WaterIntakeSchema> which will be
     * the data for water intake
     */
    fun addWaterIntake(waterIntakeSchemaList: ArrayList<WaterIntakeSchema>) {
        // This returns nothing itself. The add-water-intake, loading and error LiveData above all
        // come from the same hydrationManager.
        hydrationManager.addWaterIntake(waterIntakeSchemaList)
    }

    /**
     * This method will return the live data for displaying the waterIntakeHistory results.
     * @return a [LiveData] of type [ArrayList]<[WaterIntakeHistorySchema]> as return type.
     */
    fun getWaterIntakeHistoryMutableLiveData(): LiveData<LiveDataEventFactory<ArrayList<WaterIntakeHistorySchema>>> {
        return hydrationManager.waterIntakeHistoryMutableLiveData
    }

    /**
     * This method will be used to get water intake history data.
     * @param limit the number of records to fetch.
     * @param skip the number of records to skip.
     * @param startDate the start date of the history.
     * @param endDate the end date of the history.
     */
    fun getWaterIntakeHistory(
        limit: Int?,
        skip: Int?,
        startDate: String?,
        endDate: String?
    ) {
        // All four arguments are dereferenced with !!. Any null throws NullPointerException here,
        // before the hydration manager is reached, even though the parameter types accept null.
        hydrationManager.getWaterIntakeHistory(limit!!, skip!!, startDate!!, endDate!!)
    }

    /**
     * This method will return the live data for displaying the waterIntakeRecommendations results.
     * @return a [LiveData] of type [ArrayList]<[WaterIntakeRecommendationDataSchema]> as return type.
     */
    fun getWaterIntakeRecommendationsMutableLiveData(): LiveData<LiveDataEventFactory<ArrayList<WaterIntakeRecommendationDataSchema>>> {
        return hydrationManager.waterIntakeRecommendationsMutableLiveData
    }

    /**
     * This method will be used to request the water intake recommendations.
     */
    fun getWaterIntakeRecommendations() {
        // getWaterIntakeRecommendations returns Unit. The recommendations reach callers through
        // the LiveData getter above.
        return hydrationManager.getWaterIntakeRecommendations()
    }

    /**
     * This method will be used to sync the reminders.
     * @return [Single] with the synced [Reminder]s.
     */
    fun syncReminders(): Single<ArrayList<Reminder>> {
        return reminderNotificationManager.syncReminders()
    }

    /**
     * This method will return the latest mind score.
     * @param userId String which will be
     * the userId for the api response.
     * @return a [ResultData] of type [MindScore] as return type.
     */
    fun getLatestMindScore(userId: String?): ResultData<MindScore> =
        mindManager.getLatestMindScore(userId!!)

    /**
     * This method will be used to get meal plan assigned
     */
    fun getMealPlanAssigned(): ResultData<MealPlanData> = weightLossManager.getMealPlanAssigned()

    /**
     * This method will be used to get daily meal by date string
     */
    fun getDailyMealByDate(date: String?): ResultData<DailyMealData> =
        weightLossManager.getDailyMealByDate(date!!)

    /**
     * This method will return whether the Google Fit permission is granted.
     */
    @Deprecated("")
    val isGoogleFitPermissionGranted: Single<Boolean>
        @JvmName("isGoogleFitPermissionGrantedProperty")
        get() = fitManager.isGoogleFitPermissionGranted()

    // ===========
    // IMPORTANT: These Queries are related to Rise Game module only.
    // ===========

    val riseGame: Single<RiseGame>
        /**
         * This method will be used to get the rise game related info.
         * @return [Single] will return [RiseGame] as return type.
         */
        get() = riseGameManager.getRiseGame()

    /**
     * This method will be used to get RGP points in list format for some weeks.
     * @param riseGameWeeklyPointsQuery [RiseGameWeeklyPointsQuery] will be the type of query for its filters.
     * @return [Single] will return [List]<[RGPWeeklyPoints]>.
     */
    fun getWeeklyRiseGamePoints(riseGameWeeklyPointsQuery: RiseGameWeeklyPointsQuery?): Single<List<RGPWeeklyPoints>> {
        return riseGameManager.getWeeklyRiseGamePoints(riseGameWeeklyPointsQuery)
    }

    /**
     * This method will be used to get RGP points in list format for some days.
     * @param riseGameDailyPointsQuery [RiseGameDailyPointsQuery] will be the type of query for its filters.
     * @return [Single] will return [List]<[RGPDailyPoints]>, which will be a response for list of RGP points for some days.
     */
    fun getDailyRiseGamePoints(riseGameDailyPointsQuery: RiseGameDailyPointsQuery?): Single<List<RGPDailyPoints>> {
        return riseGameManager.getDailyRiseGamePoints(riseGameDailyPointsQuery)
    }

    /**
     * This method will be used to get the rewards related info available.
     * @param riseGameRewardsQuery [RiseGameRewardsQuery] will be the type of query for its filters.
     * @return [Single] will return [RiseGameReward] as return type.
     */
    fun getRiseGameRewards(riseGameRewardsQuery: RiseGameRewardsQuery?): Single<RiseGameReward> {
        return riseGameManager.getRiseGameRewards(riseGameRewardsQuery)
    }

    /**
     * This method will be used to get the ongoing challenges.
     * @return [Single] will return [List]<[Challenge]> as return type.
     */
    fun getOngoingChallenges(challengeListQuery: ChallengeListQuery?): Single<List<Challenge>> {
        return challengeManager.getOngoingChallenges(challengeListQuery)
    }

    /**
     * This method will be used to get the challenges that are over.
     * @return [Single] will return [List]<[Challenge]> as return type.
     */
    fun getOverChallenges(challengeListQuery: ChallengeListQuery?): Single<List<Challenge>> {
        return challengeManager.getOverChallenges(challengeListQuery)
    }

    /**
     * This method will be used to get a challenge.
     * @return [Single] will return [Challenge] as return type.
     */
    fun getChallenge(challengeQuery: ChallengeQuery?): Single<Challenge> {
        return challengeManager.getChallenge(challengeQuery)
    }

    /**
     * This method will be used to enroll to a challenge.
     * @param challengeEnrollQuery the query details.
     * @return [Single] will return [Enroll] as return type.
     */
    fun enrollToChallenge(challengeEnrollQuery: ChallengeEnrollQuery?): Single<Enroll> {
        return challengeManager.enrollToChallenge(challengeEnrollQuery)
    }

    /**
     * This method will be used to get the leaderboard.
     * @param leaderboardQuery the query details.
     * @return [Single] will return [CompleteLeaderboard] as return type.
     */
    fun getLeaderboard(leaderboardQuery: LeaderboardQuery?): Single<CompleteLeaderboard> {
        return challengeManager.getLeaderboard(leaderboardQuery)
    }

    /**
     * This method will be used to get the feeds.
     * @param socialFeedQuery the query details.
     * @return [Single] will return [List]<[Feed]> as return type.
     */
    fun getFeeds(socialFeedQuery: SocialFeedQuery?): Single<List<Feed>> {
        return feedManager.getFeedList(socialFeedQuery)
    }

    /**
     * This method will be used to like or unlike feed.
     * @param feedLikeDisLikeQuery the query details.
     * @return [Completable] as return type.
     */
    fun likeUnlikeAFeed(feedLikeDisLikeQuery: FeedLikeDisLikeQuery?): Completable {
        return feedManager.likeOrUnlikeAFeed(feedLikeDisLikeQuery)
    }

    /**
     * This method will be used to create a text feed.
     * @param postTextFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun postTextFeed(postTextFeedQuery: PostTextFeedQuery?): Completable {
        return feedManager.postTextFeed(postTextFeedQuery)
    }

    /**
     * This method will be used to create an image feed.
     * @param postImageFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun postImageFeed(postImageFeedQuery: PostImageFeedQuery?): Completable {
        return feedManager.postImageFeed(postImageFeedQuery)
    }

    /**
     * This method will be used to create a video feed.
     * @param postVideoFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun postVideoFeed(postVideoFeedQuery: PostVideoFeedQuery?): Completable {
        return feedManager.postVideoFeed(postVideoFeedQuery)
    }

    /**
     * This method will be used to create a link feed.
     * @param postLinkFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun postLinkFeed(postLinkFeedQuery: PostLinkFeedQuery?): Completable {
        return feedManager.postLinkFeed(postLinkFeedQuery)
    }

    /**
     * This method will be used to get the feed notifications.
     * @param notificationsListQuery the query details.
     * @return [Single] will return [List]<[FeedNotificationMetadata]> as return type.
     */
    fun getFeedNotifications(notificationsListQuery: NotificationsListQuery?): Single<List<FeedNotificationMetadata>> {
        return feedManager.getFeedNotifications(notificationsListQuery)
    }

    /**
     * This method will be used to get all the feed notifications.
     * @param allNotificationsListQuery the query details.
     * @return [Single] will return [List]<[FeedNotificationMetadata]> as return type.
     */
    fun getAllFeedNotifications(allNotificationsListQuery: AllNotificationsListQuery?): Single<List<FeedNotificationMetadata>> {
        return feedManager.getAllFeedNotifications(allNotificationsListQuery)
    }

    /**
     * This method will be used to mark notifications as read/unread.
     * @param markNotificationReadQuery the query details.
     * @return [Completable] will eventually return to determine if notification is marked as read.
     */
    fun markNotificationAsRead(markNotificationReadQuery: MarkNotificationReadQuery?): Completable {
        return feedManager.markNotificationAsRead(markNotificationReadQuery)
    }

    /**
     * This method will be used to get the unread notification count.
     * @param unreadNotificationCountQuery the query details.
     * @return [Single] will return [Int] as return type.
     */
    fun getUnreadNotificationCount(unreadNotificationCountQuery: UnreadNotificationCountQuery?): Single<Int> {
        return feedManager.getUnreadNotificationCount(unreadNotificationCountQuery)
    }

    /**
     * This method will be used to update text feed.
     * @param updateTextFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun updateFeedText(updateTextFeedQuery: UpdateTextFeedQuery?): Completable {
        return feedManager.updateFeedText(updateTextFeedQuery)
    }

    /**
     * This method will be used to update image feed.
     * @param updateImageFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun updateImageFeed(updateImageFeedQuery: UpdateImageFeedQuery?): Completable {
        return feedManager.updateImageFeed(updateImageFeedQuery)
    }

    /**
     * This method will be used to update video feed.
     * @param updateVideoFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun updateVideoFeed(updateVideoFeedQuery: UpdateVideoFeedQuery?): Completable {
        return feedManager.updateVideoFeed(updateVideoFeedQuery)
    }

    /**
     * This method will be used to update link feed.
     * @param updateFeedLinkQuery the query details.
     * @return [Completable] as return type.
     */
    fun updateFeedLink(updateFeedLinkQuery: UpdateFeedLinkQuery?): Completable {
        return feedManager.updateFeedLink(updateFeedLinkQuery)
    }

    /**
     * This method will be used to post a comment to a feed.
     * @param feedPostCommentQuery the query details.
     * @return [Completable] as return type.
     */
    fun postCommentToFeed(feedPostCommentQuery: FeedPostCommentQuery?): Completable {
        return feedManager.postCommentToFeed(feedPostCommentQuery)
    }

    /**
     * This method will be used to report a user.
     * @param reportUserQuery the query details.
     * @return [Completable] as return type.
     */
    fun reportUser(reportUserQuery: ReportUserQuery?): Completable {
        return feedManager.reportUser(reportUserQuery)
    }

    /**
     * This method will be used to hide a feed.
     * @param hideFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun hideFeed(hideFeedQuery: HideFeedQuery?): Completable {
        return feedManager.hideFeed(hideFeedQuery)
    }

    /**
     * This method will be used to delete a feed.
     * @param deleteFeedQuery the query details.
     * @return [Completable] as return type.
     */
    fun deleteFeed(deleteFeedQuery: DeleteFeedQuery?): Completable {
        return feedManager.deleteFeed(deleteFeedQuery)
    }

    /**
     * This method will be used to unfollow a user.
     * @param unFollowUserQuery the query details.
     * @return [Completable] as return type.
     */
    fun unFollowUser(unFollowUserQuery: UnFollowUserQuery?): Completable {
        return feedManager.unFollowUser(unFollowUserQuery)
    }

    /**
     * This method will be used to get the comments and likes of a feed.
     * @param feedDetailsQuery the query details.
     * @return [Single] will return [FeedEmbeddedResponse] as return type.
     */
    fun getCommentLikesList(feedDetailsQuery: FeedDetailsQuery?): Single<FeedEmbeddedResponse> {
        return feedManager.getCommentsLikesList(feedDetailsQuery)
    }

    /**
     * This method can be used to get the details for the chat bot workflow
     * along with the auth details.
     *
     * @return [ChatBot] will be the configuration data for chat bot.
     */
    val chatBotConfig: ChatBot
        get() = aktivoManagerController.getChatBotConfig()

    /**
     * This method can be used to get the auto open data for the chat bot.
     *
     * @return [ChatBotAutoOpenData] for the chat bot.
     */
    val chatBotAutoOpenData: ChatBotAutoOpenData?
        get() = aktivoManagerController.getChatBotAutoOpenData()

    /**
     * This method can be used to set the callback activities class names for the chat bot workflow.
     */
    fun setChatBotCallbackActivitiesClassName(className: ChatBotCallbackActivitiesClassName?) {
        aktivoManagerController.setChatBotCallbackActivitiesClassName(className)
    }

    /**
     * This method will return the pending status of the chat bot routines.
     *
     * @return [ChatbotRoutinesPending] will be the flag for routines pending for current day.
     */
    fun checkChatbotRoutinesPending(): ChatbotRoutinesPending? {
        return aktivoManagerController.checkChatbotRoutinesPending()
    }

    /**
     * This method can be used to set the detail if the routines are pending or not currently.
     */
    fun setChatbotRoutinesPendingStatus() {
        aktivoManagerController.checkChatbotRoutinesPendingStatus()
    }

    /**
     * This method can be used to get user data's data sync source priority.
     *
     * @return [DataSyncSource] as the result of the operation.
     */
    fun getDataSyncSourcePriority(): DataSyncSource? {
        return aktivoManagerController.getDataSyncSourcePriority()
    }

    /**
     * This method can be used to set user data's data sync source priority.
     *
     * @param dataSyncSource of the type [DataSyncSource] for choosing priority for the data provider.
     */
    fun setDataSyncSourcePriority(dataSyncSource: DataSyncSource) {
        aktivoManagerController.setDataSyncSourcePriority(dataSyncSource)
    }

    /**
     * This method can be used to get the list of supported trackers.
     *
     * @return [ArrayList] of [SupportedTracker] as the result of the operation.
     */
    fun getSupportedTrackerList(): ArrayList<SupportedTracker>? {
        return aktivoManagerController.getSupportedTrackersList()
    }

    /**
     * This method can be used to get control group filter info.
     *
     * @return [ControlGroupFilter] as the result of the operation.
     */
    fun getControlGroupFilter(): ControlGroupFilter {
        return aktivoManagerController.getControlGroupFilter()
    }

    /**
     * This method will be used to set the icon of the background notification.
     *
     * @param bgNotificationId is the icon resource id of the background notification.
     */
    fun setBackgroundNotificationIconId(bgNotificationId: Int) {
        backgroundNotificationManager.setBgNotificationIconId(bgNotificationId)
    }

    /**
     * This method will set the reminder notification channel id.
     */
    fun setReminderNotificationChannelId(notificationChannelId: String?) {
        reminderNotificationManager.setReminderNotificationChannelId(notificationChannelId)
    }

    /**
     * This method will set the reminder notification channel name.
     */
    fun setReminderNotificationChannelName(notificationChannelName: String?) {
        reminderNotificationManager.setReminderNotificationChannelName(notificationChannelName)
    }

    /**
     * This method will set the reminder notification description.
     */
    fun setReminderNotificationDescription(description: String?) {
        reminderNotificationManager.setReminderNotificationDescription(description)
    }

    /**
     * This method will set the reminder notification icon.
     */
    fun setReminderNotificationIcon(reminderNotificationIcon: Int) {
        reminderNotificationManager.setReminderNotificationIcon(reminderNotificationIcon)
    }

    /**
     * This method will set the reminder notification title.
     */
    fun setReminderNotificationTitle(title: String?) {
        reminderNotificationManager.setReminderNotificationTitle(title)
    }

    /**
     * This method will set the sleep notification channel id.
     */
    fun setSleepNotificationChannelId(notificationChannelId: String?) {
        sleepNotificationManager.setSleepNotificationChannelId(notificationChannelId)
    }

    /**
     * This method will set the sleep notification channel name.
     */
    fun setSleepNotificationChannelName(notificationChannelName: String?) {
        sleepNotificationManager.setSleepNotificationChannelName(notificationChannelName)
    }

    /**
     * This method will set the sleep notification description.
     */
    fun setSleepNotificationDescription(description: String?) {
        sleepNotificationManager.setSleepNotificationDescription(description)
    }

    /**
     * This method will set the sleep notification icon.
     */
    fun setSleepNotificationIcon(sleepNotificationIcon: Int) {
        sleepNotificationManager.setSleepNotificationIcon(sleepNotificationIcon)
    }

    /**
     * This method will set the sleep notification title.
     */
    fun setSleepNotificationTitle(title: String?) {
        sleepNotificationManager.setSleepNotificationTitle(title)
    }


    /**
     * This method is used to know if the device supports health connect.
     *
     * @return `true` if the device supports Health Connect, `false` otherwise.
     */

    fun isHealthConnectSupported(): Boolean {
        return healthConnectManager.isDeviceSupported()
    }

    /**
     * This method is used to know if Health Connect is available on the device.
     *
     * @return [ResultData.success] with [Boolean] - `true` if the Health Connect Is available, `false` otherwise.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     *
     */

    fun isHealthConnectAvailable(): ResultData<Boolean> {
        return healthConnectManager.isAvailable()
    }

    /**
     *  This is used to install Health Connect App from PlayStore to user device.
     *
     * @param context to be used to perform the operation
     * @return [ResultData.success] with [Unit] if the app is installed successfully.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    fun installHealthConnect(context: Context): ResultData<Unit?> {
        return healthConnectManager.installHealthConnect(context)
    }

    /**
     * This method is used to get the status of all the health connect permissions.
     *
     * @return [ResultData.success] with [Map] of the permissions and their status.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */
    suspend fun isAllHealthConnectPermissionsGranted(): ResultData<Map<String, Boolean>> {
        return healthConnectManager.getHealthConnectAllPermissionsStatus()
    }

    /**
     * This method will be used to know if all the health connect permissions can be requested or not.
     */
    fun canRequestAllHealthConnectPermissions(): Boolean {
        return healthConnectManager.canRequestAllHealthConnectPermissions()
    }


    /**
     * This method is used to know the status of the read data in background permission.
     *
     * @return `true` if user allowed read data in background permission and `false` otherwise.
     */

    @Deprecated("")
    suspend fun isHealthConnectReadDataInBackgroundPermissionGranted(): Boolean {
        return healthConnectManager.isReadDataInBackgroundPermissionGranted()
    }

    /**
     * This method is used to know if the read data in background permission is supported.
     *
     * @return `true` if read data in background permission is supported and `false` otherwise.
     */

    fun isHealthConnectReadDataInBackgroundSupported(): Boolean {
        return healthConnectManager.isReadDataInBackgroundSupported()
    }

    /**
     * This method is used to know if the read data in background is enabled.
     *
     * @return `true` if read data in background is enabled and `false` otherwise.
     */

    fun isHealthConnectReadDataInBackgroundEnabled(): Boolean {
        return healthConnectManager.isReadDataInBackgroundEnabled()
    }

    /**
     * This method is used to know the status of the read history data permission.
     *
     * @return `true` if user allowed read history data permission and `false` otherwise.
     */

    @Deprecated("")
    suspend fun isHealthConnectReadHistoryDataPermissionGranted(): Boolean {
        return healthConnectManager.isReadHistoryDataPermissionGranted()
    }

    /**
     * This method is used to know if the read history data permission is supported.
     *
     * @return `true` if read history data permission is supported and `false` otherwise.
     */

    fun isHealthConnectReadHistoryDataSupported(): Boolean {
        return healthConnectManager.isReadHistoryDataSupported()
    }

    /**
     * This method is used to know if the read history data is enabled.
     *
     * @return `true` if read history data is enabled and `false` otherwise.
     */

    fun isHealthConnectReadHistoryDataEnabled(): Boolean {
        return healthConnectManager.isReadHistoryDataEnabled()
    }

    /**
     * This method is used to open the Health Connect settings from the app.
     *
     * @param context to be used to perform the operation
     * @return [ResultData.success] with [Unit] if it opens successfully
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    fun openHealthConnectPermissionsSettings(context: Context): ResultData<Unit?> {
        return healthConnectManager.openPermissionsSettings(context)
    }

    /**
     * Sync health connect permissions data.
     */

    @Deprecated("")
    suspend fun syncHealthConnectPermissionsData(): ResultData<Unit?> {
        return healthConnectManager.syncPermissionsDataDeprecated()
    }

    /**
     * This method is used to get the permission request contract.
     *
     * @return [ResultData.success] with [ActivityResultContract] - The contract which should be
     * used to request the permissions, returning the [Set] of granted permissions.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    @Deprecated("")
    fun requestHealthConnectPermissionsActivityContract()
            : ResultData<ActivityResultContract<Set<String>, Set<String>>?> {
        return healthConnectManager.requestPermissionsActivityContract()
    }

    /**
     * This method is used to create the launcher for the health connect permissions.
     *
     * @return [HealthConnectPermissionsLauncher] which contains launcher and the result callback for handling the permission data.
     */

    fun createHealthConnectPermissionsLauncher(componentActivity: ComponentActivity)
            : HealthConnectPermissionsLauncher {
        return healthConnectManager.createHealthConnectPermissionsLauncher(componentActivity)
    }


    /**
     * This method is used to sync the read data in background permission data.
     *
     * @return [ResultData.success] with [Unit] if the operation succeeded.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    @Deprecated("")
    suspend fun syncHealthConnectReadDataInBackgroundPermission(): ResultData<Unit?> {
        return healthConnectManager.syncReadDataInBackgroundPermission()
    }

    /**
     * This method is used to sync the read history data permission data.
     *
     * @return [ResultData.success] with [Unit] if the operation succeeded.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    @Deprecated("")
    suspend fun syncHealthConnectReadHistoryDataPermission(): ResultData<Unit?> {
        return healthConnectManager.syncReadHistoryDataPermission()
    }

    /**
     * This method is used to get a [set] of all the permissions used by the Health Connect.
     */
    @Deprecated("")
    fun getAllHcPermissions(): Set<String?> {
        return healthConnectManager.allPermissions()
    }

    /**
     * This method is used to get a [set] of permissions used by the Health Connect for activity tracking.
     */
    @Deprecated("")
    fun getHcPermissionsForActivityTracking(): Set<String?> {
        return healthConnectManager.requiredActivityTrackingPermissions()
    }

    /**
     * This method is used to get a [set] of permissions used by the Health Connect for score generation.
     */
    @Deprecated("")
    fun getHcPermissionsForScoreGeneration(): Set<String?> {
        return healthConnectManager.requiredScoreGenerationPermissions()
    }

    /**
     * This method is used to get the read history data permission of the Health Connect.
     */
    @Deprecated("")
    fun getHealthConnectReadDataHistoryPermission(): Set<String> {
        return healthConnectManager.readHistoryDataPermission()
    }

    /**
     * This method is used to get the read data in background permission of the Health Connect.
     */
    @Deprecated("")
    fun getHealthConnectReadDataInBackgroundPermission(): Set<String> {
        return healthConnectManager.readDataInBackgroundPermission()
    }

    /**
     * This method is used to know the status of the health connect permissions for activity tracking.
     *
     * @return [ResultData.success] with [Map] of the permissions and their status.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    @Deprecated("")
    suspend fun isHealthConnectPermissionsGrantedForActivityTracking(): ResultData<Map<String, Boolean>> {
        return healthConnectManager.getHealthConnectActivityTrackingPermissionsStatus()
    }

    /**
     * This method is used to know the status of the health connect permissions for score generation.
     *
     * @return [ResultData.success] with [Map] of the permissions and their status.
     * @return [ResultData.error] if a [Throwable] has occurred while performing the operation.
     */

    @Deprecated("")
    suspend fun isHealthConnectPermissionsGrantedForScoreGeneration(): ResultData<Map<String, Boolean>> {
        return healthConnectManager.getHealthConnectScoreGenerationPermissionsStatus()
    }

    /**
     * This method is used to check if the settings for all health connect permissions can be shown.
     */

    @Deprecated("")
    fun canShowHealthConnectAllPermissionsSettings(): Boolean {
        return healthConnectManager.canShowAllPermissionsSettings()
    }

    /**
     * This method is used to check if health connect permissions for activity tracking should be requested again from user or not.
     */

    @Deprecated("")
    fun canShowHealthConnectActivityTrackingPermissionsSettings(): Boolean {
        return healthConnectManager.canShowActivityTrackingPermissionsSettings()
    }

    /**
     * This method is used to check if health connect permissions for score generation should be requested again from user or not.
     */

    @Deprecated("")
    fun canShowHealthConnectScoreGenerationPermissionsSettings(): Boolean {
        return healthConnectManager.canShowScoreGenerationPermissionsSettings()
    }

    /**
     * This method is used to check if health connect permission related to reading data in background from health connect should be requested from the user or not.
     */

    @Deprecated("")
    fun canShowHealthConnectReadDataInBackgroundPermissionSettings(): Boolean {
        return healthConnectManager.canShowReadDataInBackgroundPermissionSettings()
    }

    /**
     * This method is used to check if health connect permission related to reading old history data from health connect should be requested from the user or not.
     */

    @Deprecated("")
    fun canShowHealthConnectReadHistoryDataPermissionSettings(): Boolean {
        return healthConnectManager.canShowReadHistoryDataPermissionSettings()
    }

    /**
     * Method to ask sync fitness data when ever caller wants
     * @param isForeGround whether the sync runs in the foreground, `true` by default.
     **/

    suspend fun syncFitnessData(isForeGround: Boolean = true): ResultData<DataSourceSyncInfo?> {
        return syncManager.syncFitnessData(isForeGround = isForeGround)
    }

    /**
     * [syncData] can be used to trigger the operations to
     * sync health data and send it to the backend.
     *
     * @param type is the type of the sync to be set like history,
     * date - wise.
     * @param startDate the start date of history
     * @param endDate the end date of history
     *
     * @return result holding [DataSourceSyncInfo?]
     * */

    suspend fun syncData(
        type: SyncType, startDate: LocalDate, endDate: LocalDate
    ): ResultData<DataSourceSyncInfo?> {
        return syncManager.syncData(type = type, startDate = startDate, endDate = endDate)
    }


    /**
     * Method to ask sync number of weeks of fitness data
     * @param weeksBefore number of weeks backward
     * Note: public method for sync history fitness data
     */
    fun syncHistoryFitnessDataWithWeeks(weeksBefore: Int, jobId: String, isForeGround: Boolean) =
        syncManager.syncFitnessDataWithWeeks(
            weeksBefore = weeksBefore, jobId = jobId, isForeGround = isForeGround
        )

    /**
     * A bare syncFitnessData() call resolves to this declaration, not the one above with a
     * default. Kotlin prefers the candidate that needs no default values. Both end up calling the
     * sync manager with isForeground = true.
     */
    suspend fun syncFitnessData() = syncManager.syncFitnessData(isForeGround = true)

    /**
     * This method can be used to get the personalization values for the given requests.
     *
     * @param personalizationRequestList [List] of [PersonalizationRequest] from which we can get those values.
     * @return [ResultData] holding the values corresponding to keys received.
     */
    suspend fun getPersonalizationMap(personalizationRequestList: List<PersonalizationRequest>): ResultData<out Map<String, Any?>?> {
        // Values are typed Any?, so callers cast each one to the type they expect for its key. The
        // map itself may also be null.
        return aktivoManagerController.getPersonalizationsMap(personalizationRequestList)
    }

    /**
     * Method to sync health wallet data
     * @param appName name of the app.
     * @param count count of data to be sent to server.
     * @return a [Flow] of the sync result.
     */

    fun syncHealthWalletData(appName: String, count: Int): Flow<SyncProgressUpdate> {
        return syncManager.syncHealthWalletData(appName, count)
    }

    /**
     * This works like the count-based overload above but is bounded by a date range.
     */
    fun syncHealthWalletData(appName: String, startDate: LocalDate, endDate: LocalDate): Flow<SyncProgressUpdate> {
        return syncManager.syncHealthWalletData(
            appName, startDate, endDate
        )
    }

    /**
     * For setting firebase logEvent analytics params.
     * @param firebaseAnalyticsParams [FirebaseAnalyticsParams] in which we pass token, platform, appName and userId.
     * */
    fun setFirebaseAnalyticParams(firebaseAnalyticsParams: FirebaseAnalyticsParams?) {
        firebaseAnalyticsManager.saveParams(firebaseAnalyticsParams)
    }

    /**
     * This method can be used to get the data sync configuration data of android devices
     *
     * @return [DataSyncConfigs] will be the object of the [DataSyncConfigs] data class.
     */
    fun getDataSyncConfigs(): DataSyncConfigs {
        return syncManager.getDataSyncConfigs()
    }

    /**
     * This method is used to get the status for the multi-week-back sync is enabled or not
     *
     * @return [Boolean] will be the flag for enable or disabled.
     */
    fun isMultiWeekBackSyncEnabled(): Boolean {
        return aktivoManagerController.isMultiWeekBackSyncEnabled()
    }


    /**
     * This method will be used to add error logs
     * @param tag String
     * @param message String
     */
    fun addErrorLogs(tag: String, message: String) {
        // This writes to aktivoLogger, not to the logger behind setLog and getLogs.
        aktivoLogger.logE(tag, message)
    }

    /**
     * This method will be used to add error logs
     * @param tag String
     * @param messages String List
     */
    fun addErrorLogsList(tag: String, messages: List<String>) {
        aktivoLogger.logE(tag, messages)
    }

    /**
     * This method will be used to add info debug logs
     * @param tag String
     * @param message String
     */
    fun addInfoDebugLogs(tag: String, message: String) {
        aktivoLogger.logI(tag, message)
    }

    /**
     * This method will be used to add INFO debug logs
     * @param tag String
     * @param messages String List
     */
    fun addInfoDebugLogsList(tag: String, messages: List<String>) {
        aktivoLogger.logI(tag, messages)
    }

    // Events for User App state, i.e. ACTIVE, BACKGROUND, INACTIVE
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onActive() {
        // Every AktivoManager instance observes the process lifecycle. Each one writes this shared
        // field, and extra instances repeat the same value.
        DiscreteData.currentAppState = "ACTIVE"
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP after a delay once the last activity has stopped. A
     * configuration change or a quick switch between activities therefore does not set BACKGROUND.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        DiscreteData.currentAppState = "BACKGROUND"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onInactive() {
        DiscreteData.currentAppState = "INACTIVE"
    }

    /**
     * This method will be used to get the public challenges.
     * @return [ResultData] will return [List]<[PublicChallenges]> as return type.
     */
    fun getPublicChallenges(publicChallengesListQuery: PublicChallengesListQuery): ResultData<List<PublicChallenges?>?> {
        // This is not a suspend function and returns no Rx type. The manager's work to build the
        // ResultData runs on the caller's thread before it returns.
        return publicChallengesManager.getPublicChallenges(publicChallengesListQuery)
    }

    /**
     * This method will be used to get the details of a public challenge.
     * @return [ResultData] will return [PublicChallenges] as return type.
     */
    fun getPublicChallengeDetails(publicChallengeId: String?): ResultData<PublicChallenges?> {
        // publicChallengeId is dereferenced with !!, so a null throws NullPointerException here.
        // Like getPublicChallenges, the result returns synchronously on the calling thread.
        return publicChallengesManager.getPublicChallengeDetails(publicChallengeId!!)
    }

    /**
     * This method will be used to get the data for the score bulk query.
     * @return [ResultData] will return [ScoreBulkQueryData] as return type.
     */
    fun getScoreBulkQueryData(queryArrayList: ArrayList<Query>): ResultData<ScoreBulkQueryData?> {
        return queryManager.getScoreBulkQuery(queryArrayList)
    }

    /**
     * Of the four callbacks, only urlDidStartLoading receives a Context.
     */
    interface AktivoLiteLoadStateListener {
        /**
         * This method will be called when the url in webview has finished loading.
         */
        fun urlDidFinishLoading()

        /**
         * This method will be called when the url in webview is starting loading.
         */
        fun urlDidStartLoading(context: Context)

        /**
         * This method will be called when the aktivo lite has finished loading.
         */
        fun aktivoLiteDidFinishLoading()

        /**
         * This method will be called when the aktivo lite is starting loading.
         */
        fun aktivoLiteDidStartLoading()
    }

    /**
     * This is declared as a fun interface, so Kotlin callers can pass a lambda. Either argument
     * may be null.
     */
    fun interface AktivoLiteUserEventListener {
        /**
         * This method will be called when the AktivoLite reports user event has occurred.
         */
        fun onAktivoLiteUserEventReceived(context: Context?, userEvent: String?)
    }

    interface AktivoLiteClientCallback {
        /**
         * This method will be called when the AktivoLite reports client event has occurred.
         */
        @Throws(IOException::class, JSONException::class)
        fun onEventReceived(context: Context?, userEvent: String?, payload: String?)
    }

    /**
     * Method to ask sync activity data
     * @param syncActivityDataCallback is a listener that needs to be passed to receive the result
     * when the data is prepared to pass to PWA.
     **/
    fun syncActivityData(syncActivityDataCallback: SyncActivityDataCallback) {
        syncActivityManager.syncActivityData(syncActivityDataCallback)
    }

    /**
     * This method is used to get status of the activity goal data, which is fetched from server
     * based on the type provided in the parameter.
     *
     * @param goalType   the goal type, for which the details need to fetch from server
     */
    fun getActivityGoal(
        goalType: String,
    ): ResultData<ActivityGoal?> = activityGoalManager.getActivityGoal(
        goalType
    )

    /**
     * This method is used to get the activity goal list from the server based on time duration
     * provided as parameter.
     *
     * @param fromDate is the start of the range, to get data from.
     * @param toDate is the end of the range, to get data from.
     * @param goalType is the activity type for which the filter will be applied.
     * @param skip is the start of the pagination in case of NOT fetching the full list.
     * @param limit is the end of the pagination in case of NOT fetching the full list.
     */
    fun getListOfDailyGoal(
        fromDate: String,
        toDate: String,
        goalType: String,
        skip: Int,
        limit: Int
    ): ResultData<ActivityDailyGoalList?> = activityGoalManager.getListOfDailyGoal(
        fromDate,
        toDate,
        goalType,
        skip,
        limit
    )

    /**
     * This method is used to update the daily activity goal data.
     *
     * @param updateActivityGoalRequest is the [UpdateActivityGoalRequest] object containing the updated data,
     * for the current daily activity goal.
     */
    fun updateActivityGoal(
        updateActivityGoalRequest: UpdateActivityGoalRequest,
    ): ResultData<UpdatedActivityGoal> = activityGoalManager.updateActivityGoal(
        updateActivityGoalRequest
    )
}
