package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.DeviceDetails
import com.dravatro.aktivocore.data.models.chatbot.ChatBotCallbackActivitiesClassName
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum
import ke.i
import ke.k
import java.util.ArrayList
import java.util.HashMap

/**
 * Most values pair a put or set method with a read-only property or getter. Because those
 * properties are val, writes must go through the methods.
 */
public interface LocalRepository {
    fun getIsUserLoggedIn(): Boolean
    fun putAccessToken(apiKey: String)
    fun putRefreshToken(refreshToken: String)
    fun putLastConfigSyncTime(expiresIn: Long)
    fun putDataSyncSourcePriority(dataSyncSource: DataSyncSource)
    fun putUserId(userId: String)
    fun putNotificationForSmallIcon(id: Int)
    fun putNotificationTitle(notificationTitle: String)
    fun putNotificationDescription(notificationDescription: String)
    fun putNotificationChannelName(notificationChannelName: String)
    fun putNotificationChannelId(notificationChannelId: String)
    fun putBgNotificationIconId(counter: Int)
    fun putUserLoggedIn(status: Boolean)
    fun putBaseUrl(baseUrl: String)
    fun putClientSdkVersion(clientSdkVersion: String)
    fun putClientAppVersion(clientAppVersion: String)
    fun putDeviceId(deviceId: String)
    fun putLastBackgroundSyncTime(expiresIn: Long)
    fun putIsLifetime(isLifetime: Boolean)
    fun putLastDataSyncDate(dateString: String)
    fun putLastDataSyncTimeZone(timezone: String)
    fun putHealthConnectScoreGenerationPermissionsRequestedCount(count: Int)
    fun putHealthConnectReadHistoryDataPermissionRequestedCount(count: Int)
    fun putHealthConnectReadDataInBackgroundPermissionRequestedCount(count: Int)
    fun putHealthConnectActivityTrackingPermissionsRequestedCount(count: Int)
    fun putHealthConnectAllPermissionsRequestedCount(count: Int)
    fun putUserTimeZone(timezone: String)
    fun putBedTime(bedTime: k)
    fun putWakeTime(wakeTime: k)
    fun setMutationProcessRunning(isRunning: Boolean)

    /**
     * These nullable values accept null in their setters, so a stored entry can be emptied this
     * way.
     */
    val chatbotRoutinesPendingStatus: ChatbotRoutinesPending?
    fun setChatbotRoutinesPendingStatus(chatbotRoutinesPending: ChatbotRoutinesPending?)
    val lastDeviceDetailsLogDateString: String
    fun setLastDeviceDetailsLogDateString(dateString: String)
    val lastSentDeviceDetails: DeviceDetails?
    fun setLastSentDeviceDetails(deviceDetails: DeviceDetails?)

    val userLanguage: String
    fun setUserLanguage(userLanguage: String)
    val lastDataSyncTimeZone: String
    fun getIsUserIdNotNull(): Boolean
    val baseUrl: String
    val lastDataSyncDate: String
    val refreshToken: String
    val lastBackgroundSyncTime: Long
    /**
     * Both versions read as nullable although their put methods take non-null strings. Readers
     * must handle the case where nothing has been put yet.
     */
    val clientSdkVersion: String?
    val clientAppVersion: String?
    val lastConfigSyncTime: Long
    val dataSyncSourcePriority: DataSyncSource
    val userId: String
    val accessToken: String
    val deviceId: String
    val notificationForSmallIcon: Int
    /**
     * The notification texts follow the same rule: they are written as non-null but read as
     * nullable.
     */
    val notificationTitle: String?
    val notificationDescription: String?
    val notificationChannelName: String?
    val isAktivoScoreShareEnabled: Boolean
    /**
     * Personalizations are kept in two forms, this map and the personalizations string, and each
     * has its own put.
     */
    val personalizationsMap: MutableMap<String, Any?>
    fun putPersonalizationsMap(personalizationsMap: Map<String, Any?>)

    val notificationChannelId: String?
    val bgNotificationIconId: Int
    val activityRecognitionPermission: String
    val bodySensorPermission: String
    fun putPhysicalActivityPermissionData(permissionEnum: PermissionEnum)
    fun getPhysicalActivityPermissionData(): PermissionEnum
    fun getBodySensorsPermissionData(): PermissionEnum
    fun setFirebaseParams(firebaseParamsInJson: String)
    fun getFirebaseParamsInJson(): String
    val chatBotCallbackActivitiesClassName: ChatBotCallbackActivitiesClassName
    fun setChatBotCallbackActivitiesClassName(className: ChatBotCallbackActivitiesClassName)
    val personalizations: String
    fun putPersonalizations(personalizationsString: String)
    /**
     * Each Health Connect group keeps a request count as an Int, separate from the PermissionEnum
     * state set below.
     */
    val healthConnectScoreGenerationPermissionsRequestedCount: Int
    val healthConnectReadHistoryDataPermissionRequestedCount: Int
    val healthConnectReadDataInBackgroundPermissionRequestedCount: Int
    val healthConnectActivityTrackingPermissionsRequestedCount: Int
    val healthConnectAllPermissionsRequestedCount: Int
    val healthConnectScoreGenerationPermissionsData: PermissionEnum
    fun setHealthConnectScoreGenerationPermissionsData(permissionEnum: PermissionEnum)
    val healthConnectReadHistoryPermissionData: PermissionEnum
    fun setHealthConnectReadHistoryPermissionData(permissionEnum: PermissionEnum)
    val healthConnectReadDataInBackgroundPermissionData: PermissionEnum
    fun setHealthConnectReadDataInBackgroundPermissionData(permissionEnum: PermissionEnum)
    val healthConnectActivityTrackingPermissionsData: PermissionEnum
    fun setHealthConnectActivityTrackingPermissionsData(permissionEnum: PermissionEnum)
    val healthConnectAllPermissionsData: PermissionEnum
    fun setHealthConnectAllPermissionsData(permissionEnum: PermissionEnum)
    /**
     * These take a PwaPermissionStatusEnum, while activityRecognitionPermission and
     * bodySensorPermission are read back as Strings.
     */
    fun putBodySenorPermission(statusEnum: PwaPermissionStatusEnum)
    fun putActivityRecognitionPermission(statusEnum: PwaPermissionStatusEnum)
    val reminderNotificationForSmallIcon: Int
    val reminderNotificationTitle: String?
    val reminderNotificationDescription: String?
    val reminderNotificationChannelName: String?
    val reminderNotificationChannelId: String

    fun putReminderNotificationForSmallIcon(id: Int)
    fun putReminderNotificationTitle(notificationTitle: String)
    fun putReminderNotificationDescription(notificationDescription: String)
    fun putReminderNotificationChannelName(notificationChannelName: String)
    fun putReminderNotificationChannelId(notificationChannelId: String)
    fun getUserTimeZone(): String
    fun getBedTime(): k
    fun getWakeTime(): k
    /**
     * Steps, sleep and activity each keep their own hash, stored and read independently.
     */
    fun getTodayLastSyncedStepsHash(): String
    fun putTodayLastSyncedStepsHash(lastSyncedSteps: String)
    fun getTodayLastSyncedSleepHash(): String
    fun putTodayLastSyncedSleepHash(lastSyncedSleep: String)
    fun getTodayLastSyncedActivityHash(): String
    fun putTodayLastSyncedActivityHash(lastSyncedActivityHash: String)
    /**
     * clearKey removes a single entry by key, while clear drops them all.
     */
    fun clearKey(key: String)
    fun clear()

    val lastMutationProcessCalledTime: i
    fun setLastMutationProcessCalledTime(localDateTime: i)
    /**
     * The request code list is var and can be replaced directly. The reminder data changes only
     * through putAktivoReminderData, which also accepts null.
     */
    var aktivoReminderRequestCodeList: ArrayList<Int>
    val aktivoReminderData: HashMap<Int, String>
    val isMutationProcessRunning: Boolean
    val reminderHash: String?
    var pwaCameraPermission: Int
    fun putReminderHash(hash: String?)
    fun putGuestUserId(guestUserId: String?)
    fun putGuestAccessToken(guestAccessToken: String?)
    fun putGuestTokenExpiresIn(expiresIn: Long)
    /**
     * Guest credentials sit apart from the logged-in user's tokens. Only the expiry is non-null.
     */
    val guestUserId: String?
    val guestAccessToken: String?
    val guestTokenExpiresIn: Long

    fun setAktivoScoreShareEnabledStatus(enabled: Boolean)
    val isSubscribedToDeviceSteps: Boolean
    fun setSubscribedToDeviceSteps(subscribed: Boolean)
    val isLifetime: Boolean

    /**
     * The put accepts null, but getAktivoLiteClosed returns a plain Boolean, so a read never
     * yields null.
     */
    fun putAktivoLiteClosed(aktivoLiteClosed: Boolean?)
    fun putAktivoReminderData(reminderData: HashMap<Int, String>?)
    fun getAktivoLiteClosed(): Boolean
    val clientAppPackageName: String?
    fun setClientAppPackageName(packageName: String?)
    val chatBotAutoOpenData: ChatBotAutoOpenData?
    fun setChatBotAutoOpenData(chatBotAutoOpenData: ChatBotAutoOpenData?)
    var chatBotAdditionalData: String?
}
