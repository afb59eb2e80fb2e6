package com.dravatro.aktivocore.data.models.risegame.rewards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This model class represents the header of the Rewards.
 */
public class RGARewardHeader implements Parcelable {

    private String rgaRewardGreetings;
    private String rgaRewardInformation;
    private RGARewardsViewTypeEnum rgaRewardsViewTypeEnum;

    /**
     * Greeting, information and view type are stored as given, and any of them may be null.
     */
    public RGARewardHeader(String rgaRewardGreetings, String rgaRewardInformation,
                           RGARewardsViewTypeEnum rgaRewardsViewTypeEnum) {
        this.rgaRewardGreetings = rgaRewardGreetings;
        this.rgaRewardInformation = rgaRewardInformation;
        this.rgaRewardsViewTypeEnum = rgaRewardsViewTypeEnum;
    }

    /**
     * Parcelable
     */
    public RGARewardHeader(Parcel in) {
        // Reads the greeting, the information and then the view type, the same order writeToParcel writes them. A
        // null string survives the round trip as null.
        rgaRewardGreetings = in.readString();
        rgaRewardInformation = in.readString();
        rgaRewardsViewTypeEnum = (RGARewardsViewTypeEnum) in.readSerializable();
    }

    /**
     * Parcelable
     */
    public static final Creator<RGARewardHeader> CREATOR = new Creator<RGARewardHeader>() {
        @Override
        public RGARewardHeader createFromParcel(Parcel in) {
            return new RGARewardHeader(in);
        }

        @Override
        public RGARewardHeader[] newArray(int size) {
            return new RGARewardHeader[size];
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
        // The order here must stay in step with the Parcel constructor. Swapping these two lines
        // swaps the greeting and the information on the receiving side.
        dest.writeString(rgaRewardGreetings);
        dest.writeString(rgaRewardInformation);
        dest.writeSerializable(rgaRewardsViewTypeEnum);
    }

    public String getRgaRewardGreetings() {
        return rgaRewardGreetings;
    }

    public String getRgaRewardInformation() {
        return rgaRewardInformation;
    }

    public RGARewardsViewTypeEnum getRgaRewardsViewTypeEnum() {
        return rgaRewardsViewTypeEnum;
    }

    public void setRgaRewardGreetings(String rgaRewardGreetings) {
        this.rgaRewardGreetings = rgaRewardGreetings;
    }

    public void setRgaRewardInformation(String rgaRewardInformation) {
        this.rgaRewardInformation = rgaRewardInformation;
    }

    public void setRgaRewardsViewTypeEnum(RGARewardsViewTypeEnum rgaRewardsViewTypeEnum) {
        this.rgaRewardsViewTypeEnum = rgaRewardsViewTypeEnum;
    }

    @Override
    public String toString() {
        return "RGARewardHeader{" +
                "rgaRewardGreetings='" + rgaRewardGreetings + '\'' +
                ", rgaRewardInformation='" + rgaRewardInformation + '\'' +
                ", rgaRewardsViewTypeEnum=" + rgaRewardsViewTypeEnum +
                '}';
    }
}
