/*
 * Extends HighlightSettings and narrows getData's return type to d, which must therefore be a
 * subtype of e_2.
 */
package app.highlight;

import i2.d;

public interface ExtendedHighlightSettings extends HighlightSettings {
    d getData();
}
