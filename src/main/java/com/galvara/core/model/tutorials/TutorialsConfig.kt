/*
 * Four fixed constants: book appointment, consultation, buy medicine, add privilege.
 */
package com.galvara.core.model.tutorials

enum class TutorialsConfig {
    BOOK_APPOINTMENT, CONSULTATION, BUY_MEDICINE, ADD_PRIVILEGE
}
