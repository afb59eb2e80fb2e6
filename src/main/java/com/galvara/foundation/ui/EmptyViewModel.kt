package com.galvara.foundation.ui

import app.coroutines2.BaseViewModel

/** View model of the image viewer: it only keeps the URL of the image on screen. */
class EmptyViewModel : BaseViewModel() {
    var imageUrl: String = ""
}
