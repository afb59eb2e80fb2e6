/*
 * Navigation event that carries the ids of the accepted and rejected consents back to the main
 * terms page. Two events are equal when both lists are equal in order and content, and hashCode
 * agrees with that.
 */
package consent;

import java.util.List;

public final class SendBackToMainTermPage
extends ConsentEvent {
    public final List<Integer> acceptedConsents;
    public final List<Integer> rejectedConsents;

    public SendBackToMainTermPage(List<Integer> acceptedConsents, List<Integer> rejectedConsents) {
        this.acceptedConsents = acceptedConsents;
        this.rejectedConsents = rejectedConsents;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Both lists must be non-null, or equals and hashCode throw a NullPointerException.
        if (object instanceof SendBackToMainTermPage) {
            SendBackToMainTermPage other = (SendBackToMainTermPage)object;
            if (this.acceptedConsents.equals(other.acceptedConsents)) {
                return this.rejectedConsents.equals(other.rejectedConsents);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, lists hashing to 2 and 5 give 2*31+5 = 67, so swapping the lists changes
        // the hash.
        return this.rejectedConsents.hashCode() + (this.acceptedConsents.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The label printed is SendBackToMainTermAndConditionPage, not the class name.
        stringBuilder.append("SendBackToMainTermAndConditionPage(acceptedConsents=");
        stringBuilder.append(this.acceptedConsents);
        stringBuilder.append(", rejectedConsents=");
        stringBuilder.append(this.rejectedConsents);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
