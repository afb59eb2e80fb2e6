/*
 * Value object carrying one flag, with equality, hashing and text output all based only on that
 * flag.
 */
package app.privilege3;

public final class PrivilegeEntity {
    public final boolean isMissingCompanyInfo;

    public PrivilegeEntity(boolean isMissingCompanyInfo) {
        this.isMissingCompanyInfo = isMissingCompanyInfo;
    }

    @Override
    public final boolean equals(Object o) {
        // Identical references match at once; otherwise only another PrivilegeEntity with an equal
        // flag matches.
        if (this != o) {
            if (o instanceof PrivilegeEntity) {
                PrivilegeEntity other = (PrivilegeEntity) o;
                if (isMissingCompanyInfo == other.isMissingCompanyInfo) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id is always 0
        int result = Integer.hashCode(0) * 31;
        // The first term is always 0, so the hash is just the flag's own: 1231 for true, 1237 for
        // false.
        return Boolean.hashCode(isMissingCompanyInfo) + result;
    }

    @Override
    public final String toString() {
        return "PrivilegeEntity(_id=0, isMissingCompanyInfo=" + isMissingCompanyInfo + ')';
    }
}
