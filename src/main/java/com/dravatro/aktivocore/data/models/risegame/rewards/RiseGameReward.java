package com.dravatro.aktivocore.data.models.risegame.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * This is the model class for the possible Rewards that will be availed by the user as part of the
 * RISE GAME program.
 */
public class RiseGameReward implements Parcelable {

    private RGARewardHeader rgaRewardHeader;
    private List<RGARewardCategory> rgaRewardCategories;

    public RiseGameReward(RGARewardHeader rgaRewardHeader,
                          List<RGARewardCategory> rgaRewardCategories) {
        this.rgaRewardHeader = rgaRewardHeader;
        this.rgaRewardCategories = rgaRewardCategories;
    }

    /**
     * #Parcelable
     */
    public RiseGameReward(Parcel in) {
        // The header is read with its class name, so a class loader is needed, and a null header
        // comes back as null. It must be read before the categories because that is the write
        // order.
        rgaRewardHeader = in.readParcelable(RGARewardHeader.class.getClassLoader());
        // Each category is rebuilt through RGARewardCategory.CREATOR, which in turn rebuilds its
        // rewards. A null list comes back as null.
        rgaRewardCategories = in.createTypedArrayList(RGARewardCategory.CREATOR);
    }

    /*
     * #Parcelable
     */
    public static final Creator<RiseGameReward> CREATOR = new Creator<RiseGameReward>() {
        @Override
        public RiseGameReward createFromParcel(Parcel in) {
            return new RiseGameReward(in);
        }

        @Override
        public RiseGameReward[] newArray(int size) {
            return new RiseGameReward[size];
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
        // The header goes first and then the categories. The Parcel constructor relies on this
        // order.
        dest.writeParcelable(rgaRewardHeader, flags);
        dest.writeTypedList(rgaRewardCategories);
    }


    /* Getters & Setters */

    public List<RGARewardCategory> getRgaRewardCategories() {
        return rgaRewardCategories;
    }

    public RGARewardHeader getRgaRewardHeader() {
        return rgaRewardHeader;
    }

    public void setRgaRewardCategories(List<RGARewardCategory> rgaRewardCategories) {
        this.rgaRewardCategories = rgaRewardCategories;
    }

    public void setRgaRewardHeader(RGARewardHeader rgaRewardHeader) {
        this.rgaRewardHeader = rgaRewardHeader;
    }

    @Override
    public String toString() {
        return "RiseGameReward{" +
                "rgaRewardHeader=" + rgaRewardHeader +
                ", rgaRewardCategories=" + rgaRewardCategories +
                '}';
    }
}
