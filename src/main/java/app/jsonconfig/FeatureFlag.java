/*
 * Contract for flags that carry a bit mask and a default on or off state; collectDefaultMask reads
 * both.
 */
package app.jsonconfig;

public interface FeatureFlag {
    boolean enabledByDefault();

    int getMask();
}
