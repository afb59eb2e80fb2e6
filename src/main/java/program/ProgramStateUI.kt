package program

/**
 * What the detail screen knows about buying the shown program: [refCode] is the unpaid order
 * reference fetched for it (empty until it arrives), the order the checkout pays.
 */
data class ProgramStateUI(
    val refCode: String = "",
)
