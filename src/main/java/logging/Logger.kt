/*
 * Every method forwards to Timber at a fixed level, and many names are aliases of one another. For
 * example, log and debug both go to Timber.d, while warn, logBusinessError and logNetworkError all
 * go to Timber.w.
 */
package logging

import timber.log.Timber

/**
 * The app's log facade over Timber. [tag] sets the tag of the next line only, as Timber does.
 */
object Logger {

    /**
     * Both instance and tree return the object itself.
     */
    val instance: Logger get() = this

    val tree: Logger get() = this

    /**
     * Returns this so that a log call can be chained, as in tag("X").e("msg").
     */
    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    /**
     * Does the same as tag but returns nothing, so it cannot be chained.
     */
    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    fun log(message: String) = Timber.d(message)

    /**
     * Timber takes the throwable first, so the order of the arguments is swapped here.
     */
    fun d(message: String, throwable: Throwable? = null) = Timber.d(throwable, message)

    fun debug(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun e(message: String) = Timber.e(message)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable?) = Timber.e(throwable)

    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    /**
     * Sets the tag and logs in one expression, so the tag goes to this line.
     */
    fun error(tag: String, message: String, throwable: Throwable?) = Timber.tag(tag).e(throwable, message)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun report(throwable: Throwable) = Timber.e(throwable)

    fun logBusinessError(message: String) = Timber.w(message)

    fun logNetworkError(message: String) = Timber.w(message)
}
