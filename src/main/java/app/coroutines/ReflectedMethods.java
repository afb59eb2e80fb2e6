/*
 * Immutable holder for three reflected Method handles. Any of them may be null, as the all-null
 * instance in ReflectionCache shows.
 */
package app.coroutines;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method thirdMethod;
    public final Method firstMethod;
    public final Method secondMethod;

    /**
     * The arguments go in order to firstMethod, secondMethod and thirdMethod.
     */
    public ReflectedMethods(Method method, Method method2, Method method3) {
        this.firstMethod = method;
        this.secondMethod = method2;
        this.thirdMethod = method3;
    }
}
