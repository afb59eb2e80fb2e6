/*
 * Gives each list row kind a distinct integer view type: 0 for items, 1 for the footer.
 */
package com.dravatro.aktivocore.data.models.mind.enums

enum class MindMeditationItemTypeEnum(val viewType: Int) {
    MEDITATION_RV_ITEM(0),
    MEDITATION_FOOTER_BUTTON(1)
}
