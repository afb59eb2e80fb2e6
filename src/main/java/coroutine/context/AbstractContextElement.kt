package coroutine.context

import app.tls.fold
import app.tls.get
import app.tls.minusKey
import app.tls.plus

/**
 * Abstract base class for a [ContextElement] in the coroutine context.
 *
 * @param key the key for this context element.
 */
abstract class AbstractContextElement(
    override val key: ContextKey<*>,
) : ContextElement {

    /**
     * Each operation delegates to the shared app.tls helpers with this element as the context, so
     * subclasses only supply the key.
     */
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = fold(this, initial, operation)

    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? = get(this, key)

    override fun minusKey(key: ContextKey<*>): Context2 = minusKey(this, key)

    override operator fun plus(context: Context2): Context2 = plus(this, context)
}
