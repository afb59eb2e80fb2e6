/*
 * Represents one entry of a level list: a type, a display value, a description, a point range from
 * startPoint to endPoint, a theme and a membership constant. RiseGame and RiseGameCurrentLevel
 * hold lists of these and rebuild them through this CREATOR, so this class's parcel layout is part
 * of theirs. writeToParcel and the Parcel constructor must stay in step. The nested theme goes
 * through writeParcelable, and the membership constant goes through Java serialization.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGameLevelInfo implements Parcelable {
    private RiseGameMembershipEnum rgaMembershipEnum;
    private String type;
    private String displayValue;
    private String levelDescription;
    /**
     * No ordering is enforced between startPoint and endPoint; a range such as 100 to 50 is stored
     * and parcelled unchanged.
     */
    private int startPoint;
    private int endPoint;
    private RiseGameLevelThemeInfo levelInfoThemeSchema;

    /**
     * The argument order differs from the field order: the membership constant is the last
     * argument.
     */
    public RiseGameLevelInfo(String type, String displayValue, String levelDescription, int startPoint, int endPoint, RiseGameLevelThemeInfo levelInfoThemeSchema, RiseGameMembershipEnum rgaMembershipEnum) {
        this.type = type;
        this.displayValue = displayValue;
        this.levelDescription = levelDescription;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.levelInfoThemeSchema = levelInfoThemeSchema;
        this.rgaMembershipEnum = rgaMembershipEnum;
    }

    /**
     * The read order mirrors writeToParcel: three strings, startPoint, endPoint, the theme, then
     * the membership enum.
     */
    public RiseGameLevelInfo(Parcel in) {
        this.type = in.readString();
        this.displayValue = in.readString();
        this.levelDescription = in.readString();
        this.startPoint = in.readInt();
        this.endPoint = in.readInt();
        // The theme's class loader lets readParcelable load the class named in the stream; a null
        // theme comes back as null.
        this.levelInfoThemeSchema = in.readParcelable(RiseGameLevelThemeInfo.class.getClassLoader());
        this.rgaMembershipEnum = (RiseGameMembershipEnum) in.readSerializable();
    }

    /**
     * Both the containers' createTypedArrayList calls and direct unparcelling go through this
     * field; newArray only allocates an empty array.
     */
    public static final Creator<RiseGameLevelInfo> CREATOR = new Creator<RiseGameLevelInfo>() {
        @Override
        public RiseGameLevelInfo createFromParcel(Parcel in) {
            return new RiseGameLevelInfo(in);
        }

        @Override
        public RiseGameLevelInfo[] newArray(int size) {
            return new RiseGameLevelInfo[size];
        }
    };

    /**
     * Returns 0 because nothing here is flagged as special content such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public RiseGameLevelThemeInfo getLevelInfoThemeSchema() {
        return levelInfoThemeSchema;
    }

    public RiseGameMembershipEnum getRgaMembershipEnum() {
        return rgaMembershipEnum;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public String getType() {
        return type;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setLevelDescription(String levelDescription) {
        this.levelDescription = levelDescription;
    }

    public void setLevelInfoThemeSchema(RiseGameLevelThemeInfo levelInfoThemeSchema) {
        this.levelInfoThemeSchema = levelInfoThemeSchema;
    }

    public void setRgaMembershipEnum(RiseGameMembershipEnum rgaMembershipEnum) {
        this.rgaMembershipEnum = rgaMembershipEnum;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.displayValue);
        dest.writeString(this.levelDescription);
        dest.writeInt(this.startPoint);
        dest.writeInt(this.endPoint);
        // The incoming flags are passed on so the theme is written in the same mode as this entry.
        dest.writeParcelable(this.levelInfoThemeSchema, flags);
        // The enum is recorded by its name, so renaming a constant makes older parcels that hold
        // it unreadable.
        dest.writeSerializable(this.rgaMembershipEnum);
    }
}
