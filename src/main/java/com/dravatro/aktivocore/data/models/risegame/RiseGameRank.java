/*
 * Carries a rank, the number of participants and a text description, and parcels them as two ints
 * followed by a string so that CREATOR's constructor can rebuild the same values.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGameRank implements Parcelable {

	private int rgaRank;
	private int rgaTotalParticipants;
	private String rgaRankDescription;

	public RiseGameRank(int rgaRank, int rgaTotalParticipants, String rgaRankDescription) {
		this.rgaRank = rgaRank;
		this.rgaTotalParticipants = rgaTotalParticipants;
		this.rgaRankDescription = rgaRankDescription;
	}

	/**
	 * Reads rank, then total participants, then the description, matching writeToParcel; swapping
	 * the two int reads would not fail but would silently exchange the values.
	 */
	public RiseGameRank(Parcel in) {
		rgaRank = in.readInt();
		rgaTotalParticipants = in.readInt();
		rgaRankDescription = in.readString();
	}

	public static final Creator<RiseGameRank> CREATOR = new Creator<RiseGameRank>() {
		@Override
		public RiseGameRank createFromParcel(Parcel in) {
			return new RiseGameRank(in);
		}

		@Override
		public RiseGameRank[] newArray(int size) {
			return new RiseGameRank[size];
		}
	};

	public int getRgaRank() {
		return rgaRank;
	}

	public String getRgaRankDescription() {
		return rgaRankDescription;
	}

	public int getRgaTotalParticipants() {
		return rgaTotalParticipants;
	}

	public void setRgaRank(int rgaRank) {
		this.rgaRank = rgaRank;
	}

	public void setRgaRankDescription(String rgaRankDescription) {
		this.rgaRankDescription = rgaRankDescription;
	}

	public void setRgaTotalParticipants(int rgaTotalParticipants) {
		this.rgaTotalParticipants = rgaTotalParticipants;
	}

	@Override
	public int describeContents() {
		// Returns 0 because nothing written is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(rgaRank);
		parcel.writeInt(rgaTotalParticipants);
		parcel.writeString(rgaRankDescription);
	}
}
