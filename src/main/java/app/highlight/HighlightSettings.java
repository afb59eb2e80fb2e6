/*
 * Exposes data of type e_2, a maximum highlight distance and a maximum visible count to its users.
 */
package app.highlight;

import i2.e_2;

public interface HighlightSettings {
    e_2 getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
