/*
 * Value holder for a drawable resource id; its equality, hash and text all come from that id
 * alone.
 */
package app.dialog;

public final class IconData {

    public final int drawableRes;

    public IconData(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconData)) {
            return false;
        } else  {
            IconData iconData = (IconData) other;
            int otherDrawableRes = iconData.drawableRes;

            if (drawableRes == otherDrawableRes) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.drawableRes);
        // Equal ids give equal hashes, which keeps hashCode consistent with equals. For example,
        // id 2 hashes to 62.
        return hash * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Icon(drawable=");
        builder.append(this.drawableRes);
        builder.append(", contentDescription=");
        // The description is always written as null, so IconData(5) prints "Icon(drawable=5,
        // contentDescription=null)".
        builder.append((Object) null);
        builder.append(")");
        return builder.toString();
    }
}
