/*
 * Holds a badge's kind, texts and icon URL, and implements Parcelable so it can cross Android
 * component boundaries. writeToParcel writes the enum as an int code followed by five strings. The
 * Parcel constructor, reached through CREATOR, reads them back in the same order. The enum travels
 * as explicit codes rather than by name, so the writing if-chain and the reading switch must be
 * kept in step when a BadgeTypeEnum constant is added.
 */
package com.dravatro.aktivocore.data.models.badges;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Model Class For The Badge
 */
public class BadgeType implements Parcelable {
    /**
     * readParcelable calls use this to rebuild instances, including the nested badge inside
     * DailyBadge.
     */
    public static final Creator<BadgeType> CREATOR = new Creator<BadgeType>() {
        @Override
        public BadgeType createFromParcel(Parcel in) {
            return new BadgeType(in);
        }

        @Override
        public BadgeType[] newArray(int size) {
            return new BadgeType[size];
        }
    };
    private BadgeTypeEnum badgeTypeEnum;
    private String title;
    private String description;
    private String congratsMessage;
    private String congratsMessageShort;
    private String iconUrl;

    public BadgeType(BadgeTypeEnum badgeTypeEnum, String title, String description, String congratsMessage, String congratsMessageShort, String iconUrl) {
        this.badgeTypeEnum = badgeTypeEnum;
        this.title = title;
        this.description = description;
        this.congratsMessage = congratsMessage;
        this.congratsMessageShort = congratsMessageShort;
        this.iconUrl = iconUrl;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one int code, then title,
     * description, congratsMessage, congratsMessageShort and iconUrl.
     */
    public BadgeType(Parcel in) {
        int badgeTypeEnum = in.readInt();
        // Codes other than 0 to 2 match no case and leave badgeTypeEnum null. This includes the -1
        // written for a null enum, so a null enum comes back as null after a round trip.
        switch (badgeTypeEnum) {
            case 0:
                this.badgeTypeEnum = BadgeTypeEnum.CONTENDER;
                break;
            case 1:
                this.badgeTypeEnum = BadgeTypeEnum.CHALLENGER;
                break;
            case 2:
                this.badgeTypeEnum = BadgeTypeEnum.ACHIEVER;
                break;
        }

        title = in.readString();
        description = in.readString();
        congratsMessage = in.readString();
        congratsMessageShort = in.readString();
        iconUrl = in.readString();
    }

    /**
     * The contents flag is zero because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public BadgeTypeEnum getBadgeTypeEnum() {
        return badgeTypeEnum;
    }

    public String getCongratsMessage() {
        return congratsMessage;
    }

    public String getCongratsMessageShort() {
        return congratsMessageShort;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBadgeTypeEnum(BadgeTypeEnum badgeTypeEnum) {
        this.badgeTypeEnum = badgeTypeEnum;
    }

    public void setCongratsMessage(String congratsMessage) {
        this.congratsMessage = congratsMessage;
    }

    public void setCongratsMessageShort(String congratsMessageShort) {
        this.congratsMessageShort = congratsMessageShort;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        if (this.badgeTypeEnum == BadgeTypeEnum.CONTENDER) {
            dest.writeInt(0);
        } else if (this.badgeTypeEnum == BadgeTypeEnum.CHALLENGER) {
            dest.writeInt(1);
        } else if (this.badgeTypeEnum == BadgeTypeEnum.ACHIEVER) {
            dest.writeInt(2);
        } else {
            // A null badgeTypeEnum fails every comparison and lands here. The reading constructor
            // turns this code back into null.
            dest.writeInt(-1);
        }


        // The string order must match the reading constructor. A reorder would silently put, for
        // example, the description into the title.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(congratsMessage);
        dest.writeString(congratsMessageShort);
        dest.writeString(iconUrl);


    }

}
