/*
 * Maps each consultation document type to the string resource id of its title.
 */
package app.common

import androidx.annotation.StringRes
import com.galvara.core.model.activities.ActivityDocumentType
import com.weldalia.elrotra.R

/** The title shown for each kind of consultation document. */
object ActivityDocumentTitleMapper {
    /**
     * With no else branch, each new ActivityDocumentType value needs its own branch here before
     * this compiles.
     */
    @StringRes
    fun titleRes(type: ActivityDocumentType): Int = when (type) {
        ActivityDocumentType.MEDICAL_CERTIFICATE -> R.string.document_title_medical_certificate
        ActivityDocumentType.CONSULTATION_RECEIPT -> R.string.document_title_consultation_receipt
        ActivityDocumentType.DRUG_ORDER_RECEIPT -> R.string.document_title_drug_order_receipt
    }
}
