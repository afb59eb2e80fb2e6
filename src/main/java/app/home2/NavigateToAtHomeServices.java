/*
 * An AppEvent whose equality, hash and text all use the fixed channel 2 and category 4.
 */
package app.home2;

public final class NavigateToAtHomeServices extends AppEvent {

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NavigateToAtHomeServices) {
            ((NavigateToAtHomeServices) other).getClass();
            return Integer.valueOf(4).equals(4);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Every instance equals every other and hashes to 4 + 2 * 31 = 66.
        return Integer.valueOf(4).hashCode() + (Integer.hashCode(2) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToAtHomeServices(channelId=2, categoryId=" + String.valueOf(Integer.valueOf(4)) + ")";
    }
}
