/*
 * Base for list items; it keeps the ItemType passed in at construction.
 */
package app.adapter;

public abstract class TypedItem {
    public final ItemType itemType;

    public TypedItem(ItemType itemType) {
        this.itemType = itemType;
    }
}
