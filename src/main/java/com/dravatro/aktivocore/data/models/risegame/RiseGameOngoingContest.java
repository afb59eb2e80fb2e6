/*
 * Holds a contest's start and end dates as plain strings and carries them through a Parcel.
 * writeToParcel writes the start date and then the end date, and CREATOR rebuilds the object by
 * reading them back in that order.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGameOngoingContest implements Parcelable {
    /**
     * The dates stay unparsed strings, and nothing here checks their format or that the start
     * comes before the end.
     */
    private String startDate;
    private String endDate;

    public RiseGameOngoingContest(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Both fields are strings, so reversing the read order would swap the two dates without
     * raising any error.
     */
    public RiseGameOngoingContest(Parcel in) {
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    /**
     * Android finds this field by name to rebuild the contest; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<RiseGameOngoingContest> CREATOR = new Creator<RiseGameOngoingContest>() {
        @Override
        public RiseGameOngoingContest createFromParcel(Parcel in) {
            return new RiseGameOngoingContest(in);
        }

        @Override
        public RiseGameOngoingContest[] newArray(int size) {
            return new RiseGameOngoingContest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }
}
