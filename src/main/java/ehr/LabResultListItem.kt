/*
 * Wraps LabResultItemData as an EhrListItem built from its testDate value.
 */
package ehr

import com.weldalia.elrotra.model.ehr.LabResultItemData

class LabResultListItem(
    val data: LabResultItemData
) : EhrListItem(data.testDate ?: "")
