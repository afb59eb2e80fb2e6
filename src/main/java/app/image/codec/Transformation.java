/*
 * A DigestKey that maps a Resource to a new one at a target width and height.
 */
package app.image.codec;

import engine.Resource;

import android.content.Context;

public interface Transformation extends DigestKey {
    Resource transform(Context context, Resource resource, int width, int height);

}
