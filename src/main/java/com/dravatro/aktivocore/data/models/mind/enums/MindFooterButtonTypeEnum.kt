/*
 * Names the two kinds of footer button, with no data attached.
 */
package com.dravatro.aktivocore.data.models.mind.enums

enum class MindFooterButtonTypeEnum {
    SEE_ALL,
    BACK_TO_HOME
}
