/*
 * Holds three public int arrays set once by the static initializer, with 13, 11 and 6 entries,
 * each written in ascending order.
 */
package pdfviewer;

public abstract class ThemeAttrIds {
   public static final int[] primaryAttrs;
   public static final int[] secondaryAttrs;
   public static final int[] tertiaryAttrs;

   static {
      // The arrays are shared by reference, so a write to any element is seen by every reader of
      // the field.
      int[] primary = new int[]{2130969719, 2130969720, 2130969721, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733};
      primaryAttrs = primary;
      int[] secondary = new int[]{2130969160, 2130969161, 2130969196, 2130969197, 2130969198, 2130969736, 2130969737, 2130969738, 2130969739, 2130969744, 2130969745};
      secondaryAttrs = secondary;
      int[] tertiary = new int[]{2130969717, 2130969718, 2130969722, 2130969723, 2130969734, 2130969735};
      tertiaryAttrs = tertiary;
   }
}
