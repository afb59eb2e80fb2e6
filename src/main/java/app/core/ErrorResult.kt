package app.core

data class ErrorResult(val exception: Exception) :
    Result2() {

    /**
     * Prints "Error(...)" rather than the data class default "ErrorResult(...)".
     */
    override fun toString(): String = "Error(exception=$exception)"
}
