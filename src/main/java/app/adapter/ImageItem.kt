/*
 * Wraps one Attachment as a gallery entry, passing ItemType.IMAGE to TypedItem.
 */
package app.adapter

import com.galvara.doctor.model.Attachment

data class ImageItem(val image: Attachment) : TypedItem(ItemType.IMAGE)
