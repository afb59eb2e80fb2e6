/*
 * Pairs a nullable Integer value with an impact string, which Gson reads from the value and impact
 * keys, and lets the pair pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: a presence byte, then the int if
 * present, then the string.
 */
package com.dravatro.aktivocore.data.models.score;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScoreElement implements Parcelable {

    @SerializedName("value")
    private Integer value;

    @SerializedName("impact")
    private String impact;

    public ScoreElement(Integer value, String impact) {
        this.value = value;
        this.impact = impact;
    }

    public ScoreElement(Parcel in) {
        // A zero byte marks a null value, and no int follows it in the parcel.
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readInt();
        }
        impact = in.readString();
    }

    public static final Creator<ScoreElement> CREATOR = new Creator<ScoreElement>() {
        @Override
        public ScoreElement createFromParcel(Parcel in) {
            return new ScoreElement(in);
        }

        @Override
        public ScoreElement[] newArray(int size) {
            return new ScoreElement[size];
        }
    };

    public String getImpact() {
        return impact;
    }

    public Integer getValue() {
        return value;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ScoreElement{" +
               "value=" + value +
               ", impact='" + impact + '\'' +
               '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null value into writeInt would throw, so a flag byte comes first; for
        // example, value 7 writes 1 then 7, while null writes only 0, and the impact string
        // follows in both cases.
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
        dest.writeString(impact);
    }
}
