package di

/**
 * What [ComponentRegistry.build] yields once every component is registered.
 */
interface QueryOnSubscribe
