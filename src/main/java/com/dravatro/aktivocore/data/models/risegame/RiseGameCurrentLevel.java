/*
 * Describes the current level (a point count, a description, a user display name, a level list and
 * a membership constant) and carries it through a Parcel. writeToParcel writes these values, and
 * CREATOR calls the Parcel constructor, which reads them back in the same order. The membership
 * constant travels last, through Java serialization. The class only stores values and has no other
 * logic.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Current level state: points, description, user display name, the level list and the membership
 * enum.
 */
public class RiseGameCurrentLevel implements Parcelable {
    private RiseGameMembershipEnum rgaMembershipEnum;
    /**
     * A plain int with no bounds check, so zero or negative points are stored and parcelled as
     * given.
     */
    private int points;
    private String description;
    private String userDisplayName;
    /**
     * Rebuilt through RiseGameLevelInfo.CREATOR as a new ArrayList; a null list stays null after
     * the round trip.
     */
    private List<RiseGameLevelInfo> rgaLevelInfoList;

    public RiseGameCurrentLevel(RiseGameMembershipEnum rgaMembershipEnum, int points, String description, String userDisplayName, List<RiseGameLevelInfo> rgaLevelInfoList) {
        this.rgaMembershipEnum = rgaMembershipEnum;
        this.points = points;
        this.description = description;
        this.userDisplayName = userDisplayName;
        this.rgaLevelInfoList = rgaLevelInfoList;
    }

    /**
     * The read order is an int, two strings, a typed list, then the membership, and it must match
     * writeToParcel exactly.
     */
    public RiseGameCurrentLevel(Parcel in) {
        this.points = in.readInt();
        this.description = in.readString();
        this.userDisplayName = in.readString();
        this.rgaLevelInfoList = in.createTypedArrayList(RiseGameLevelInfo.CREATOR);
        // The serialized enum is cast back to its type; a null constant is written and read as
        // null, so the cast also yields null.
        this.rgaMembershipEnum = (RiseGameMembershipEnum) in.readSerializable();
    }

    /**
     * Android finds this field by name to rebuild the object; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<RiseGameCurrentLevel> CREATOR = new Creator<RiseGameCurrentLevel>() {
        @Override
        public RiseGameCurrentLevel createFromParcel(Parcel in) {
            return new RiseGameCurrentLevel(in);
        }

        @Override
        public RiseGameCurrentLevel[] newArray(int size) {
            return new RiseGameCurrentLevel[size];
        }
    };

    /**
     * Returns 0 because nothing here is flagged as special content such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public List<RiseGameLevelInfo> getRgaLevelInfoList() {
        return rgaLevelInfoList;
    }

    public RiseGameMembershipEnum getRgaMembershipEnum() {
        return rgaMembershipEnum;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRgaLevelInfoList(List<RiseGameLevelInfo> rgaLevelInfoList) {
        this.rgaLevelInfoList = rgaLevelInfoList;
    }

    public void setRgaMembershipEnum(RiseGameMembershipEnum rgaMembershipEnum) {
        this.rgaMembershipEnum = rgaMembershipEnum;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    /**
     * The entries of rgaLevelInfoList are written without class names, which is why the Parcel
     * constructor must read them with RiseGameLevelInfo.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.points);
        dest.writeString(this.description);
        dest.writeString(this.userDisplayName);
        dest.writeTypedList(this.rgaLevelInfoList);
        dest.writeSerializable(this.rgaMembershipEnum);
    }
}
