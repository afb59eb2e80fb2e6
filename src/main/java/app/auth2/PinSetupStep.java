/*
 * The two PIN setup steps, SETUP_PIN then CONFIRM_PIN; getEntries returns them as a cached
 * EnumEntries list in declaration order.
 */
package app.auth2;

import kotlin.enums.EnumEntries;

public enum PinSetupStep {
   SETUP_PIN,
   CONFIRM_PIN;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
