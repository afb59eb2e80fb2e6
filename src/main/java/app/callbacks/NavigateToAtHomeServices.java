/*
 * A NavigationEvent with a fixed channel id of 2 and category id of 4 and no fields of its own.
 * Every instance equals every other, shares one hash code and prints the same text.
 */
package app.callbacks;

public final class NavigateToAtHomeServices extends NavigationEvent {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToAtHomeServices) {
                if (Integer.valueOf(4).equals(4)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash: Integer.hashCode(2) is 2, so 2 * 31 + 4 = 66, which keeps hashCode
        // consistent with equals.
        return (Integer.hashCode(2) * 31) + Integer.valueOf(4).hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToAtHomeServices(channelId=2, categoryId=" + Integer.valueOf(4) + ")";
    }
}
