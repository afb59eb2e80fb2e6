package com.dravatro.aktivocore.data.models.schemas.feed;

/**
 * Type of the data of the feed details call (comments and likes of one feed). Nothing reads it:
 * the repository maps the response through {@code ApiResponse.getFeedEmbeddedData()}, which holds
 * the embedded comments and likes.
 */
public class FeedDetailsSchema {
}
