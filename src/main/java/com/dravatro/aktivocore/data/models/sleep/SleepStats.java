/*
 * Holds one sleep statistic as an integer value with an impact label and a reference date, filled
 * from JSON through the Gson keys below and passed between Android components as a Parcelable. The
 * parcel form is produced by writeToParcel and rebuilt by the Parcel constructor, so the two must
 * keep the same field order.
 */
package com.dravatro.aktivocore.data.models.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravatro.aktivocore.data.models.Stats;
import com.google.gson.annotations.SerializedName;

public class SleepStats extends Stats implements Parcelable {

    @SerializedName("value")
    private Integer value;

    @SerializedName("impact")
    private String impact;

    @SerializedName("refDate")
    private String refDate;

    @Deprecated
    public SleepStats(Integer value, String impact) {
        this.value = value;
        this.impact = impact;
    }

    public SleepStats(Integer value, String impact, String refDate) {
        this.value = value;
        this.impact = impact;
        this.refDate = refDate;
    }

    /**
     * Reads fields in the order writeToParcel wrote them: a flag byte, then an int only when the
     * flag is non-zero, then impact. A value of 7 arrives as byte 1 followed by 7; a null value
     * arrives as byte 0 alone, with impact directly after.
     */
    public SleepStats(Parcel in) {
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readInt();
        }
        impact = in.readString();
    }

    public String getImpact() {
        return impact;
    }

    public String getRefDate() {
        return refDate;
    }

    public Integer getValue() {
        return value;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeInt takes a primitive, so a 0/1 marker byte records whether the Integer is
        // present; unboxing a null here would throw a NullPointerException.
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
        dest.writeString(impact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this field by the name CREATOR and uses it to rebuild instances
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SleepStats> CREATOR = new Parcelable.Creator<SleepStats>() {
        @Override
        public SleepStats createFromParcel(Parcel in) {
            return new SleepStats(in);
        }

        @Override
        public SleepStats[] newArray(int size) {
            return new SleepStats[size];
        }
    };
}
