package com.dravatro.aktivocore.utils

/**
 * Aspect ratio the picked image is cropped to.
 */
enum class MediaPickerImageRatioEnum {
    ONE_ONE_1_1
}
