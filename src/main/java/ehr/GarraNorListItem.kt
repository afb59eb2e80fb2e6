/*
 * Wraps GarraNorItemData as an EhrListItem built from its createdAt value.
 */
package ehr

import com.weldalia.elrotra.model.ehr.GarraNorItemData

class GarraNorListItem(
    val data: GarraNorItemData
) : EhrListItem(data.createdAt ?: "")
