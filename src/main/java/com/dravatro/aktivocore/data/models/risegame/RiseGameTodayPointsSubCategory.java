/*
 * Describes one entry that earned points today: an int icon id alongside an icon URL, a title and
 * subtitle, the points, a string of award dates and the sub-category enum. It is the innermost
 * element of the today-points tree, written by RiseGameTodayPointCategory through writeTypedList
 * and rebuilt through this class's CREATOR. Unlike the parent category, which stores its enum as a
 * name string, this class parcels its enum with Java serialization.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGameTodayPointsSubCategory implements Parcelable {

	private int iconId;

	private String iconUrl;

	private String title;

	private String subTitle;

	private int points;

	/**
	 * Kept as one string; no individual dates are parsed or split out here.
	 */
	private String awardedDates;

	private RiseGameTodayPointsSubCategoryEnum rgaTodayPointSubCategoryEnum;

	public RiseGameTodayPointsSubCategory(int iconId, String iconUrl, String title, String subTitle, int points,
										  String awardedDates,
										  RiseGameTodayPointsSubCategoryEnum rgaTodayPointSubCategoryEnum) {
		this.iconId = iconId;
		this.iconUrl = iconUrl;
		this.title = title;
		this.subTitle = subTitle;
		this.points = points;
		this.awardedDates = awardedDates;
		this.rgaTodayPointSubCategoryEnum = rgaTodayPointSubCategoryEnum;
	}

	/**
	 * Reads in writeToParcel's order: iconId, iconUrl, title, subTitle, points, awardedDates,
	 * rgaTodayPointSubCategoryEnum. Ints
	 * and strings alternate, so reordering one side misreads everything after that point.
	 */
	public RiseGameTodayPointsSubCategory(Parcel in) {
		iconId = in.readInt();
		iconUrl = in.readString();
		title = in.readString();
		subTitle = in.readString();
		points = in.readInt();
		awardedDates = in.readString();
		// readSerializable must return the same enum type that writeToParcel serialized, or the
		// cast throws ClassCastException.
		rgaTodayPointSubCategoryEnum = (RiseGameTodayPointsSubCategoryEnum) in.readSerializable();
	}

	public static final Creator<RiseGameTodayPointsSubCategory> CREATOR = new Creator<RiseGameTodayPointsSubCategory>() {
		@Override
		public RiseGameTodayPointsSubCategory createFromParcel(Parcel in) {
			return new RiseGameTodayPointsSubCategory(in);
		}

		@Override
		public RiseGameTodayPointsSubCategory[] newArray(int size) {
			return new RiseGameTodayPointsSubCategory[size];
		}
	};

	public String getAwardedDates() {
		return awardedDates;
	}

	public int getIconId() {
		return iconId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getPoints() {
		return points;
	}

	public RiseGameTodayPointsSubCategoryEnum getRgaTodayPointSubCategoryEnum() {
		return rgaTodayPointSubCategoryEnum;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setAwardedDates(String awardedDates) {
		this.awardedDates = awardedDates;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setRgaTodayPointSubCategoryEnum(RiseGameTodayPointsSubCategoryEnum rgaTodayPointSubCategoryEnum) {
		this.rgaTodayPointSubCategoryEnum = rgaTodayPointSubCategoryEnum;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public String toString() {
		// String fields are quoted, while the ints and the enum, which prints its lowercase label
		// such as steps, are not.
		return "RiseGameTodayPointsSubCategory{" +
				"iconId=" + iconId +
				", iconUrl='" + iconUrl + '\'' +
				", title='" + title + '\'' +
				", subTitle='" + subTitle + '\'' +
				", points=" + points +
				", awardedDates='" + awardedDates + '\'' +
				", rgaTodayPointSubCategoryEnum=" + rgaTodayPointSubCategoryEnum +
				'}';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(iconId);
		parcel.writeString(iconUrl);
		parcel.writeString(title);
		parcel.writeString(subTitle);
		parcel.writeInt(points);
		parcel.writeString(awardedDates);
		// Java enum serialization records the constant name, for example STEPS, not the "steps"
		// label, so changing a label does not affect what is parceled.
		parcel.writeSerializable(rgaTodayPointSubCategoryEnum);
	}
}
