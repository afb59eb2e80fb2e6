/*
 * Maps one row of the Room table "events" to an object with eleven string columns describing a
 * recorded event and the device, session and versions it came from. Room reads and writes rows
 * through the constructor, getters and setters. The class does no validation or conversion, so
 * every value is stored exactly as the caller supplies it.
 */
package com.dravatro.aktivocore.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = EventsEntity.TABLE_NAME)
public class EventsEntity {

    public static final String TABLE_NAME = "events";

    /**
     * The primary key is the raw device-time string, and Room requires it to be non-null, so the
     * column is NOT NULL. Two events recorded with the same string share one key, and what an
     * insert does then depends on the DAO's conflict strategy.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "device_time")
    private String deviceTime;

    @ColumnInfo(name = "timezone")
    private String timezone;

    @ColumnInfo(name = "event_type")
    private String eventType;

    @ColumnInfo(name = "event_sub_type")
    private String eventSubType;

    @ColumnInfo(name = "screen_name")
    private String screenName;

    @ColumnInfo(name = "device_id")
    private String deviceId;

    @ColumnInfo(name = "device_state")
    private String deviceState;

    @ColumnInfo(name = "app_open_session_id")
    private String appOpenSessionId;

    @ColumnInfo(name = "sdk_version")
    private String sdkVersion;

    @ColumnInfo(name = "client_version")
    private String clientVersion;

    @ColumnInfo(name = "user_language")
    private String userLanguage;

    public EventsEntity(@NonNull String deviceTime, String timezone, String eventType, String eventSubType, String screenName, String deviceId, String deviceState, String appOpenSessionId, String sdkVersion, String clientVersion, String userLanguage) {
        this.deviceTime = deviceTime;
        this.timezone = timezone;
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.screenName = screenName;
        this.deviceId = deviceId;
        this.deviceState = deviceState;
        this.appOpenSessionId = appOpenSessionId;
        this.sdkVersion = sdkVersion;
        this.clientVersion = clientVersion;
        this.userLanguage = userLanguage;
    }

    public String getAppOpenSessionId() {
        return appOpenSessionId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceState() {
        return deviceState;
    }

    @NonNull
    public String getDeviceTime() {
        return deviceTime;
    }

    public String getEventSubType() {
        return eventSubType;
    }

    public String getEventType() {
        return eventType;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public void setAppOpenSessionId(String appOpenSessionId) {
        this.appOpenSessionId = appOpenSessionId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * Because deviceTime is the primary key, changing it on a loaded object makes a later Room
     * update or delete target the row with the new value, not the row it was read from.
     */
    public void setDeviceTime(@NonNull String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setEventSubType(String eventSubType) {
        this.eventSubType = eventSubType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }
}
