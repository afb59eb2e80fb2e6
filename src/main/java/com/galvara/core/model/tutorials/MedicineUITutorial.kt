/*
 * Mutable holder for a medicine's name, properties, advice and hidden flag.
 */
package com.galvara.core.model.tutorials

class MedicineUITutorial(
        var medicineName: String,
        var properties: String,
        var advice: String,
        var isHidden: Boolean
)
