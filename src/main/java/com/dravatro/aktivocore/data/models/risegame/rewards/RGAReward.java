/*
 * Holds one reward's id, image and details URLs, title, description, level, expiry text and
 * membership tier, and carries them through an Android Parcel. writeToParcel and the Parcel
 * constructor must list the fields in the same order, seven strings and then the tier. The CREATOR
 * hands each incoming Parcel to that constructor.
 */
package com.dravatro.aktivocore.data.models.risegame.rewards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This model class represents a single Reward that can be availed.
 */
public class RGAReward implements Parcelable {

    private String rewardId;
    private String rewardImageUrl;
    private String rewardDetailsUrl;
    private String rewardTitle;
    private String rewardDescription;
    private String rewardLevel;
    private String rewardExpiry;
    /**
     * Tier this reward belongs to; it may be null, which writeParcelable records so that the
     * reading side gets null back.
     */
    private RGAMembershipEnum rgaMembershipEnum;

    /**
     * Stores every argument as given, with no checks; any of them may be null.
     */
    public RGAReward(String rewardId, String rewardImageUrl,
                     String rewardDetailsUrl, String rewardTitle,
                     String rewardDescription, String rewardLevel,
                     String rewardExpiry, RGAMembershipEnum rgaMembershipEnum) {
        this.rewardId = rewardId;
        this.rewardImageUrl = rewardImageUrl;
        this.rewardDetailsUrl = rewardDetailsUrl;
        this.rewardTitle = rewardTitle;
        this.rewardDescription = rewardDescription;
        this.rewardLevel = rewardLevel;
        this.rewardExpiry = rewardExpiry;
        this.rgaMembershipEnum = rgaMembershipEnum;
    }

    /**
     * Parcelable
     */
    public RGAReward(Parcel in) {
        // Reads in exactly the order writeToParcel writes; swapping two of these lines would
        // silently put, say, the title into the description without any error, since all seven are
        // strings.
        rewardId = in.readString();
        rewardImageUrl = in.readString();
        rewardDetailsUrl = in.readString();
        rewardTitle = in.readString();
        rewardDescription = in.readString();
        rewardLevel = in.readString();
        rewardExpiry = in.readString();
        // readParcelable first reads the class name the writer stored, loads it with this class
        // loader and then calls RGAMembershipEnum.CREATOR, which turns the stored ordinal back
        // into a tier.
        rgaMembershipEnum = in.readParcelable(RGAMembershipEnum.class.getClassLoader());
    }

    /**
     * Parcelable
     */
    public static final Creator<RGAReward> CREATOR = new Creator<RGAReward>() {
        @Override
        public RGAReward createFromParcel(Parcel in) {
            return new RGAReward(in);
        }

        @Override
        public RGAReward[] newArray(int size) {
            return new RGAReward[size];
        }
    };


    /* Parcelable */

    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable
     * <p>
     * IMPORTANT: The position in which fields are written into the Parcel depends only on the order in which the fields are written.
     * <p>
     * Not the order in which you declare the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardId);
        dest.writeString(rewardImageUrl);
        dest.writeString(rewardDetailsUrl);
        dest.writeString(rewardTitle);
        dest.writeString(rewardDescription);
        dest.writeString(rewardLevel);
        dest.writeString(rewardExpiry);
        // Writes the enum's class name followed by its ordinal, which the reading constructor
        // undoes with readParcelable.
        dest.writeParcelable(rgaMembershipEnum,flags);
    }

    /* Getters & Setters */

    public String getRewardDescription() {
        return rewardDescription;
    }

    public String getRewardDetailsUrl() {
        return rewardDetailsUrl;
    }

    public String getRewardExpiry() {
        return rewardExpiry;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardImageUrl() {
        return rewardImageUrl;
    }

    public String getRewardLevel() {
        return rewardLevel;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    /**
     * Setters replace one field at a time; nothing keeps level, expiry and tier consistent with
     * each other.
     */
    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public void setRewardDetailsUrl(String rewardDetailsUrl) {
        this.rewardDetailsUrl = rewardDetailsUrl;
    }

    public void setRewardExpiry(String rewardExpiry) {
        this.rewardExpiry = rewardExpiry;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardImageUrl(String rewardImageUrl) {
        this.rewardImageUrl = rewardImageUrl;
    }

    public void setRewardLevel(String rewardLevel) {
        this.rewardLevel = rewardLevel;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public RGAMembershipEnum getRgaMembershipEnum() {
        return rgaMembershipEnum;
    }

    public void setRgaMembershipEnum(RGAMembershipEnum rgaMembershipEnum) {
        this.rgaMembershipEnum = rgaMembershipEnum;
    }
}
