/*
 * Value object carrying a consent id; equality and hashing depend on that id alone.
 */
package app.consent;

public final class ConsentParams {

    public final int consentId;

    public ConsentParams(int consentId) {
        this.consentId = consentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ConsentParams) {
            ConsentParams params = (ConsentParams) other;
            return consentId == params.consentId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id unchanged, which matches equals since equals compares
        // only the id.
        return Integer.hashCode(consentId);
    }

    @Override
    public final String toString() {
        // For id 7 this yields "Params(consentId=7)".
        StringBuilder builder = new StringBuilder();
        builder.append("Params(consentId=");
        builder.append(consentId);
        builder.append(')');
        return builder.toString();
    }
}
