/*
 * Wraps one HashSet created in the constructor. Each kind value, 1 or any other, gives the same
 * empty HashSet.
 */
package shared;

import java.util.HashSet;

public final class SetHolder {
    public final HashSet items;

    public SetHolder(int kind) {
        switch (kind) {
            case 1:
                items = new HashSet<>();
                return;
            default:
                items = new HashSet<>();
                return;
        }
    }
}
