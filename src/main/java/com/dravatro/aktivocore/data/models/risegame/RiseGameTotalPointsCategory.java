/*
 * Describes one total-points category by an int icon id, an icon URL and string ids for its title
 * and description, and parcels them as one int followed by three strings. The three strings share
 * a type, so reordering their reads would not fail but would silently swap values; the Parcel
 * constructor must mirror writeToParcel exactly.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGameTotalPointsCategory implements Parcelable {

	private int iconId;

	private String iconUrl;

	private String titleId;

	private String descriptionId;

	public RiseGameTotalPointsCategory(int iconId, String iconUrl, String titleId, String descriptionId) {
		this.iconId = iconId;
		this.iconUrl = iconUrl;
		this.titleId = titleId;
		this.descriptionId = descriptionId;
	}

	public RiseGameTotalPointsCategory(Parcel in) {
		iconId = in.readInt();
		iconUrl = in.readString();
		titleId = in.readString();
		descriptionId = in.readString();
	}

	/**
	 * RiseGameTotalPoints uses this creator to rebuild each list element through
	 * createTypedArrayList.
	 */
	public static final Creator<RiseGameTotalPointsCategory> CREATOR = new Creator<RiseGameTotalPointsCategory>() {
		@Override
		public RiseGameTotalPointsCategory createFromParcel(Parcel in) {
			return new RiseGameTotalPointsCategory(in);
		}

		@Override
		public RiseGameTotalPointsCategory[] newArray(int size) {
			return new RiseGameTotalPointsCategory[size];
		}
	};

	public String getDescriptionId() {
		return descriptionId;
	}

	public int getIconId() {
		return iconId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setDescriptionId(String descriptionId) {
		this.descriptionId = descriptionId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(iconId);
		parcel.writeString(iconUrl);
		parcel.writeString(titleId);
		parcel.writeString(descriptionId);
	}
}
