/*
 * Holds one saved contact row, with a mutable selection flag the list reads when drawing it.
 */
package app.payment.ui

data class Contact(
    val id: Int,
    val name: String,
    val contactName: String,
    val telephoneNumber: String,
    val address: String,
    val note: String,
    var isSelected: Boolean = false
) {
    /**
     * Prints under the name Data rather than Contact.
     */
    override fun toString(): String =
        "Data(id=$id, name=$name, contactName=$contactName, telephoneNumber=$telephoneNumber, " +
            "address=$address, note=$note, isSelected=$isSelected)"
}
