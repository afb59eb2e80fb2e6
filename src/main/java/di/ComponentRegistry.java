/*
 * Declares a registry that registers components by factory, class or instance and then builds a
 * result.
 */
package di;

import kotlin.jvm.functions.Function1;

public interface ComponentRegistry {
    QueryOnSubscribe build();

    <T> Registration register(Function1 factory);

    <T> Registration register(Class<T> type);

    <T> Registration register(T instance);
}
