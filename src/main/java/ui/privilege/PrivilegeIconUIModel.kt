/*
 * Immutable icon data; data-class equality compares all four fields.
 */
package ui.privilege

data class PrivilegeIconUIModel(
    val providerId: Int,
    val privilegeTitle: String,
    val privilegeLogo: String,
    val privilegeCode: String
)
