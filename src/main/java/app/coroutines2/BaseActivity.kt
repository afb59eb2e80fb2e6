package app.coroutines2

/** The screens' base activity; the class is app.base.BaseActivity2. */
typealias BaseActivity = app.base.BaseActivity2
