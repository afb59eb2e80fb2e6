package app.doctor.detail

import app.core.NavigationAction

/** A picked file could not be read as an image to send with the symptoms. */
object AttachmentNotSupported : NavigationAction
