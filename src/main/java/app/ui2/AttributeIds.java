/*
 * Holds a constant array of 21 consecutive int values, each one greater than the last, shared by
 * every user of the class.
 */
package app.ui2;

public abstract class AttributeIds {
    public static final int[] attributeIds = {
            2130969881, 2130969882, 2130969883, 2130969884, 2130969885,
            2130969886, 2130969887, 2130969888, 2130969889, 2130969890,
            2130969891, 2130969892, 2130969893, 2130969894, 2130969895,
            2130969896, 2130969897, 2130969898, 2130969899, 2130969900,
            2130969901
    };
}
