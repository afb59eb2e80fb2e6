/*
 * Android Parcelable wrapper around a single message String, rebuilt from a Parcel through CREATOR
 * and the Parcel constructor.
 */
package com.dravatro.aktivocore.data.models.challenge;

import android.os.Parcel;
import android.os.Parcelable;

public class Enroll implements Parcelable {

    public static final Creator<Enroll> CREATOR = new Creator<Enroll>() {
        @Override
        public Enroll createFromParcel(Parcel in) {
            return new Enroll(in);
        }

        @Override
        public Enroll[] newArray(int size) {
            return new Enroll[size];
        }
    };

    private String message;

    public Enroll(String message) {
        this.message = message;
    }

    /**
     * Reads the one string that writeToParcel writes; a null message comes back as null, because
     * Parcel writeString and readString both accept null values.
     */
    public Enroll(Parcel in) {
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
