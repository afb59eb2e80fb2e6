/*
 * Immutable int level with five shared constants for 0 through 4. Equality needs the exact same
 * class and an equal value, so new Priority(2) equals LEVEL_2 even though it is a different
 * object.
 */
package common;

import java.util.Arrays;

public final class Priority {
    public static final Priority LEVEL_0 = new Priority(0);
    public static final Priority LEVEL_1 = new Priority(1);
    public static final Priority LEVEL_2 = new Priority(2);
    public static final Priority LEVEL_3 = new Priority(3);
    public static final Priority LEVEL_4 = new Priority(4);

    public Priority(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Priority priority = (Priority) obj;
        return value == priority.value;
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode of one Integer gives 31 + value; for value 2, 31 * 1 + 2 = 33.
        return Arrays.hashCode(new Object[]{value});
    }

    public final int value;


}
