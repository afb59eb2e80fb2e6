/*
 * Holds one selectable list row. hashCode folds in every property, isSelected included,
 * multiplying by 31 at each step so it agrees with the generated equals, and toString labels the
 * object Data.
 */
package app.payment.ui

data class SelectableItem(
    val name: String,
    val id: Int,
    val price: Double,
    val description: String,
    var isSelected: Boolean = false
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + price.hashCode()
        result = result * 31 + description.hashCode()
        return result * 31 + isSelected.hashCode()
    }

    override fun toString(): String {
        return "Data(id=$id, name=$name, price=$price, description=$description, isSelected=$isSelected)"
    }
}
