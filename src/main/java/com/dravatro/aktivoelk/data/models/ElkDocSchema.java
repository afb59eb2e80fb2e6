/*
 * Holds the same eight log fields as DocSchema, with the same parcel layout and JSON text. It also
 * owns escapeJson, the helper both classes use to make field values fit inside JSON string
 * literals. Values come in through the constructors or setters and go out through Gson mapping,
 * the parcel methods, or toString, which escapes each value before quoting it.
 */
package com.dravatro.aktivoelk.data.models;

import util.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElkDocSchema implements Parcelable {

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

    public ElkDocSchema(String appVersion, String environment, String app, String logLevel, String userId, String screen,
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
     * Mirrors writeToParcel's order field by field; the two must change together.
     */
    public ElkDocSchema(Parcel in) {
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
        // Uses the same key order as DocSchema.toString, again without screen. A null field
        // appears as the quoted text null because escapeJson returns null and StringBuilder
        // appends it that way.
        return AppUtils.appendTwoStrings(new StringBuilder("{\"app\":\"").append(escapeJson(this.app))
                        .append("\",\"app_version\":\"").append(escapeJson(this.appVersion))
                        .append("\",\"@timestamp\":\"").append(escapeJson(this.timestamp))
                        .append("\",\"log_level\":\"").append(escapeJson(this.logLevel))
                        .append("\",\"environment\":\"").append(escapeJson(this.environment))
                        .append("\",\"message\":\"").append(escapeJson(this.message))
                        .append("\",\"user_id\":\""),
                escapeJson(this.userId),
                "\"}");
    }

    static String escapeJson(String value) {
        // Null passes straight through rather than raising, so callers get null back and must cope
        // with it.
        if (value == null) {
            return null;
        }
        // The 16 extra slots leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append("\\u00").append(Character.forDigit(c >> 4, 16))
                                .append(Character.forDigit(c & 0xF, 16));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout that the Parcel constructor reads back, identical to
        // DocSchema's.
        dest.writeString(appVersion);
        dest.writeString(environment);
        dest.writeString(app);
        dest.writeString(logLevel);
        dest.writeString(userId);
        dest.writeString(screen);
        dest.writeString(message);
        dest.writeString(timestamp);
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel; createFromParcel defers to the
     * Parcel constructor.
     */
    public static final Creator<ElkDocSchema> CREATOR = new Creator<ElkDocSchema>() {
        @Override
        public ElkDocSchema createFromParcel(Parcel in) {
            return new ElkDocSchema(in);
        }

        @Override
        public ElkDocSchema[] newArray(int size) {
            return new ElkDocSchema[size];
        }
    };
}
