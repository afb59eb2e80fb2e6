/*
 * Enumerates the two sign-in methods, each carrying the string that getType returns. getEntries
 * hands back the EnumEntries list built once from values() in the static initializer.
 */
package auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginMethod {
    PHONE_NUMBER("PhoneNumber"),
    OIDC("OIDC");

    private final String type;

    LoginMethod(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getType() {
        return type;
    }

    static {
        EnumEntries allEntries;
        allEntries = EnumEntriesKt.enumEntries(values());
        entries = allEntries;
    }

    private static final EnumEntries entries;
}
