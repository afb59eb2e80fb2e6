package notification2

import android.content.Context
import logging.Logger

class ErrorHandler(val context: Context) {

    /**
     * Every instance shares the Logger object, and context is unused here.
     */
    val logger = Logger
}
