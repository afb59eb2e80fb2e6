/*
 * Tags which Icon subclass an instance is, URL or resource id.
 */
package com.galvara.core.model

enum class IconType {
  URL, DRAWABLE_RES_ID
}
