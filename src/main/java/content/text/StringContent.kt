/*
 * Holds a string value as a ContentBody together with its callback and media type.
 */
package content.text

import callback.ContentCallback
import media.MediaType

public class StringContent(
    public val value: String,
    callback: ContentCallback,
    mediaType: MediaType,
) : ContentBody(callback, mediaType)
