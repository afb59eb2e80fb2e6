/*
 * Wraps today's overall point total with its per-category breakdown, and parcels the total first,
 * then the categories as a typed list, each written by RiseGameTodayPointCategory's own
 * writeToParcel. Reading uses that class's CREATOR, so one parcel holds the whole tree of
 * categories and their sub-categories.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RiseGameTodayPoints implements Parcelable {

	private List<RiseGameTodayPointCategory> rgaTodayPointsCategoryList;
	/**
	 * Stored separately from the category list; nothing here checks it against the sum of each
	 * category's categoryPoints.
	 */
	private int todayPoints;

	public RiseGameTodayPoints(int todayPoints, List<RiseGameTodayPointCategory> rgaTodayPointsCategoryList) {
		this.todayPoints = todayPoints;
		this.rgaTodayPointsCategoryList = rgaTodayPointsCategoryList;
	}

	public RiseGameTodayPoints(Parcel in) {
		todayPoints = in.readInt();
		rgaTodayPointsCategoryList = in.createTypedArrayList(RiseGameTodayPointCategory.CREATOR);
	}

	public static final Creator<RiseGameTodayPoints> CREATOR = new Creator<RiseGameTodayPoints>() {
		@Override
		public RiseGameTodayPoints createFromParcel(Parcel in) {
			return new RiseGameTodayPoints(in);
		}

		@Override
		public RiseGameTodayPoints[] newArray(int size) {
			return new RiseGameTodayPoints[size];
		}
	};

	public List<RiseGameTodayPointCategory> getRgaTodayPointsCategoryList() {
		return rgaTodayPointsCategoryList;
	}

	public int getTodayPoints() {
		return todayPoints;
	}

	public void setRgaTodayPointsCategoryList(List<RiseGameTodayPointCategory> rgaTodayPointsCategoryList) {
		this.rgaTodayPointsCategoryList = rgaTodayPointsCategoryList;
	}

	public void setTodayPoints(int todayPoints) {
		this.todayPoints = todayPoints;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Prints the full nested tree, since each category's toString lists its sub-categories.
		return "RiseGameTodayPoints{" +
				"todayPoints=" + todayPoints +
				", rgaTodayPointsCategoryList=" + rgaTodayPointsCategoryList +
				'}';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(todayPoints);
		parcel.writeTypedList(rgaTodayPointsCategoryList);
	}
}
