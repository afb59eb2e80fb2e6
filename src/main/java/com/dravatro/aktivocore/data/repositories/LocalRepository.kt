/*
 * Declares a local store for the SDK's lasting state: login and guest sessions, tokens, base URL,
 * sync times and hashes, notification texts, permission states and counters, reminders and chatbot
 * settings. Writers are named either put or set, and most have a matching getter. Most getters
 * return non-null values, so an implementation has to supply a default for anything never written.
 * The getters typed as nullable can return null instead.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.DeviceDetails
import com.dravatro.aktivocore.data.models.chatbot.ChatBotCallbackActivitiesClassName
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import java.util.ArrayList
import java.util.HashMap

public interface LocalRepository {
    /**
     * Login state is written through putUserLoggedIn, while getIsUserIdNotNull has no writer of
     * its own in this interface.
     */
    fun getIsUserLoggedIn(): Boolean
    fun putAccessToken(apiKey: String)
    fun putRefreshToken(refreshToken: String)
    /**
     * The Long parameter is named expiresIn, yet it is read back through getLastConfigSyncTime. No
     * unit is fixed here, so writers and readers must agree on one, and the same holds for
     * putLastBackgroundSyncTime.
     */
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
    /**
     * Accepts null while getBaseUrl returns a non-null String, so the implementation decides what
     * a null write reads back as.
     */
    fun putBaseUrl(baseUrl: String?)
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
    fun putBedTime(bedTime: LocalTime)
    fun putWakeTime(wakeTime: LocalTime)
    /**
     * Works with isMutationProcessRunning and with setLastMutationProcessCalledTime. No method
     * combines them, so callers set the flag and the time separately.
     */
    fun setMutationProcessRunning(isRunning: Boolean)

    fun getChatbotRoutinesPendingStatus(): ChatbotRoutinesPending
    fun setChatbotRoutinesPendingStatus(chatbotRoutinesPending: ChatbotRoutinesPending)
    fun getLastDeviceDetailsLogDateString(): String
    fun setLastDeviceDetailsLogDateString(dateString: String)
    /**
     * Returns null when no device details have been stored, unlike
     * getLastDeviceDetailsLogDateString, which is non-null.
     */
    fun getLastSentDeviceDetails(): DeviceDetails?
    fun setLastSentDeviceDetails(deviceDetails: DeviceDetails)

    fun getUserLanguage(): String
    fun setUserLanguage(userLanguage: String)
    fun getLastDataSyncTimeZone(): String
    fun getIsUserIdNotNull(): Boolean
    fun getBaseUrl(): String
    fun getLastDataSyncDate(): String
    fun getRefreshToken(): String
    fun getLastBackgroundSyncTime(): Long
    fun getClientSdkVersion(): String
    fun getClientAppVersion(): String
    fun getLastConfigSyncTime(): Long
    fun getDataSyncSourcePriority(): DataSyncSource
    fun getUserId(): String
    fun getAccessToken(): String
    fun getDeviceId(): String
    fun getNotificationForSmallIcon(): Int
    fun getNotificationTitle(): String
    fun getNotificationDescription(): String
    fun getNotificationChannelName(): String
    fun isAktivoScoreShareEnabled(): Boolean
    /**
     * Personalizations are also available as a String through getPersonalizations and
     * putPersonalizations. Nothing here links the map to the string, so an implementation that
     * stores both has to keep them matching.
     */
    fun getPersonalizationsMap(): Map<String, Any>
    fun putPersonalizationsMap(personalizationsMap: Map<String, Any>)

    fun getNotificationChannelId(): String
    fun getBgNotificationIconId(): Int
    /**
     * These return a String, while putActivityRecognitionPermission and putBodySensorPermission
     * take a PwaPermissionStatusEnum. The implementation therefore turns the enum into the
     * returned String.
     */
    fun getActivityRecognitionPermission(): String
    fun getBodySensorPermission(): String
    /**
     * Physical-activity and body-sensor states here use PermissionEnum, which is a different type
     * from the PwaPermissionStatusEnum writers.
     */
    fun putPhysicalActivityPermissionData(permissionEnum: PermissionEnum)
    fun getPhysicalActivityPermissionData(): PermissionEnum
    fun getBodySensorsPermissionData(): PermissionEnum
    fun putBodySensorsPermissionData(permissionEnum: PermissionEnum)
    fun setFirebaseParams(firebaseParamsInJson: String)
    fun getFirebaseParamsInJson(): String
    fun getChatBotCallbackActivitiesClassName(): ChatBotCallbackActivitiesClassName
    fun setChatBotCallbackActivitiesClassName(className: ChatBotCallbackActivitiesClassName)
    fun getPersonalizations(): String
    fun putPersonalizations(personalizationsString: String)
    /**
     * Counts of how many times each Health Connect permission group was requested. They are plain
     * Ints set through the put count writers, and there is no increment method, so a caller reads,
     * adds one and writes back.
     */
    fun getHealthConnectScoreGenerationPermissionsRequestedCount(): Int
    fun getHealthConnectReadHistoryDataPermissionRequestedCount(): Int
    fun getHealthConnectReadDataInBackgroundPermissionRequestedCount(): Int
    fun getHealthConnectActivityTrackingPermissionsRequestedCount(): Int
    fun getHealthConnectAllPermissionsRequestedCount(): Int
    /**
     * Unlike the counters, these permission states are nullable on read but take a non-null
     * PermissionEnum on write, so callers must handle a state that was never recorded.
     */
    fun getHealthConnectScoreGenerationPermissionsData(): PermissionEnum?
    fun setHealthConnectScoreGenerationPermissionsData(permissionEnum: PermissionEnum)
    fun getHealthConnectReadHistoryPermissionData(): PermissionEnum?
    fun setHealthConnectReadHistoryPermissionData(permissionEnum: PermissionEnum)
    fun getHealthConnectReadDataInBackgroundPermissionData(): PermissionEnum?
    fun setHealthConnectReadDataInBackgroundPermissionData(permissionEnum: PermissionEnum)
    fun getHealthConnectActivityTrackingPermissionsData(): PermissionEnum?
    fun setHealthConnectActivityTrackingPermissionsData(permissionEnum: PermissionEnum)
    fun getHealthConnectAllPermissionsData(): PermissionEnum?
    fun setHealthConnectAllPermissionsData(permissionEnum: PermissionEnum)
    fun putBodySensorPermission(statusEnum: PwaPermissionStatusEnum)
    fun putActivityRecognitionPermission(statusEnum: PwaPermissionStatusEnum)
    fun getReminderNotificationForSmallIcon(): Int
    fun getReminderNotificationTitle(): String
    fun getReminderNotificationDescription(): String
    fun getReminderNotificationChannelName(): String
    fun getReminderNotificationChannelId(): String

    fun putReminderNotificationForSmallIcon(id: Int)
    fun putReminderNotificationTitle(notificationTitle: String)
    fun putReminderNotificationDescription(notificationDescription: String)
    /**
     * Channel name and id accept null here, while getReminderNotificationChannelName and
     * getReminderNotificationChannelId return non-null Strings.
     */
    fun putReminderNotificationChannelName(notificationChannelName: String?)
    fun putReminderNotificationChannelId(notificationChannelId: String?)
    fun getUserTimeZone(): String
    /**
     * Bed and wake times are nullable when read, but putBedTime and putWakeTime take a non-null
     * LocalTime.
     */
    fun getBedTime(): LocalTime?
    fun getWakeTime(): LocalTime?
    fun getTodayLastSyncedStepsHash(): String
    fun putTodayLastSyncedStepsHash(lastSyncedSteps: String)
    fun getTodayLastSyncedSleepHash(): String
    fun putTodayLastSyncedSleepHash(lastSyncedSleep: String)
    fun getTodayLastSyncedActivityHash(): String
    fun putTodayLastSyncedActivityHash(lastSyncedActivityHash: String)
    /**
     * Takes a single key name, while clear takes no argument.
     */
    fun clearKey(key: String)
    fun clear()

    /**
     * Returns a non-null LocalDateTime, so before any write the implementation must return some
     * default.
     */
    fun getLastMutationProcessCalledTime(): LocalDateTime
    fun setLastMutationProcessCalledTime(localDateTime: LocalDateTime)
    /**
     * Reminder request codes are kept as a list of Ints, and reminder data as a map from Int to
     * String. The interface does not tie the two together, so the caller keeps them consistent.
     */
    fun getAktivoReminderRequestCodeList(): ArrayList<Int>
    fun setAktivoReminderRequestCodeList(value: ArrayList<Int>)
    fun getAktivoReminderData(): HashMap<Int, String>
    fun isMutationProcessRunning(): Boolean
    fun getReminderHash(): String
    /**
     * Camera permission is kept as a raw Int, not as either permission enum.
     */
    fun getPwaCameraPermission(): Int
    fun setPwaCameraPermission(cameraPermissionStatus: Int)
    fun putReminderHash(hash: String)
    fun putGuestUserId(guestUserId: String)
    /**
     * The guest access token may be written as null, yet getGuestAccessToken returns a non-null
     * String.
     */
    fun putGuestAccessToken(guestAccessToken: String?)
    fun putGuestTokenExpiresIn(expiresIn: Long)
    fun getGuestUserId(): String
    fun getGuestAccessToken(): String
    fun getGuestTokenExpiresIn(): Long

    fun setAktivoScoreShareEnabledStatus(enabled: Boolean)
    fun isSubscribedToDeviceSteps(): Boolean
    fun setSubscribedToDeviceSteps(subscribed: Boolean)
    fun isLifetime(): Boolean

    /**
     * Accepts null while getAktivoLiteClosed returns a non-null Boolean, so the implementation
     * decides what null reads back as.
     */
    fun putAktivoLiteClosed(aktivoLiteClosed: Boolean?)
    fun putAktivoReminderData(reminderData: HashMap<Int, String>)
    fun getAktivoLiteClosed(): Boolean
    fun getClientAppPackageName(): String
    fun setClientAppPackageName(packageName: String)
    fun getChatBotAutoOpenData(): ChatBotAutoOpenData
    fun setChatBotAutoOpenData(chatBotAutoOpenData: ChatBotAutoOpenData)
    fun getChatBotAdditionalData(): String
    fun setChatBotAdditionalData(value: String)
}
