package app.di6;

import base.ToastCompanion;

import android.content.Context;

import listeners.DismissListener;

/**
 * One shared instance built at class load; context stays null until some caller assigns it.
 */
public final class AppComponents {
    public static final AppComponents instance = new AppComponents();
    public final ToastCompanion firstLazy = util.ConsentsArgs.lazy(new ServiceFactory(this, 0));
    public final ToastCompanion secondLazy = util.ConsentsArgs.lazy(new ServiceFactory(this, 1));
    public final ToastCompanion thirdLazy = util.ConsentsArgs.lazy(new DismissListener(19));
    public Context context;
}
