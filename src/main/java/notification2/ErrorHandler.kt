package notification2

import android.content.Context
import logging.Logger2

class ErrorHandler(val context: Context) {

    /**
     * Every instance shares the Logger2 object, and context is unused here.
     */
    val logger = Logger2
}
