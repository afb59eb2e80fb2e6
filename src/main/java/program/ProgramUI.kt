package program

/**
 * A fitness program as the plan list and the active-plans screen show it. tncUrl and lastUpdate
 * are handed on to the T&C screen as extras.
 */
data class ProgramUI(
    val id: String,
    val name: String,
    val imageUrl: String = "",
    val description: String = "",
    val monthLength: Int = 0,
    val price: Float = 0f,
    val isRecommended: Boolean = false,
    val isPurchased: Boolean = false,
    val tncUrl: String = "",
    val lastUpdate: String = "",
    val activePlan: com.galvara.fit.model.ActivePlanUI? = null,
)
