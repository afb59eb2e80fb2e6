package app.di6;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One shared instance built at class load; context stays null until some caller assigns it.
 */
public final class AppComponents {
    public static final AppComponents instance = new AppComponents();
    /** The Facebook holder, built on first use. */
    public final Lazy<Object> firstLazy = LazyKt.lazy(new ServiceFactory(this, 0));
    /** Firebase Analytics, built on first use. */
    public final Lazy<Object> secondLazy = LazyKt.lazy(new ServiceFactory(this, 1));
    public Context context;
}
