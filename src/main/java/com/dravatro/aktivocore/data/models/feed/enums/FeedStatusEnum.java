package com.dravatro.aktivocore.data.models.feed.enums;

/**
 * Whether a like or an unlike is sent for a feed.
 */
public enum FeedStatusEnum {
    Like,
    Unlike
}
