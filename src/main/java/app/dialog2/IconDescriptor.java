/*
 * Value type wrapping a drawable resource id, with equality, hash and text all based on resId
 * alone.
 */
package app.dialog2;

public final class IconDescriptor {

    public final int resId;

    public IconDescriptor(int resId){
        this.resId = resId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IconDescriptor)) return false;

        return this.resId == ((IconDescriptor) o).resId;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes; for example, resId 5 hashes to 155.
        return Integer.hashCode(resId) * 31;
    }

    @Override
    public String toString() {
        return "Icon(drawable=" + resId + ", contentDescription=null)";
    }
}
