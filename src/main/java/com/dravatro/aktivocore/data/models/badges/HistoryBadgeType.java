/*
 * Holds a badge's kind as a BadgeTypeEnum along with its title, description, congratulation
 * message and icon URL, for use in BadgeTypeForHistory. It matches BadgeType minus the short
 * message and the Parcelable support, so it cannot be written to a Parcel. The fields are
 * package-private, so code in the badges package may read or set them without the accessors.
 */
package com.dravatro.aktivocore.data.models.badges;

/**
 * The Model Class
 */
public class HistoryBadgeType {

    BadgeTypeEnum badgeTypeEnum;
    String title;
    String description;
    String congratsMessage;
    String iconUrl;

    /**
     * The parameter order is kind, title, description, congratsMessage, iconUrl. The four Strings
     * can be swapped without a compile error.
     */
    public HistoryBadgeType(BadgeTypeEnum badgeTypeEnum, String title, String description, String congratsMessage, String iconUrl) {
        this.badgeTypeEnum = badgeTypeEnum;
        this.title = title;
        this.description = description;
        this.congratsMessage = congratsMessage;
        this.iconUrl = iconUrl;
    }

    public BadgeTypeEnum getBadgeTypeEnum() {
        return badgeTypeEnum;
    }

    public String getCongratsMessage() {
        return congratsMessage;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
