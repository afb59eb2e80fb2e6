/*
 * Holds one daily step statistic, an integer value with a reference date, filled from JSON by Gson
 * and passable as an Android Parcelable. Its parcel form is a presence byte followed, when set, by
 * the value; writeToParcel and the Parcel constructor must keep that order.
 */
package com.dravatro.aktivocore.data.models.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravatro.aktivocore.data.models.Stats;
import com.google.gson.annotations.SerializedName;

public class StepStats extends Stats implements Parcelable {

    @SerializedName("value")
    private Integer value;

    @SerializedName("refDate")
    private String refDate;

    @Deprecated
    public StepStats(Integer value) {
        this.value = value;
    }

    public StepStats(Integer value, String refDate) {
        this.value = value;
        this.refDate = refDate;
    }

    /**
     * Mirrors writeToParcel: byte 0 means the value was null, and any other byte means an int
     * follows. For 1200 steps the parcel holds byte 1 and then 1200.
     */
    public StepStats(Parcel in) {
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readInt();
        }
    }

    public String getRefDate() {
        return refDate;
    }

    public Integer getValue() {
        return value;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte stands in for null because Parcel has no nullable int, and the constructor
        // relies on this byte coming first.
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StepStats> CREATOR = new Parcelable.Creator<StepStats>() {
        @Override
        public StepStats createFromParcel(Parcel in) {
            return new StepStats(in);
        }

        @Override
        public StepStats[] newArray(int size) {
            return new StepStats[size];
        }
    };
}
