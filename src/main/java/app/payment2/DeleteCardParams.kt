package app.payment2

/** DeleteCardUseCase's parameter: the id of the saved card to delete. */
data class DeleteCardParams(val cardId: Int)
