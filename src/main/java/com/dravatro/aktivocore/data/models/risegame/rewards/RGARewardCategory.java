/*
 * Groups a list of RGAReward items under one category with its id, URL, description, name, display
 * name and view type, and carries the whole group through a Parcel. writeToParcel writes five
 * strings, then the rewards as a typed list, each element through RGAReward's own writeToParcel,
 * then the view type by constant name. The Parcel constructor reads them back in that order, and
 * toString prints every field including the reward list.
 */
package com.dravatro.aktivocore.data.models.risegame.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * This model class represents a category of Rewards.
 */
public class RGARewardCategory implements Parcelable {

    private String rewardCategoryId;
    private String rewardCategoryUrl;
    private String rewardCategoryDescription;
    private String rewardCategoryName;
    private String rewardCategoryDisplayName;
    /**
     * Kept by reference: getRewards and setRewards hand over this same list, so changes a caller
     * makes to it show up in this category.
     */
    private List<RGAReward> rewards;

    /**
     * Decides how the category is shown; it may be null, which the Parcel code writes as a null
     * string and reads back as null.
     */
    private RGARewardsViewTypeEnum rgaRewardsViewTypeEnum;

    /**
     * Stores the arguments as given, without copying the list or checking for null.
     */
    public RGARewardCategory(String rewardCategoryId, String rewardCategoryUrl,
                             String rewardCategoryDescription, String rewardCategoryName,
                             String rewardCategoryDisplayName, List<RGAReward> rewards,
                             RGARewardsViewTypeEnum rgaRewardsViewTypeEnum) {
        this.rewardCategoryId = rewardCategoryId;
        this.rewardCategoryUrl = rewardCategoryUrl;
        this.rewardCategoryDescription = rewardCategoryDescription;
        this.rewardCategoryName = rewardCategoryName;
        this.rewardCategoryDisplayName = rewardCategoryDisplayName;
        this.rewards = rewards;
        this.rgaRewardsViewTypeEnum = rgaRewardsViewTypeEnum;
    }

    /**
     * #Parcelable
     */
    public RGARewardCategory(Parcel in) {
        // Five strings come first, then the reward list and the view type name, matching the order
        // in writeToParcel.
        rewardCategoryId = in.readString();
        rewardCategoryUrl = in.readString();
        rewardCategoryDescription = in.readString();
        rewardCategoryName = in.readString();
        rewardCategoryDisplayName = in.readString();
        // Builds a new ArrayList with RGAReward.CREATOR, so the result is never the writer's own
        // list instance; a list written as null comes back as null.
        rewards = in.createTypedArrayList(RGAReward.CREATOR);
        String viewTypeName = in.readString();
        // valueOf needs the exact constant name, for example "REWARD_CATEGORY_BIG_CARD", not its
        // value "large"; a name with no matching constant throws IllegalArgumentException.
        rgaRewardsViewTypeEnum = viewTypeName == null ? null : RGARewardsViewTypeEnum.valueOf(viewTypeName);
    }

    /**
     * #Parcelable
     */
    public static final Creator<RGARewardCategory> CREATOR = new Creator<RGARewardCategory>() {
        @Override
        public RGARewardCategory createFromParcel(Parcel in) {
            return new RGARewardCategory(in);
        }

        @Override
        public RGARewardCategory[] newArray(int size) {
            return new RGARewardCategory[size];
        }
    };

    /* Parcelable */

    /**
     * #Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * #Parcelable
     * <p>
     * IMPORTANT: The position in which fields are written into the Parcel depends only on the order in which the fields are written.
     * <p>
     * Not the order in which you declare the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardCategoryId);
        dest.writeString(rewardCategoryUrl);
        dest.writeString(rewardCategoryDescription);
        dest.writeString(rewardCategoryName);
        dest.writeString(rewardCategoryDisplayName);
        // Writes the size and then each reward through RGAReward.writeToParcel; a null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(rewards);
        // name() rather than getValue() is written so that valueOf can rebuild the constant when
        // reading.
        dest.writeString(rgaRewardsViewTypeEnum == null ? null : rgaRewardsViewTypeEnum.name());
    }

    /* Getters & Setters */

    public String getRewardCategoryDescription() {
        return rewardCategoryDescription;
    }

    public String getRewardCategoryDisplayName() {
        return rewardCategoryDisplayName;
    }

    public String getRewardCategoryId() {
        return rewardCategoryId;
    }

    public String getRewardCategoryName() {
        return rewardCategoryName;
    }

    public String getRewardCategoryUrl() {
        return rewardCategoryUrl;
    }

    public List<RGAReward> getRewards() {
        return rewards;
    }

    public void setRewardCategoryDescription(String rewardCategoryDescription) {
        this.rewardCategoryDescription = rewardCategoryDescription;
    }

    public void setRewardCategoryDisplayName(String rewardCategoryDisplayName) {
        this.rewardCategoryDisplayName = rewardCategoryDisplayName;
    }

    public void setRewardCategoryId(String rewardCategoryId) {
        this.rewardCategoryId = rewardCategoryId;
    }

    public void setRewardCategoryName(String rewardCategoryName) {
        this.rewardCategoryName = rewardCategoryName;
    }

    public void setRewardCategoryUrl(String rewardCategoryUrl) {
        this.rewardCategoryUrl = rewardCategoryUrl;
    }

    public void setRewards(List<RGAReward> rewards) {
        this.rewards = rewards;
    }

    public RGARewardsViewTypeEnum getRgaRewardsViewTypeEnum() {
        return rgaRewardsViewTypeEnum;
    }

    public void setRgaRewardsViewTypeEnum(RGARewardsViewTypeEnum rgaRewardsViewTypeEnum) {
        this.rgaRewardsViewTypeEnum = rgaRewardsViewTypeEnum;
    }

    @Override
    public String toString() {
        // RGAReward has no toString of its own, so each reward in the list prints in Object's
        // default class-and-hash form.
        return "RGARewardCategory{" +
                "rewardCategoryId='" + rewardCategoryId + '\'' +
                ", rewardCategoryUrl='" + rewardCategoryUrl + '\'' +
                ", rewardCategoryDescription='" + rewardCategoryDescription + '\'' +
                ", rewardCategoryName='" + rewardCategoryName + '\'' +
                ", rewardCategoryDisplayName='" + rewardCategoryDisplayName + '\'' +
                ", rewards=" + rewards +
                ", rgaRewardsViewTypeEnum=" + rgaRewardsViewTypeEnum +
                '}';
    }
}
