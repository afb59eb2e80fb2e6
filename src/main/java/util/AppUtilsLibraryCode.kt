package util

import app.xml.XmlTag
import org.xml.sax.Attributes

/*
 * Library code (an XML/SVG parser's tag lookup) that was merged into AppUtils; no app code calls it.
 */

/**
 * Result follows XmlTag declaration order; reordering its entries changes every value.
 */
fun getTagOrdinal(attributes: Attributes, index: Int): Int {
    return XmlTag.fromString(attributes.getLocalName(index)).ordinal
}
