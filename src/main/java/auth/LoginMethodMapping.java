/*
 * Maps each LoginMethod ordinal to a case number: PHONE_NUMBER to 1 and OIDC to 2.
 */
package auth;

// Ordinal lookup table for switches over LoginMethod.
public abstract class LoginMethodMapping {
    public static final int[] $SwitchMap$auth$LoginMethod;

    static {
        int[] table = new int[LoginMethod.values().length];
        try {
            table[LoginMethod.PHONE_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LoginMethod.OIDC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$auth$LoginMethod = table;
    }
}
