package di

/**
 * One entry of a [ComponentRegistry]: [provides] adds a type the registered component is offered as.
 */
interface Registration {
    fun provides(type: Class<*>): Registration
}
