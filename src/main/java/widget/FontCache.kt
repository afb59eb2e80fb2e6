/*
 * Lazily loads Typeface objects from the app's font resources and caches them under the requested
 * file name. Four known names map to their own font resources. Every other name loads the regular
 * Anuphan font but is cached under its own name, so each distinct unknown name costs one load and
 * adds one entry. Every read and write of the shared table happens inside a synchronized block on
 * it.
 */
package widget

import com.weldalia.elrotra.R
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import java.util.Hashtable

abstract class FontCache {
  companion object {
    /**
     * Hashtable rejects null keys and values, so put throws NullPointerException if getFont
     * returns null.
     */
    private val cache: Hashtable<String?, Typeface?> = Hashtable()

    /**
     * The containsKey check and the put share one lock, so concurrent calls for the same name load
     * the font only once. Later calls return the cached object without touching resources.
     */
    fun getTypeface(context: Context, name: String): Typeface? {
      val typeface: Typeface?
      when (name) {
        "anuphan_semibold.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, R.font.anuphan_semibold)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }
        "fontawesome_brands.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, R.font.fontawesome_brands)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }

        "fontawesome_regular.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, R.font.fontawesome_regular)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }

        "fontawesome_solid.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, R.font.fontawesome_solid)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }

        else -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, R.font.anuphan_regular)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }
      }
    }
  }
}
