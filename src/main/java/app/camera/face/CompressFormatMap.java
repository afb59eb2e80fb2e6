/*
 * Builds a table once at class load that maps each Bitmap.CompressFormat ordinal to a switch
 * label.
 */
package app.camera.face;

import android.graphics.Bitmap;

public abstract class CompressFormatMap {
    // Maps Bitmap.CompressFormat ordinals to switch case labels
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] map = new int[Bitmap.CompressFormat.values().length];
        try {
            // Only JPEG maps to 1, and every other format stays 0.
            map[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Bitmap$CompressFormat = map;
    }
}
