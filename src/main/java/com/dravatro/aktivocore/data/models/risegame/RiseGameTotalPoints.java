/*
 * Pairs an overall point total with a list of categories and parcels them in that order: the int
 * first, then the list through writeTypedList, which calls each RiseGameTotalPointsCategory's
 * writeToParcel. The Parcel constructor reads the int and then rebuilds the list with that class's
 * CREATOR, so both sides must keep the same order.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RiseGameTotalPoints implements Parcelable {

	private int totalPoints;

	private List<RiseGameTotalPointsCategory> rgaTotalPointsCategoryList;

	/**
	 * Stores the given list reference without copying it, so later changes the caller makes to the
	 * list show through the getter.
	 */
	public RiseGameTotalPoints(int totalPoints, List<RiseGameTotalPointsCategory> rgaTotalPointsCategoryList) {
		this.totalPoints = totalPoints;
		this.rgaTotalPointsCategoryList = rgaTotalPointsCategoryList;
	}

	public RiseGameTotalPoints(Parcel in) {
		totalPoints = in.readInt();
		rgaTotalPointsCategoryList = in.createTypedArrayList(RiseGameTotalPointsCategory.CREATOR);
	}

	public static final Creator<RiseGameTotalPoints> CREATOR = new Creator<RiseGameTotalPoints>() {
		@Override
		public RiseGameTotalPoints createFromParcel(Parcel in) {
			return new RiseGameTotalPoints(in);
		}

		@Override
		public RiseGameTotalPoints[] newArray(int size) {
			return new RiseGameTotalPoints[size];
		}
	};

	public List<RiseGameTotalPointsCategory> getRgaTotalPointsCategoryList() {
		return rgaTotalPointsCategoryList;
	}

	public int getTotalPoints() {
		return totalPoints;
	}

	public void setRgaTotalPointsCategoryList(List<RiseGameTotalPointsCategory> rgaTotalPointsCategoryList) {
		this.rgaTotalPointsCategoryList = rgaTotalPointsCategoryList;
	}

	public void setTotalPoints(int totalPoints) {
		this.totalPoints = totalPoints;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(totalPoints);
		parcel.writeTypedList(rgaTotalPointsCategoryList);
	}
}
