/*
 * Holds one snapshot of the game state and passes it across Android components as a Parcel. The
 * full constructor builds it directly. writeToParcel flattens it, and CREATOR rebuilds it through
 * the Parcel constructor, which must read in the same order. The level entries and the account are
 * written by their own Parcelable code, so any change to their layouts also changes the contents
 * of this parcel. Setters let callers change every field after construction.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable snapshot of the game state. The parcel carries, in order, the display name, level
 * list, account, the two flags, the delay and the membership level.
 */
public class RiseGame implements Parcelable {

    /**
     * Written with writeTypedList and read back with createTypedArrayList, so the rebuilt list is
     * always a new ArrayList, whatever List type was stored; a null list is written as a length of
     * -1 and comes back as null.
     */
    private List<RiseGameLevelInfo> riseGameLevelInfo;
    private RiseGameAccount riseGameAccount;
    private boolean isRewardActive;
    private boolean isDelayed;

    private RiseGameMembershipEnum membershipLevelEnum;
    private String membershipLevelDisplayName;
    /**
     * Carried as a raw long with no unit or range check here, so negative or zero values pass
     * through unchanged.
     */
    private long expectedDelay;

    public RiseGame(RiseGameMembershipEnum membershipLevelEnum,
                    String membershipLevelDisplayName,
                    List<RiseGameLevelInfo> riseGameLevelInfo,
                    RiseGameAccount riseGameAccount,
                    boolean isRewardActive,
                    boolean isDelayed,
                    long expectedDelay) {
        this.membershipLevelEnum = membershipLevelEnum;
        this.membershipLevelDisplayName = membershipLevelDisplayName;
        this.riseGameLevelInfo = riseGameLevelInfo;
        this.riseGameAccount = riseGameAccount;
        this.isRewardActive = isRewardActive;
        this.isDelayed = isDelayed;
        this.expectedDelay = expectedDelay;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side alone shifts every later read and garbles the object.
     */
    public RiseGame(Parcel in) {
        this.membershipLevelDisplayName = in.readString();
        this.riseGameLevelInfo = in.createTypedArrayList(RiseGameLevelInfo.CREATOR);
        this.riseGameAccount = in.readParcelable(RiseGameAccount.class.getClassLoader());
        // Each flag travels as a single byte, and any nonzero byte reads back as true;
        // writeToParcel only ever writes 1 for true and 0 for false.
        this.isRewardActive = in.readByte() != 0;
        this.isDelayed = in.readByte() != 0;
        this.expectedDelay = in.readLong();
        // The constant is last in the stream even though it is the first constructor argument.
        // Java serialization records an enum constant by its name, so a parcel holding a constant
        // that has since been renamed or removed can no longer be read.
        this.membershipLevelEnum = (RiseGameMembershipEnum) in.readSerializable();
    }

    /**
     * Android looks up this public static field by name to rebuild RiseGame from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<RiseGame> CREATOR = new Creator<RiseGame>() {
        @Override
        public RiseGame createFromParcel(Parcel in) {
            return new RiseGame(in);
        }

        @Override
        public RiseGame[] newArray(int size) {
            return new RiseGame[size];
        }
    };

    /**
     * Returns 0 because nothing written by this class is flagged as special content such as a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getExpectedDelay() {
        return expectedDelay;
    }

    public String getMembershipLevelDisplayName() {
        return membershipLevelDisplayName;
    }

    public RiseGameMembershipEnum getMembershipLevelEnum() {
        return membershipLevelEnum;
    }

    public RiseGameAccount getRiseGameAccount() {
        return riseGameAccount;
    }

    public List<RiseGameLevelInfo> getRiseGameLevelInfo() {
        return riseGameLevelInfo;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isRewardActive() {
        return isRewardActive;
    }

    public void setDelayed(boolean delayed) {
        isDelayed = delayed;
    }

    public void setExpectedDelay(long expectedDelay) {
        this.expectedDelay = expectedDelay;
    }

    public void setMembershipLevelDisplayName(String membershipLevelDisplayName) {
        this.membershipLevelDisplayName = membershipLevelDisplayName;
    }

    public void setMembershipLevelEnum(RiseGameMembershipEnum membershipLevelEnum) {
        this.membershipLevelEnum = membershipLevelEnum;
    }

    public void setRewardActive(boolean rewardActive) {
        isRewardActive = rewardActive;
    }

    public void setRiseGameAccount(RiseGameAccount riseGameAccount) {
        this.riseGameAccount = riseGameAccount;
    }

    public void setRiseGameLevelInfo(List<RiseGameLevelInfo> riseGameLevelInfo) {
        this.riseGameLevelInfo = riseGameLevelInfo;
    }

    /**
     * Builds a debug string; the level list and the account are printed through their own toString
     * results.
     */
    @Override
    public String toString() {
        return "RiseGame{" +
                "membershipLevelEnum=" + membershipLevelEnum +
                ", membershipLevelDisplayName='" + membershipLevelDisplayName + '\'' +
                ", riseGameLevelInfo=" + riseGameLevelInfo +
                ", riseGameAccount=" + riseGameAccount +
                ", isRewardActive=" + isRewardActive +
                ", isDelayed=" + isDelayed +
                ", expectedDelay=" + expectedDelay +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.membershipLevelDisplayName);
        // writeTypedList stores the entries without their class names, so the reader must know the
        // element type, which is why the Parcel constructor passes RiseGameLevelInfo.CREATOR.
        dest.writeTypedList(this.riseGameLevelInfo);
        // The incoming flags are passed on unchanged, so the account is written in the same mode
        // as this object.
        dest.writeParcelable(this.riseGameAccount, flags);
        dest.writeByte((byte) (this.isRewardActive ? 1 : 0));
        dest.writeByte((byte) (this.isDelayed ? 1 : 0));
        dest.writeLong(this.expectedDelay);
        dest.writeSerializable(this.membershipLevelEnum);
    }
}
