/*
 * Two constants, PLUS and MINUS, with no fields or behaviour of their own.
 */
package com.galvara.core.model.doctor.calendar

enum class CalculateMonth {
    PLUS, MINUS
}
