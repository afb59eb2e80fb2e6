/*
 * Holds one optional heart-rate value that Gson maps from the JSON key "value" and that can pass
 * between Android components as a Parcelable. The parcel form is a presence byte followed by the
 * int only when present, so the Parcel constructor must read in exactly the order writeToParcel
 * writes.
 */
package com.dravatro.aktivocore.data.models.heartrate;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravatro.aktivocore.data.models.Stats;
import com.google.gson.annotations.SerializedName;

public class HeartRateStats extends Stats implements Parcelable {
    public static final Creator<HeartRateStats> CREATOR = new Creator<HeartRateStats>() {
        @Override
        public HeartRateStats createFromParcel(Parcel source) {
            return new HeartRateStats(source);
        }

        @Override
        public HeartRateStats[] newArray(int size) {
            return new HeartRateStats[size];
        }
    };
    @SerializedName("value")
    private Integer value = null;

    public HeartRateStats(Integer value) {
        super();
        this.value = value;
    }


    public HeartRateStats(Parcel in) {
        // A zero byte means writeToParcel saw null and no int follows; any other byte means an int
        // follows and must be read next.
        if (in.readByte() == 0) {
            this.value = null;
        } else {
            value = in.readInt();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }
}
