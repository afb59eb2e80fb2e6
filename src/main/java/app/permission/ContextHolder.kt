/*
 * Wraps a single Android Context in one read-only property.
 */
package app.permission

import android.content.Context

class ContextHolder(val context: Context)
