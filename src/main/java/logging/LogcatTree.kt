package logging

import timber.log.Timber

/** The Timber tree MainApplication plants: every log line goes to logcat, tagged with the calling class. */
class LogcatTree : Timber.DebugTree()
