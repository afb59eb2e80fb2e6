/*
 * Device categories, each carrying its lowercase string name.
 */
package com.galvara.semaphore.model

enum class AttributeDeviceName(val device: String) {
  BROWSER("browser"),
  MOBILE("mobile"),
  DESKTOP("desktop"),
}
