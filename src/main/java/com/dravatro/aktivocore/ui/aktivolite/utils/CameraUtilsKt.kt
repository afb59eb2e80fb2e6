/*
 * Folder and extension CameraUtils uses when naming captured images.
 */
package com.dravatro.aktivocore.ui.aktivolite.utils

internal const val FOLDER_NAME_IMAGES = "images"
internal const val IMG_FILE_EXTENSION = "jpg"
