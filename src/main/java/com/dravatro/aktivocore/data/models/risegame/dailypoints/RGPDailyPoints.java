package com.dravatro.aktivocore.data.models.risegame.dailypoints;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This Model class represents the total points earned by the user for a day.
 */
public class RGPDailyPoints implements Parcelable {

    private int totalPoints;
    private String pointsDate;

    /**
     * Arguments come date first, while the fields and the parcel put the points first, so callers
     * must pass them in this order.
     */
    public RGPDailyPoints(String pointsDate, int totalPoints) {
        this.totalPoints = totalPoints;
        this.pointsDate = pointsDate;
    }

    /* Parcelable */

    /**
     * #Parcelable
     */
    public RGPDailyPoints(Parcel in) {
        // Reads must mirror writeToParcel exactly, the int first and then the string. A null date
        // is written as a null marker and read back as null.
        totalPoints = in.readInt();
        pointsDate = in.readString();
    }

    /*
     * #Parcelable
     */
    public static final Creator<RGPDailyPoints> CREATOR = new Creator<RGPDailyPoints>() {
        @Override
        public RGPDailyPoints createFromParcel(Parcel in) {
            return new RGPDailyPoints(in);
        }

        @Override
        public RGPDailyPoints[] newArray(int size) {
            return new RGPDailyPoints[size];
        }
    };

    /**
     * #Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * #Parcelable
     *
     * IMPORTANT: The position in which fields are written into the Parcel depends only on the order in which the fields are written.
     * <p>
     * Not the order in which you declare the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeInt(totalPoints);
        dest.writeString(pointsDate);
    }

    /* Getters & Setters */

    public String getPointsDate() {
        return pointsDate;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setPointsDate(String pointsDate) {
        this.pointsDate = pointsDate;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }
}
