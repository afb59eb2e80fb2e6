/*
 * Holds one player's result from an earlier contest (date strings, points, rank, membership and an
 * existence flag) and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds them by
 * reading them back in the same sequence; that shared sequence is the only contract between the
 * two. The parcel sequence differs from the public constructor's argument order, because
 * membership is written last instead of third.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGamePreviousContestPerformance implements Parcelable {

	private String startDate;
	private String endDate;
	private RiseGameMembershipEnum rgaPreviousContestMembershipEnum;
	private int totalPointsScored;
	private int rankAchieved;
	private boolean previousContestExists;

	public RiseGamePreviousContestPerformance(String startDate, String endDate,
											  RiseGameMembershipEnum rgaPreviousContestMembershipEnum,
											  int totalPointsScored, int rankAchieved,
											  boolean previousContestExists) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.rgaPreviousContestMembershipEnum = rgaPreviousContestMembershipEnum;
		this.totalPointsScored = totalPointsScored;
		this.rankAchieved = rankAchieved;
		this.previousContestExists = previousContestExists;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them: start date, end date, points, rank,
	 * the flag, then the membership. Reordering only one side shifts every value after the change.
	 */
	public RiseGamePreviousContestPerformance(Parcel in) {
		startDate = in.readString();
		endDate = in.readString();
		totalPointsScored = in.readInt();
		rankAchieved = in.readInt();
		// Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
		previousContestExists = in.readByte() != 0;
		rgaPreviousContestMembershipEnum = (RiseGameMembershipEnum) in.readSerializable();
	}

	/**
	 * Android calls createFromParcel to rebuild an instance and newArray when it needs a typed
	 * array of them; the Parcelable contract requires the public static field to be named CREATOR.
	 */
	public static final Creator<RiseGamePreviousContestPerformance> CREATOR = new Creator<RiseGamePreviousContestPerformance>() {
		@Override
		public RiseGamePreviousContestPerformance createFromParcel(Parcel in) {
			return new RiseGamePreviousContestPerformance(in);
		}

		@Override
		public RiseGamePreviousContestPerformance[] newArray(int size) {
			return new RiseGamePreviousContestPerformance[size];
		}
	};

	public String getEndDate() {
		return endDate;
	}

	public int getRankAchieved() {
		return rankAchieved;
	}

	public RiseGameMembershipEnum getRgaPreviousContestMembershipEnum() {
		return rgaPreviousContestMembershipEnum;
	}

	public String getStartDate() {
		return startDate;
	}

	public int getTotalPointsScored() {
		return totalPointsScored;
	}

	public boolean isPreviousContestExists() {
		return previousContestExists;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setPreviousContestExists(boolean previousContestExists) {
		this.previousContestExists = previousContestExists;
	}

	public void setRankAchieved(int rankAchieved) {
		this.rankAchieved = rankAchieved;
	}

	public void setRgaPreviousContestMembershipEnum(RiseGameMembershipEnum rgaPreviousContestMembershipEnum) {
		this.rgaPreviousContestMembershipEnum = rgaPreviousContestMembershipEnum;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTotalPointsScored(int totalPointsScored) {
		this.totalPointsScored = totalPointsScored;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the written fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(startDate);
		parcel.writeString(endDate);
		parcel.writeInt(totalPointsScored);
		parcel.writeInt(rankAchieved);
		// A boolean is sent as a single byte, 1 for true and 0 for false, which the constructor
		// turns back with a nonzero check.
		parcel.writeByte((byte) (previousContestExists ? 1 : 0));
		// The enum goes through writeSerializable, so the reading side must use readSerializable
		// and cast back to the same enum type, or the cast fails.
		parcel.writeSerializable(rgaPreviousContestMembershipEnum);
	}
}
