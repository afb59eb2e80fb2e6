/*
 * Pairs a BadgeTypeEnum with a display title and description in a mutable holder. The fields are
 * package-private, so other classes in the badges package can read and write them directly as well
 * as through the accessors.
 */
package com.dravatro.aktivocore.data.models.badges;

public class AktivoBadgeType {

    BadgeTypeEnum badgeTypeEnum;
    String title;
    String description;

    public AktivoBadgeType(BadgeTypeEnum badgeTypeEnum, String title, String description) {
        this.badgeTypeEnum = badgeTypeEnum;
        this.title = title;
        this.description = description;
    }

    public BadgeTypeEnum getBadgeTypeEnum() {
        return badgeTypeEnum;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setBadgeTypeEnum(BadgeTypeEnum badgeTypeEnum) {
        this.badgeTypeEnum = badgeTypeEnum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
