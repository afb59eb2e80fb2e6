/*
 * An enum of two colour spaces, in which SRGB is declared first and so has ordinal 0.
 */
package app.image.codec;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
