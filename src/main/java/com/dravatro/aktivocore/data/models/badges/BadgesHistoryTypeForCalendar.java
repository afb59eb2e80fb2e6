/*
 * Holds one badge's display data: a string type id, title, description, congratulation message and
 * icon URL. The type is kept as a raw string rather than a BadgeTypeEnum, so values that are not
 * among the enum's names can be stored. BadgeTypeEnum.equalsName can compare a stored id against a
 * constant.
 */
package com.dravatro.aktivocore.data.models.badges;

/**
 * The Model Class
 */
public class BadgesHistoryTypeForCalendar {
    private String typeId;
    private String title;
    private String description;
    private String congratsMessage;
    private String iconUrl;


    /**
     * The parameter order is typeId, title, description, congratsMessage, iconUrl. All are
     * Strings, so a swapped pair compiles unnoticed.
     */
    public BadgesHistoryTypeForCalendar(String typeId, String title, String description, String congratsMessage, String iconUrl) {
        this.typeId = typeId;
        this.title = title;
        this.description = description;
        this.congratsMessage = congratsMessage;
        this.iconUrl = iconUrl;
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

    public String getTypeId() {
        return typeId;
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

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
