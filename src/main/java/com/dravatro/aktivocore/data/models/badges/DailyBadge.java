/*
 * Records the badge earned on one reference date together with the goals behind it, and implements
 * Parcelable. writeToParcel writes the date, then the nested BadgeType through its own Parcelable
 * methods, then the Goal list as a typed list. The Parcel constructor reads them back in that same
 * order, using BadgeType's class loader and Goal.CREATOR.
 */
package com.dravatro.aktivocore.data.models.badges;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The Model Class For A Daily Badge
 */
public class DailyBadge implements Parcelable {
    public static final Creator<DailyBadge> CREATOR = new Creator<DailyBadge>() {
        @Override
        public DailyBadge createFromParcel(Parcel in) {
            return new DailyBadge(in);
        }

        @Override
        public DailyBadge[] newArray(int size) {
            return new DailyBadge[size];
        }
    };
    private String refDate;
    private BadgeType badgeType;
    private List<Goal> goalList;

    public DailyBadge(String refDate, BadgeType badgeType, List<Goal> goalList) {
        this.refDate = refDate;
        this.badgeType = badgeType;
        this.goalList = goalList;
    }

    public DailyBadge(Parcel in) {
        refDate = in.readString();
        // The class loader lets readParcelable find BadgeType.CREATOR. A null badgeType written by
        // writeParcelable reads back as null.
        badgeType = in.readParcelable(BadgeType.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, so after unparcelling the list is a fresh
        // ArrayList rather than the instance that was written. A null list written by
        // writeTypedList reads back as null.
        goalList = in.createTypedArrayList(Goal.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BadgeType getBadgeType() {
        return badgeType;
    }

    public List<Goal> getGoalList() {
        return goalList;
    }

    public String getRefDate() {
        return refDate;
    }

    public void setBadgeType(BadgeType badgeType) {
        this.badgeType = badgeType;
    }

    public void setGoalList(List<Goal> goalList) {
        this.goalList = goalList;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(refDate);
        dest.writeParcelable(badgeType, flags);
        dest.writeTypedList(goalList);

    }
}
