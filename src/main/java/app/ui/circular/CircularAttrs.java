/*
 * Holds one fixed array of 14 attribute ids. Typed-attribute reads return values in array order,
 * so reordering entries would shift every index.
 */
package app.ui.circular;

/**
 * Xml attributes
 *
 */
public abstract class CircularAttrs {

    public static final int[] attributeIds = {
            2130968869,
            2130968870,
            2130968871,
            2130968872,
            2130968873,
            2130968874,
            2130968875,
            2130968876,
            2130968877,
            2130968878,
            2130968879,
            2130968880,
            2130968881,
            2130968882
    };
}
