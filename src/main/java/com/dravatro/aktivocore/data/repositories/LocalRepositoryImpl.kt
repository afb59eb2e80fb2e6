/*
 * Stores app, session and permission settings as key/value pairs through the inherited preference
 * helpers, mostly as one getter/setter pair per key string. Enums are stored by their name and
 * rebuilt with valueOf. Times are stored as ISO text from toString and parsed back. Structured
 * values are stored as Gson JSON or through the inherited putObject/getObject. Access tokens go
 * through putEncryptedString and getDecryptedString rather than the plain string helpers. The
 * class keeps no fields of its own, so every call reads or writes the stored preferences directly
 * and no call order is required.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import android.text.TextUtils
import com.dravatro.aktivocore.data.models.DeviceDetails
import com.dravatro.aktivocore.data.models.chatbot.ChatBotCallbackActivitiesClassName
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.db.AktivoSharedPreferences
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum
import com.dravatro.aktivocore.utils.contants.SharedPreferencesConstants
import com.google.android.material.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.threeten.bp.LocalTime
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.jdk8.Jdk8Methods

/**
 * This is key/value storage in the "com.dravatro" shared preferences. Each getter supplies its
 * own default for an absent key, so changing a key string silently loses values saved under the
 * old key.
 */
class LocalRepositoryImpl(
    context: Context
) : AktivoSharedPreferences(context, "com.dravatro"), SharedPreferencesConstants,
    LocalRepository {
    /**
     * Stores the status as a raw int; getPwaCameraPermission returns 0 until this has been called.
     */
    override fun setPwaCameraPermission(cameraPermissionStatus: Int) {
        putInt("DEVICE_CAMERA_PERMISSION_STATUS", cameraPermissionStatus)
    }

    override fun getPwaCameraPermission(): Int {
        return getInt("DEVICE_CAMERA_PERMISSION_STATUS", 0)
    }

    /**
     * Writes the enum's name, so renaming a PwaPermissionStatusEnum constant changes the text
     * stored from then on.
     */
    override fun putActivityRecognitionPermission(statusEnum: PwaPermissionStatusEnum) {
        putString("ACTIVITY_RECOGNITION_PERMISSION", statusEnum.name)
    }

    /**
     * Returns the stored name as plain text, not as the enum, and returns the literal "denied"
     * when the key is absent.
     */
    override fun getActivityRecognitionPermission(): String {
        return getString("ACTIVITY_RECOGNITION_PERMISSION", "denied")
    }

    override fun putBodySensorPermission(statusEnum: PwaPermissionStatusEnum) {
        putString("BODY_SENSOR_PERMISSION", statusEnum.name)
    }

    /**
     * Follows the same rule as getActivityRecognitionPermission: it returns raw text, with
     * "denied" when nothing is stored.
     */
    override fun getBodySensorPermission(): String {
        return getString("BODY_SENSOR_PERMISSION", "denied")
    }

    override fun putClientAppVersion(clientAppVersion: String) {
        putString("CLIENT_APP_VERSION", clientAppVersion)
    }

    override fun setClientAppPackageName(packageName: String) {
        putString("CLIENT_APP_PACKAGE_NAME", packageName)
    }

    /**
     * An empty string means no guest id has been stored yet.
     */
    override fun getGuestUserId(): String {
        return getString("GUEST_USER_ID", "")
    }

    override fun putGuestUserId(guestUserId: String) {
        putString("GUEST_USER_ID", guestUserId)
    }

    /**
     * Reads through the decrypting helper and pairs with putGuestAccessToken, which writes this
     * key through the encrypting helper.
     */
    override fun getGuestAccessToken(): String {
        return getDecryptedString("GUEST_ACCESS_TOKEN")
    }

    /**
     * A null or empty token is ignored, so a guest token stored earlier stays in place;
     * clearKey("GUEST_ACCESS_TOKEN") is the way to remove it.
     */
    override fun putGuestAccessToken(guestAccessToken: String?) {
        if (!TextUtils.isEmpty(guestAccessToken)) {
            putEncryptedString("GUEST_ACCESS_TOKEN", guestAccessToken)
        }
    }

    /**
     * Returns 0L when never stored; the unit is whatever the caller passed to
     * putGuestTokenExpiresIn.
     */
    override fun getGuestTokenExpiresIn(): Long {
        return getLong("GUEST_TOKEN_EXPIRES_IN", 0L)
    }

    override fun putGuestTokenExpiresIn(expiresIn: Long) {
        putLong("GUEST_TOKEN_EXPIRES_IN", expiresIn)
    }

    override fun getClientAppVersion(): String {
        return getString("CLIENT_APP_VERSION", "")
    }

    override fun getClientAppPackageName(): String {
        return getString("CLIENT_APP_PACKAGE_NAME", "")
    }

    override fun putClientSdkVersion(clientSdkVersion: String) {
        putString("CLIENT_SDK_VERSION", clientSdkVersion)
    }

    /**
     * Falls back to a fixed built-in value when no client SDK version has been stored.
     */
    override fun getClientSdkVersion(): String {
        return getString("CLIENT_SDK_VERSION", "8.2.2")
    }

    /**
     * Stored by enum name; getDataSyncSourcePriority rebuilds it with valueOf.
     */
    override fun putDataSyncSourcePriority(dataSyncSource: DataSyncSource) {
        putString("DATA_SYNC_SOURCE_PRIORITY", dataSyncSource.name)
    }

    /**
     * Empty text means the value was never set and yields GOOGLE_FIT. Non-empty text that is not a
     * DataSyncSource constant name makes valueOf throw IllegalArgumentException, for example after
     * a constant is renamed.
     */
    override fun getDataSyncSourcePriority(): DataSyncSource {
        val source = getString("DATA_SYNC_SOURCE_PRIORITY", "")
        if (source.isNotEmpty()) {
            return DataSyncSource.valueOf(source)
        }
        return DataSyncSource.GOOGLE_FIT
    }

    override fun getLastDataSyncDate(): String {
        return getString("LAST_DATA_SYNC_DATE", "")
    }

    override fun putLastDataSyncDate(dateString: String) {
        putString("LAST_DATA_SYNC_DATE", dateString)
    }

    /**
     * Reads back false until this has stored true.
     */
    override fun setSubscribedToDeviceSteps(subscribed: Boolean) {
        putBoolean("SUBSCRIBED_TO_DEVICE_STEPS", subscribed)
    }

    override fun isSubscribedToDeviceSteps(): Boolean {
        return getBoolean("SUBSCRIBED_TO_DEVICE_STEPS", false)
    }

    /**
     * The last-sync timezone and the user timezone are separate keys, and each is empty until its
     * own put is called.
     */
    override fun getLastDataSyncTimeZone(): String {
        return getString("LAST_DATA_SYNC_TIMEZONE", "")
    }

    override fun putLastDataSyncTimeZone(timezone: String) {
        putString("LAST_DATA_SYNC_TIMEZONE", timezone)
    }

    override fun getUserTimeZone(): String {
        return getString("USER_TIMEZONE", "")
    }

    override fun putUserTimeZone(timezone: String) {
        putString("USER_TIMEZONE", timezone)
    }

    /**
     * Empty until putDeviceId stores a value.
     */
    override fun getDeviceId(): String {
        return getString("DEVICE_ID", "")
    }

    override fun putDeviceId(deviceId: String) {
        putString("DEVICE_ID", deviceId)
    }

    /**
     * This removes every key in the "com.dravatro" preferences, including the encrypted tokens
     * and the logged-in flag, not just user data.
     */
    override fun clear() {
        clearAll()
    }

    /**
     * Removes a single entry by its literal key, which must match the setter's string exactly, for
     * example "GUEST_ACCESS_TOKEN".
     */
    override fun clearKey(key: String) {
        removeKey(key)
    }

    /**
     * Reads through the decrypting helper and pairs with the encrypted write in putAccessToken.
     */
    override fun getAccessToken(): String {
        return getDecryptedString("ACCESS_TOKEN")
    }

    /**
     * Unlike putGuestAccessToken, there is no empty check here, so whatever is passed is written.
     */
    override fun putAccessToken(apiKey: String) {
        putEncryptedString("ACCESS_TOKEN", apiKey)
    }

    /**
     * Reads through the decrypting helper and pairs with the encrypted write in putRefreshToken.
     */
    override fun getRefreshToken(): String {
        return getDecryptedString("REFRESH_TOKEN")
    }

    override fun putRefreshToken(refreshToken: String) {
        putEncryptedString("REFRESH_TOKEN", refreshToken)
    }


    /**
     * Defaults to false. Only putUserLoggedIn, clear or clearKey change it within this class.
     */
    override fun getIsUserLoggedIn(): Boolean {
        return getBoolean("IS_USER_LOGGED_IN", false)
    }

    override fun putUserLoggedIn(status: Boolean) {
        putBoolean("IS_USER_LOGGED_IN", status)
    }

    override fun setUserLanguage(userLanguage: String) {
        putString("USER_LANGUAGE", userLanguage)
    }

    /**
     * Returns "en" when no language has been stored.
     */
    override fun getUserLanguage(): String {
        return getString("USER_LANGUAGE", "en")
    }

    /**
     * The steps, activity and sleep hashes are three independent keys. Each is empty until its own
     * put is called, and writing one leaves the others unchanged.
     */
    override fun getTodayLastSyncedStepsHash(): String {
        return getString("TODAY_LAST_SYNCED_STEPS_HASH", "")
    }

    override fun getTodayLastSyncedActivityHash(): String {
        return getString("TODAY_LAST_SYNCED_ACTIVITY_HASH", "")
    }


    /**
     * True only once putUserId has stored a non-empty id; storing "" makes it false again.
     */
    override fun getIsUserIdNotNull(): Boolean {
        return getString("USER_ID", "").isNotEmpty()
    }

    override fun getUserId(): String {
        return getString("USER_ID", "")
    }

    override fun putUserId(userId: String) {
        putString("USER_ID", userId)
    }

    override fun getTodayLastSyncedSleepHash(): String {
        return getString("TODAY_LAST_SYNCED_SLEEP_HASH", "")
    }

    override fun putTodayLastSyncedStepsHash(lastSyncedSteps: String) {
        putString("TODAY_LAST_SYNCED_STEPS_HASH", lastSyncedSteps)
    }

    override fun putTodayLastSyncedActivityHash(lastSyncedActivityHash: String) {
        putString("TODAY_LAST_SYNCED_ACTIVITY_HASH", lastSyncedActivityHash)
    }

    override fun putTodayLastSyncedSleepHash(lastSyncedSleep: String) {
        putString("TODAY_LAST_SYNCED_SLEEP_HASH", lastSyncedSleep)
    }

    /**
     * Returns 0L until putLastBackgroundSyncTime has written a value.
     */
    override fun getLastBackgroundSyncTime(): Long {
        return getLong("LAST_BG_SYNC_TIME", 0L)
    }

    /**
     * Defaults to 1, not 0, so a count read before any put already reads as one. The key says
     * DENIED_COUNT while the method says requested count, and the setter must keep using this
     * exact string.
     */
    override fun getHealthConnectReadHistoryDataPermissionRequestedCount(): Int {
        return getInt("SHARED_PREFERENCE_HEALTH_CONNECT_READ_HISTORY_PERMISSION_DENIED_COUNT", 1)
    }

    override fun putHealthConnectReadHistoryDataPermissionRequestedCount(count: Int) {
        putInt("SHARED_PREFERENCE_HEALTH_CONNECT_READ_HISTORY_PERMISSION_DENIED_COUNT", count)
    }

    /**
     * Defaults to 1 like the other Health Connect counters, and shares its long key string with
     * the setter below.
     */
    override fun getHealthConnectReadDataInBackgroundPermissionRequestedCount(): Int {
        return getInt(
            "SHARED_PREFERENCE_HEALTH_CONNECT_READ_DATA_IN_BACKGROUND_PERMISSION_DENIED_COUNT",
            1
        )
    }

    override fun putHealthConnectReadDataInBackgroundPermissionRequestedCount(count: Int) {
        putInt(
            "SHARED_PREFERENCE_HEALTH_CONNECT_READ_DATA_IN_BACKGROUND_PERMISSION_DENIED_COUNT",
            count
        )
    }

    /**
     * Defaults to 1 when nothing has been stored.
     */
    override fun getHealthConnectActivityTrackingPermissionsRequestedCount(): Int {
        return getInt("HEALTH_CONNECT_ACTIVITY_TRACKING_PERMISSIONS_REQUESTED_COUNT", 1)
    }

    override fun putHealthConnectActivityTrackingPermissionsRequestedCount(count: Int) {
        putInt("HEALTH_CONNECT_ACTIVITY_TRACKING_PERMISSIONS_REQUESTED_COUNT", count)
    }

    /**
     * Defaults to 1, under a key that is separate from the per-feature counters.
     */
    override fun getHealthConnectAllPermissionsRequestedCount(): Int {
        return getInt("HEALTH_CONNECT_PERMISSIONS_REQUESTED_COUNT", 1)
    }

    override fun putHealthConnectAllPermissionsRequestedCount(count: Int) {
        putInt("HEALTH_CONNECT_PERMISSIONS_REQUESTED_COUNT", count)
    }

    /**
     * Stored under a key that says FITNESS, and the setter uses the same string, so the two must
     * change together or stored counts are lost.
     */
    override fun getHealthConnectScoreGenerationPermissionsRequestedCount(): Int {
        return getInt("HEALTH_CONNECT_FITNESS_PERMISSIONS_REQUESTED_COUNT", 1)
    }

    override fun putHealthConnectScoreGenerationPermissionsRequestedCount(count: Int) {
        putInt("HEALTH_CONNECT_FITNESS_PERMISSIONS_REQUESTED_COUNT", count)
    }

    /**
     * An empty string means the value was never set, and null is returned. Otherwise valueOf
     * rebuilds the enum and throws IllegalArgumentException on a name that is no longer a
     * PermissionEnum constant.
     */
    override fun getHealthConnectReadHistoryPermissionData(): PermissionEnum? {
        val permissionData = getString("SHARED_PREFERENCE_HEALTH_CONNECT_READ_HISTORY_PERMISSION_DATA", "")
        return if (permissionData.isEmpty()) null else PermissionEnum.valueOf(permissionData)
    }

    override fun setHealthConnectReadHistoryPermissionData(permissionEnum: PermissionEnum) {
        putString("SHARED_PREFERENCE_HEALTH_CONNECT_READ_HISTORY_PERMISSION_DATA", permissionEnum.name)
    }

    /**
     * Uses the same empty-means-null and valueOf rule as
     * getHealthConnectReadHistoryPermissionData.
     */
    override fun getHealthConnectAllPermissionsData(): PermissionEnum? {
        val permissionData = getString("SHARED_PREFERENCE_HEALTH_CONNECT_PERMISSIONS_DATA", "")
        return if (permissionData.isEmpty()) null else PermissionEnum.valueOf(permissionData)
    }

    override fun setHealthConnectAllPermissionsData(permissionEnum: PermissionEnum) {
        putString("SHARED_PREFERENCE_HEALTH_CONNECT_PERMISSIONS_DATA", permissionEnum.name)
    }

    /**
     * Uses the same empty-means-null and valueOf rule as the other Health Connect permission
     * getters.
     */
    override fun getHealthConnectActivityTrackingPermissionsData(): PermissionEnum? {
        val permissionData =
            getString("HEALTH_CONNECT_ACTIVITY_TRACKING_PERMISSIONS_DATA", "")
        return if (permissionData.isEmpty()) null else PermissionEnum.valueOf(permissionData)
    }

    override fun setHealthConnectActivityTrackingPermissionsData(permissionEnum: PermissionEnum) {
        putString("HEALTH_CONNECT_ACTIVITY_TRACKING_PERMISSIONS_DATA", permissionEnum.name)
    }

    /**
     * Reads the FITNESS-named key that setHealthConnectScoreGenerationPermissionsData writes,
     * using the same empty-means-null rule.
     */
    override fun getHealthConnectScoreGenerationPermissionsData(): PermissionEnum? {
        val permissionData =
            getString("HEALTH_CONNECT_FITNESS_PERMISSIONS_DATA", "")
        return if (permissionData.isEmpty()) null else PermissionEnum.valueOf(permissionData)
    }

    override fun setHealthConnectScoreGenerationPermissionsData(permissionEnum: PermissionEnum) {
        putString("HEALTH_CONNECT_FITNESS_PERMISSIONS_DATA", permissionEnum.name)
    }

    /**
     * Uses the same empty-means-null and valueOf rule, under the long key string shared with its
     * setter.
     */
    override fun getHealthConnectReadDataInBackgroundPermissionData(): PermissionEnum? {
        val permissionData =
            getString("SHARED_PREFERENCE_HEALTH_CONNECT_READ_DATA_IN_BACKGROUND_PERMISSION_DATA", "")
        return if (permissionData.isEmpty()) null else PermissionEnum.valueOf(permissionData)
    }

    override fun setHealthConnectReadDataInBackgroundPermissionData(permissionEnum: PermissionEnum) {
        putString(
            "SHARED_PREFERENCE_HEALTH_CONNECT_READ_DATA_IN_BACKGROUND_PERMISSION_DATA",
            permissionEnum.name
        )
    }

    override fun getLastConfigSyncTime(): Long {
        return getLong("LAST_CONFIG_SYNC_TIME", 0L)
    }

    /**
     * Unlike the Health Connect getters, this never returns null. An absent key falls back to the
     * name of BODY_SENSORS_DENIED, which valueOf turns back into that constant.
     */
    override fun getBodySensorsPermissionData(): PermissionEnum {
        return PermissionEnum.valueOf(
            getString(
                "BODY_SENSORS_PERMISSION_DATA",
                PermissionEnum.BODY_SENSORS_DENIED.name
            )
        )
    }

    /**
     * Never returns null. An absent key yields ACTIVITY_RECOGNITION_DENIED through the same name
     * round trip.
     */
    override fun getPhysicalActivityPermissionData(): PermissionEnum {
        return PermissionEnum.valueOf(
            getString(
                "PHYSICAL_ACTIVITY_PERMISSION_DATA",
                PermissionEnum.ACTIVITY_RECOGNITION_DENIED.name
            )
        )
    }

    /**
     * Writes the value that getLastBackgroundSyncTime reads back.
     */
    override fun putLastBackgroundSyncTime(expiresIn: Long) {
        putLong("LAST_BG_SYNC_TIME", expiresIn)
    }

    /**
     * Writes the value that getLastConfigSyncTime reads back, where 0L means never stored.
     */
    override fun putLastConfigSyncTime(expiresIn: Long) {
        putLong("LAST_CONFIG_SYNC_TIME", expiresIn)
    }

    override fun putPhysicalActivityPermissionData(permissionEnum: PermissionEnum) {
        putString("PHYSICAL_ACTIVITY_PERMISSION_DATA", permissionEnum.name)
    }

    override fun putBodySensorsPermissionData(permissionEnum: PermissionEnum) {
        putString("BODY_SENSORS_PERMISSION_DATA", permissionEnum.name)
    }

    override fun getLastDeviceDetailsLogDateString(): String {
        return getString("SHARED_PREFERENCE_LAST_DEVICE_DETAILS_LOG_DATE", "")
    }

    override fun setLastDeviceDetailsLogDateString(dateString: String) {
        putString("SHARED_PREFERENCE_LAST_DEVICE_DETAILS_LOG_DATE", dateString)
    }

    /**
     * Returns null when nothing is stored. Otherwise a new Gson instance maps the JSON written by
     * setLastSentDeviceDetails back into a DeviceDetails. Gson matches JSON keys to field names by
     * default, so renaming a DeviceDetails field drops that value on the next read.
     */
    override fun getLastSentDeviceDetails(): DeviceDetails? {
        return getString("SHARED_PREFERENCE_LAST_SENT_DEVICE_DETAILS", "").let {
            if (it.isNotEmpty()) Gson().fromJson(
                it, DeviceDetails::class.java
            ) else null
        }
    }

    /**
     * Serialises with default Gson settings, so the JSON keys are the DeviceDetails field names.
     */
    override fun setLastSentDeviceDetails(deviceDetails: DeviceDetails) {
        putString(
            "SHARED_PREFERENCE_LAST_SENT_DEVICE_DETAILS", Gson().toJson(
                deviceDetails
            )
        )
    }

    /**
     * Defaults to false until setAktivoScoreShareEnabledStatus stores true.
     */
    override fun isAktivoScoreShareEnabled(): Boolean {
        return getBoolean("IS_AKTIVO_SCORE_SHARE_ENABLED", false)
    }

    override fun setAktivoScoreShareEnabledStatus(enabled: Boolean) {
        putBoolean("IS_AKTIVO_SCORE_SHARE_ENABLED", enabled)
    }

    /**
     * Defaults to false until putIsLifetime stores true.
     */
    override fun isLifetime(): Boolean {
        return getBoolean("IS_LIFETIME", false)
    }

    override fun putIsLifetime(isLifetime: Boolean) {
        putBoolean("IS_LIFETIME", isLifetime)
    }

    override fun getBaseUrl(): String {
        return getString("BASE_URL", "")
    }

    /**
     * Accepts null and passes it straight to putString.
     */
    override fun putBaseUrl(baseUrl: String?) {
        putString("BASE_URL", baseUrl)
    }

    /**
     * Returns the raw stored text with no parsing; it is empty when nothing has been stored.
     */
    override fun getPersonalizations(): String {
        return getString("PERSONALIZATIONS", "")
    }

    override fun putPersonalizations(personalizationsString: String) {
        putString("PERSONALIZATIONS", personalizationsString)
    }

    /**
     * Defaults to false. Within this class, the flag changes only through
     * setMutationProcessRunning, clear or clearKey.
     */
    override fun isMutationProcessRunning(): Boolean {
        return getBoolean("IS_MUTATION_PROCESS_RUNNING", false)
    }

    override fun setMutationProcessRunning(isRunning: Boolean) {
        putBoolean("IS_MUTATION_PROCESS_RUNNING", isRunning)
    }

    /**
     * First checks the one-argument getString for null, then parses the two-argument read as
     * Map<String, Any>. With Object-typed values, Gson by default turns JSON numbers into Double,
     * so a stored 5 comes back as 5.0.
     */
    override fun getPersonalizationsMap(): Map<String, Any> {
        if (getString("SHARED_PREFERENCE_PERSONALIZATIONS_MAP") != null) {
            val personalizationsMapString =
                getString("SHARED_PREFERENCE_PERSONALIZATIONS_MAP", "")
            return Gson().fromJson(personalizationsMapString, object :
                TypeToken<Map<String, Any>>() {}.type)
        }
        return HashMap()
    }

    /**
     * Serialises with default Gson settings. Value types are not recorded, which is why numbers
     * come back as Double in getPersonalizationsMap.
     */
    override fun putPersonalizationsMap(personalizationsMap: Map<String, Any>) {
        putString("SHARED_PREFERENCE_PERSONALIZATIONS_MAP", Gson().toJson(personalizationsMap))
    }

    /**
     * Returns the stored JSON text as is, or an empty string when nothing has been set.
     */
    override fun getFirebaseParamsInJson(): String {
        return getString("FIREBASE_PARAMS", "")
    }

    override fun setFirebaseParams(firebaseParamsInJson: String) {
        putString("FIREBASE_PARAMS", firebaseParamsInJson)
    }

    /**
     * Parses the text that putBedTime wrote with LocalTime.toString. Seconds are omitted when
     * zero, so 22:30:00 is stored as "22:30", and parse accepts that form. An empty or absent
     * value yields null.
     */
    override fun getBedTime(): LocalTime? {
        val timeString = getString("BED_TIME", "")
        return if(!TextUtils.isEmpty(timeString)){
            LocalTime.parse(timeString)
        } else {
            null
        }
    }

    /**
     * Stored as ISO time text through toString, which getBedTime parses back.
     */
    override fun putBedTime(bedTime: LocalTime) {
        putString("BED_TIME", bedTime.toString())
    }

    /**
     * Uses the same round trip as getBedTime: ISO text from toString, with null when empty or
     * absent.
     */
    override fun getWakeTime(): LocalTime? {
        val timeString = getString("WAKE_TIME", "")
        return if(!TextUtils.isEmpty(timeString)){
            LocalTime.parse(timeString)
        } else {
            null
        }
    }

    override fun putWakeTime(wakeTime: LocalTime) {
        putString("WAKE_TIME", wakeTime.toString())
    }

    /**
     * The setter writes toString() and this method parses it with
     * DateTimeFormatter.ISO_LOCAL_DATE_TIME. Both sides must keep agreeing on the text format, or
     * every stored value becomes unreadable.
     */
    override fun getLastMutationProcessCalledTime(): LocalDateTime {
        // Falls back to the current time when nothing has been stored yet
        val timeString = getString(
            "LAST_MUTATION_PROCESS_CALLED_TIME",
            LocalDateTime.now().toString()
        )
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        Jdk8Methods.requireNonNull(formatter, "formatter")
        // ISO_LOCAL_DATE_TIME treats seconds and fractions as optional, so the shorter toString
        // forms that drop zero seconds still parse. Malformed text throws DateTimeParseException.
        return formatter.parse(timeString, LocalDateTime.FROM)
    }

    /**
     * Writes the ISO text that getLastMutationProcessCalledTime parses.
     */
    override fun setLastMutationProcessCalledTime(localDateTime: LocalDateTime) {
        putString("LAST_MUTATION_PROCESS_CALLED_TIME", localDateTime.toString())

    }

    /**
     * Stores a raw drawable resource id, which getBgNotificationIconId returns unchanged.
     */
    override fun putBgNotificationIconId(counter: Int) {
        putInt("BG_NOTIFICATION_ICON_ID", counter)
    }

    /**
     * Defaults to the notification_icon_background drawable id from the Material library R class
     * when nothing is stored.
     */
    override fun getBgNotificationIconId(): Int {
        return getInt("BG_NOTIFICATION_ICON_ID", R.drawable.notification_icon_background)
    }

    /**
     * The notification channel name, channel id, description and title getters each fall back to a
     * fixed built-in string until the matching put stores another value.
     */
    override fun getNotificationChannelName(): String {
        return getString("NOTIFICATION_CHANNEL_NAME", "Aktivo-Core")
    }

    override fun putNotificationChannelName(notificationChannelName: String) {
        putString("NOTIFICATION_CHANNEL_NAME", notificationChannelName)
    }

    override fun getNotificationChannelId(): String {
        return getString("NOTIFICATION_CHANNEL_ID", "Aktivo-Sleep-Channel")
    }

    override fun putNotificationChannelId(notificationChannelId: String) {
        putString("NOTIFICATION_CHANNEL_ID", notificationChannelId)
    }

    override fun getNotificationDescription(): String {
        return getString("NOTIFICATION_DESCRIPTION", "This helps to determine the sleep")
    }

    override fun putNotificationDescription(notificationDescription: String) {
        putString("NOTIFICATION_DESCRIPTION", notificationDescription)
    }

    override fun getNotificationTitle(): String {
        return getString("NOTIFICATION_TITLE", "App name goes here")
    }

    override fun putNotificationTitle(notificationTitle: String) {
        putString("NOTIFICATION_TITLE", notificationTitle)
    }

    /**
     * Defaults to the same Material drawable id as the background icon until
     * putNotificationForSmallIcon stores another id.
     */
    override fun getNotificationForSmallIcon(): Int {
        return getInt("NOTIFICATION_SMALL_ICON", R.drawable.notification_icon_background)
    }

    override fun putNotificationForSmallIcon(id: Int) {
        putInt("NOTIFICATION_SMALL_ICON", id)
    }

    /**
     * Calls getObject once with a fresh default instance to test for null. If that result is
     * non-null, it calls getObject again and uses that result. Otherwise it returns a newly
     * constructed ChatBotAutoOpenData.
     */
    override fun getChatBotAutoOpenData(): ChatBotAutoOpenData {
        var activityData = ChatBotAutoOpenData()
        val typeToken = object : TypeToken<ChatBotAutoOpenData>() {}

        if (getObject(
                "CHAT_BOT_AUTO_OPEN_DATA",
                ChatBotAutoOpenData::class.java,
                activityData
            ) != null
        ) {
            activityData = getObject(
                "CHAT_BOT_AUTO_OPEN_DATA",
                ChatBotAutoOpenData::class.java,
                activityData
            )
        }
        return activityData
    }

    /**
     * Written through putObject, the counterpart of the getObject reads in getChatBotAutoOpenData.
     */
    override fun setChatBotAutoOpenData(chatBotAutoOpenData: ChatBotAutoOpenData) {
        putObject("CHAT_BOT_AUTO_OPEN_DATA", chatBotAutoOpenData)
    }

    override fun getAktivoLiteClosed(): Boolean {
        return getBoolean("AKTIVO_LITE_CLOSED", false)
    }

    /**
     * Accepts a nullable Boolean and passes it straight to putBoolean.
     */
    override fun putAktivoLiteClosed(aktivoLiteClosed: Boolean?) {
        putBoolean("AKTIVO_LITE_CLOSED", aktivoLiteClosed)
    }

    /**
     * Uses the same two-step getObject read as getChatBotAutoOpenData, with a new
     * ChatBotCallbackActivitiesClassName as both the fallback argument and the result when the
     * read is null.
     */
    override fun getChatBotCallbackActivitiesClassName(): ChatBotCallbackActivitiesClassName {
        var activityData = ChatBotCallbackActivitiesClassName()
        val typeToken = object : TypeToken<ChatBotCallbackActivitiesClassName>() {}

        if (getObject(
                "CHAT_BOT_CALLBACK_ACTIVITIES_CLASS_NAME",
                ChatBotCallbackActivitiesClassName::class.java,
                activityData
            ) != null
        ) {
            activityData = getObject(
                "CHAT_BOT_CALLBACK_ACTIVITIES_CLASS_NAME",
                ChatBotCallbackActivitiesClassName::class.java,
                activityData
            )
        }
        return activityData
    }

    override fun setChatBotCallbackActivitiesClassName(className: ChatBotCallbackActivitiesClassName) {
        putObject("CHAT_BOT_CALLBACK_ACTIVITIES_CLASS_NAME", className)
    }

    /**
     * Returns the raw stored text, which is empty until putReminderHash is called.
     */
    override fun getReminderHash(): String {
        return getString("REMINDER_HASH", "")
    }

    override fun putReminderHash(hash: String) {
        putString("REMINDER_HASH", hash)
    }

    /**
     * The reminder notification keys mirror the general notification keys and use the same
     * defaults, but they are stored separately, so setting one set leaves the other unchanged.
     */
    override fun getReminderNotificationChannelName(): String {
        return getString("REMINDER_NOTIFICATION_CHANNEL_NAME", "Aktivo-Core")
    }

    /**
     * Accepts null and passes it straight to putString.
     */
    override fun putReminderNotificationChannelName(notificationChannelName: String?) {
        putString("REMINDER_NOTIFICATION_CHANNEL_NAME", notificationChannelName)
    }

    override fun getReminderNotificationChannelId(): String {
        return getString("REMINDER_NOTIFICATION_CHANNEL_ID", "Aktivo-Sleep-Channel")
    }

    override fun putReminderNotificationChannelId(notificationChannelId: String?) {
        putString("REMINDER_NOTIFICATION_CHANNEL_ID", notificationChannelId)
    }

    override fun getReminderNotificationDescription(): String {
        return getString("REMINDER_NOTIFICATION_DESCRIPTION", "This helps to determine the sleep")
    }

    override fun putReminderNotificationDescription(notificationDescription: String) {
        putString("REMINDER_NOTIFICATION_DESCRIPTION", notificationDescription)
    }

    override fun getReminderNotificationTitle(): String {
        return getString("REMINDER_NOTIFICATION_TITLE", "App name goes here")
    }

    override fun putReminderNotificationTitle(notificationTitle: String) {
        putString("REMINDER_NOTIFICATION_TITLE", notificationTitle)
    }

    /**
     * Defaults to the same Material drawable id used by the general notification icon getters.
     */
    override fun getReminderNotificationForSmallIcon(): Int {
        return getInt(
            "REMINDER_NOTIFICATION_SMALL_ICON",
            R.drawable.notification_icon_background
        )
    }

    override fun putReminderNotificationForSmallIcon(id: Int) {
        putInt("REMINDER_NOTIFICATION_SMALL_ICON", id)
    }

    /**
     * Uses the same two-step getObject read as the other chatbot getters. When the read is null,
     * it returns a newly constructed ChatbotRoutinesPending.
     */
    override fun getChatbotRoutinesPendingStatus(): ChatbotRoutinesPending {
        var routinesPending = ChatbotRoutinesPending()
        if (getObject(
                "SHARED_PREFERENCES_CHATBOT_ROUTINES_PENDING",
                ChatbotRoutinesPending::class.java, routinesPending
            ) != null
        ) {
            routinesPending = getObject(
                "SHARED_PREFERENCES_CHATBOT_ROUTINES_PENDING",
                ChatbotRoutinesPending::class.java, routinesPending
            )
        }
        routinesPending.toString()
        return routinesPending
    }

    /**
     * Written through putObject under the key that getChatbotRoutinesPendingStatus reads.
     */
    override fun setChatbotRoutinesPendingStatus(chatbotRoutinesPending: ChatbotRoutinesPending) {
        chatbotRoutinesPending.toString()
        putObject(
            "SHARED_PREFERENCES_CHATBOT_ROUTINES_PENDING",
            chatbotRoutinesPending
        )
    }

    /**
     * Returns the raw stored text, which is empty until setChatBotAdditionalData is called.
     */
    override fun getChatBotAdditionalData(): String {
        return getString("CHATBOT_ADDLN_DATA", "")
    }

    override fun setChatBotAdditionalData(value: String) {
        putString("CHATBOT_ADDLN_DATA", value)
    }

    /**
     * Uses the same null check as getPersonalizationsMap. Gson writes Int keys as JSON text, for
     * example 3 becomes "3", and the TypeToken converts them back to Int on read.
     */
    override fun getAktivoReminderData(): HashMap<Int, String> {
        return if (getString("AKTIVO_REMINDER_DATA") != null) {
            val reminderData = getString("AKTIVO_REMINDER_DATA", "")
            Gson().fromJson(reminderData, object :
                TypeToken<HashMap<Int, String>>() {}.type)
        } else HashMap()
    }

    /**
     * Serialises with default Gson settings, which turn each Int key into its decimal text.
     */
    override fun putAktivoReminderData(reminderData: HashMap<Int, String>) {
        putString("AKTIVO_REMINDER_DATA", Gson().toJson(reminderData))
    }

    /**
     * Reads the list through getObject with the TypeToken's type, so elements come back typed as
     * Int. The stored items are copied into a fresh list, so the returned ArrayList is never the
     * default instance passed in.
     */
    override fun getAktivoReminderRequestCodeList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        val token = object : TypeToken<ArrayList<Int>>() {}
        if (getObject("AKTIVO_REMINDER_REQUEST_CODE_LIST", token.type, ArrayList<Int>()) != null) {
            list.addAll(getObject("AKTIVO_REMINDER_REQUEST_CODE_LIST", token.type, ArrayList<Int>()))
        }
        return list
    }

    /**
     * Written through putObject under the key that getAktivoReminderRequestCodeList reads back.
     */
    override fun setAktivoReminderRequestCodeList(value: ArrayList<Int>) {
        putObject("AKTIVO_REMINDER_REQUEST_CODE_LIST", value)
    }

}
