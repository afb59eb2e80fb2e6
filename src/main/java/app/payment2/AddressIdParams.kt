package app.payment2

/** The saved address a use case acts on. */
data class AddressIdParams(val id: Int)
