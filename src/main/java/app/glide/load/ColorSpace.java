package app.glide.load;

/*
 * Color spaces that may be used when decoding an image.
 */
public enum ColorSpace
{
    /*
     * The sRGB color space.
     */
    SRGB,
    /*
     * The Display P3 color space.
     */
    DISPLAY_P3;
}
