package com.dravatro.aktivocore.data.models.feed.enums;

/**
 * Kind of media a feed post carries.
 */
public enum MediaTypeEnum {
    Status,
    Link,
    Image,
    Video,
    Loading
}
