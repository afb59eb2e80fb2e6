/*
 * Item whose type is ADD; ADD_INSTANCE is one shared instance of it.
 */
package app.adapter;

public final class AddItem extends TypedItem {

    public static final AddItem ADD_INSTANCE = new AddItem(ItemType.ADD);

    public AddItem(ItemType itemType) {
        super(itemType);
    }
}
