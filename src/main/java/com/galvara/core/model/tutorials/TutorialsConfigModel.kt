/*
 * Four mutable Boolean flags, each false until a caller sets it.
 */
package com.galvara.core.model.tutorials

class TutorialsConfigModel {
    var isBookAppointment: Boolean = false
    var isConsultation: Boolean = false
    var isMedicine: Boolean = false
    var isPrivilege: Boolean = false
}
