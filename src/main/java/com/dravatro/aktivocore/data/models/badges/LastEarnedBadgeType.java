/*
 * Mutable holder for one badge type's BadgeTypeEnum value and four display strings: a title, a
 * description, and a long and a short congratulation message. The constructor sets all five fields
 * together, and setters can later replace them one at a time without validating input.
 */
package com.dravatro.aktivocore.data.models.badges;

public class LastEarnedBadgeType {
    private BadgeTypeEnum badgeTypeEnum;
    private String title;
    private String description;
    private String congratsMessage;
    private String congratsMessageShort;

    /**
     * Argument order matters because the last two parameters are both Strings: swapping
     * congratsMessage and congratsMessageShort at a call site compiles without error but stores
     * each text in the other's field.
     */
    public LastEarnedBadgeType(BadgeTypeEnum badgeTypeEnum, String title, String description,
                               String congratsMessage, String congratsMessageShort) {
        this.badgeTypeEnum = badgeTypeEnum;
        this.title = title;
        this.description = description;
        this.congratsMessage = congratsMessage;
        this.congratsMessageShort = congratsMessageShort;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
