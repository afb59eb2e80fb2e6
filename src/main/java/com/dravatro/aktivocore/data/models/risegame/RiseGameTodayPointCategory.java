/*
 * Groups one category of today's points: an icon URL, a title, the category total, its
 * sub-category entries and the category enum. writeToParcel writes each sub-category through its
 * own writeToParcel via writeTypedList, and the Parcel constructor rebuilds them with the
 * sub-category CREATOR, so the nested type must stay Parcelable with a matching CREATOR. The
 * category enum travels as its constant name rather than through serialization.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RiseGameTodayPointCategory implements Parcelable {

	private String iconUrl;

	private String title;

	private int categoryPoints;

	/**
	 * Kept as given; the constructor, getter and setter all pass the same list reference without
	 * copying it.
	 */
	private List<RiseGameTodayPointsSubCategory> rgaTodayPointsSubCategoryList;

	private RiseGameTodayPointsCategoryEnum rgaTodayPointsCategoryEnum;

	public RiseGameTodayPointCategory(String iconUrl,
									  String title,
									  int categoryPoints,
									  List<RiseGameTodayPointsSubCategory> rgaTodayPointsSubCategoryList,
									  RiseGameTodayPointsCategoryEnum rgaTodayPointsCategoryEnum) {
		this.iconUrl = iconUrl;
		this.title = title;
		this.categoryPoints = categoryPoints;
		this.rgaTodayPointsSubCategoryList = rgaTodayPointsSubCategoryList;
		this.rgaTodayPointsCategoryEnum = rgaTodayPointsCategoryEnum;
	}

	/**
	 * Reads in writeToParcel's order: icon URL, title, points, the typed sub-category list, then the category.
	 */
	public RiseGameTodayPointCategory(Parcel in) {
		iconUrl = in.readString();
		title = in.readString();
		categoryPoints = in.readInt();
		rgaTodayPointsSubCategoryList = in.createTypedArrayList(RiseGameTodayPointsSubCategory.CREATOR);
		String categoryName = in.readString();
		// A null string restores a null enum; any other string must be an exact constant name, or
		// valueOf throws IllegalArgumentException.
		rgaTodayPointsCategoryEnum = categoryName == null ? null : RiseGameTodayPointsCategoryEnum.valueOf(categoryName);
	}

	public static final Creator<RiseGameTodayPointCategory> CREATOR = new Creator<RiseGameTodayPointCategory>() {
		@Override
		public RiseGameTodayPointCategory createFromParcel(Parcel in) {
			return new RiseGameTodayPointCategory(in);
		}

		@Override
		public RiseGameTodayPointCategory[] newArray(int size) {
			return new RiseGameTodayPointCategory[size];
		}
	};

	public int getCategoryPoints() {
		return categoryPoints;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public RiseGameTodayPointsCategoryEnum getRgaTodayPointsCategoryEnum() {
		return rgaTodayPointsCategoryEnum;
	}

	public List<RiseGameTodayPointsSubCategory> getRgaTodayPointsSubCategoryList() {
		return rgaTodayPointsSubCategoryList;
	}

	public String getTitle() {
		return title;
	}

	public void setCategoryPoints(int categoryPoints) {
		this.categoryPoints = categoryPoints;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setRgaTodayPointsCategoryEnum(RiseGameTodayPointsCategoryEnum rgaTodayPointsCategoryEnum) {
		this.rgaTodayPointsCategoryEnum = rgaTodayPointsCategoryEnum;
	}

	public void setRgaTodayPointsSubCategoryList(List<RiseGameTodayPointsSubCategory> rgaTodayPointsSubCategoryList) {
		this.rgaTodayPointsSubCategoryList = rgaTodayPointsSubCategoryList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are parceled, including in the nested list.
		return 0;
	}

	@Override
	public String toString() {
		// Nested sub-categories appear through the list's toString, which calls each element's
		// toString.
		return "RiseGameTodayPointCategory{" +
				"iconUrl='" + iconUrl + '\'' +
				", title='" + title + '\'' +
				", categoryPoints=" + categoryPoints +
				", rgaTodayPointsSubCategoryList=" + rgaTodayPointsSubCategoryList +
				", rgaTodayPointsCategoryEnum=" + rgaTodayPointsCategoryEnum +
				'}';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(iconUrl);
		parcel.writeString(title);
		parcel.writeInt(categoryPoints);
		parcel.writeTypedList(rgaTodayPointsSubCategoryList);
		// Writes name(), for example BONUS, rather than toString(), which yields "bonus" and would
		// make valueOf fail on the reading side; a null enum is written as a null string.
		parcel.writeString(rgaTodayPointsCategoryEnum == null ? null : rgaTodayPointsCategoryEnum.name());
	}
}
