/*
 * Carries one log entry's fields (app, version, environment, level, user, screen, message and
 * timestamp) as a mutable bean. Gson can map it, Android can parcel it, and toString can render it
 * as a flat JSON object. The parcel format and the JSON text are both written by hand, so they
 * depend on a field order kept in step across the constructors, writeToParcel and toString.
 * Escaping of string values is borrowed from ElkDocSchema.escapeJson, which this class can reach
 * because both sit in the same package.
 */
package com.dravatro.aktivoelk.data.models;

import util.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocSchema implements Parcelable {

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("app")
    @Expose
    private String app;

    @SerializedName("log_level")
    @Expose
    private String logLevel;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("screen")
    @Expose
    private String screen;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("@timestamp")
    private String timestamp;

    /**
     * All eight parameters are Strings, so callers must keep this exact order; the compiler cannot
     * catch two swapped arguments.
     */
    public DocSchema(String appVersion, String environment, String app, String logLevel, String userId, String screen,
                     String message, String timestamp) {
        this.appVersion = appVersion;
        this.environment = environment;
        this.app = app;
        this.logLevel = logLevel;
        this.userId = userId;
        this.screen = screen;
        this.message = message;
        this.timestamp = timestamp;
    }

    /**
     * Reads the eight strings in the same order writeToParcel writes them; changing one without
     * the other shifts every later field.
     */
    public DocSchema(Parcel in) {
        appVersion = in.readString();
        environment = in.readString();
        app = in.readString();
        logLevel = in.readString();
        userId = in.readString();
        screen = in.readString();
        message = in.readString();
        timestamp = in.readString();
    }

    public String getApp() {
        return this.app;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getLogLevel() {
        return this.logLevel;
    }

    public String getMessage() {
        return this.message;
    }

    public String getScreen() {
        return this.screen;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Emits keys in the order app, app_version, @timestamp, log_level, environment, message,
        // user_id, and leaves screen out. Each value is escaped first, so a message such as a"b
        // appears as a\"b. A null field escapes to null, which StringBuilder appends as the text
        // null inside the quotes.
        return AppUtils.appendTwoStrings(new StringBuilder("{\"app\":\"").append(ElkDocSchema.escapeJson(this.app))
                        .append("\",\"app_version\":\"").append(ElkDocSchema.escapeJson(this.appVersion))
                        .append("\",\"@timestamp\":\"").append(ElkDocSchema.escapeJson(this.timestamp))
                        .append("\",\"log_level\":\"").append(ElkDocSchema.escapeJson(this.logLevel))
                        .append("\",\"environment\":\"").append(ElkDocSchema.escapeJson(this.environment))
                        .append("\",\"message\":\"").append(ElkDocSchema.escapeJson(this.message))
                        .append("\",\"user_id\":\""),
                ElkDocSchema.escapeJson(this.userId),
                "\"}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(appVersion);
        dest.writeString(environment);
        dest.writeString(app);
        dest.writeString(logLevel);
        dest.writeString(userId);
        dest.writeString(screen);
        dest.writeString(message);
        dest.writeString(timestamp);
    }

    public static final Creator<DocSchema> CREATOR = new Creator<DocSchema>() {
        @Override
        public DocSchema createFromParcel(Parcel in) {
            return new DocSchema(in);
        }

        @Override
        public DocSchema[] newArray(int size) {
            return new DocSchema[size];
        }
    };
}
