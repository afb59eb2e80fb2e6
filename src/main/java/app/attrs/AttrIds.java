/*
 * Holds six fixed int arrays as public static constants; the abstract class has no other members,
 * so callers read the arrays directly by name.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrSetA = {2130968798, 2130968799, 2130969364};
    public static final int[] attrSetB = {2130970188};
    public static final int[] attrSetC = {2130969301, 2130969319, 2130969353, 2130970173};
    public static final int[] attrSetD = {2130969302, 2130969303, 2130969309, 2130969358, 2130970158, 2130970175};
    public static final int[] attrSetE = {2130969322, 2130969366, 2130970174};
    public static final int[] attrSetF = {2130969296, 2130969964};
}
