/*
 * Two values, FRONT and BACK, naming which device camera is meant.
 */
package com.galvara.consultation.model

enum class CameraPosition {
    FRONT,
    BACK
}
