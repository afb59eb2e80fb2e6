package widget

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import java.util.Hashtable

abstract class FontCache {
  companion object {
    /**
     * One map is shared by all callers. Every read and write happens under its lock.
     */
    private val cache: Hashtable<String?, Typeface?> = Hashtable()

    /**
     * Any name not listed loads one fallback resource. It is still cached under its own name, so
     * each distinct name adds an entry.
     */
    fun getTypeface(context: Context, name: String): Typeface? {
      val typeface: Typeface?
      when (name) {
        "anuphan_semibold.otf" -> {
          // The check and the put happen under one lock, so threads never load the same name
          // twice.
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, 2131296260)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }
        "fontawesome_brands.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, 2131296261)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }

        "fontawesome_regular.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, 2131296262)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }

        "fontawesome_solid.otf" -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, 2131296263)
              cache.put(name, t)
            }
            typeface = cache[name]
          }
          return typeface
        }

        else -> {
          synchronized(cache) {
            if (!cache.containsKey(name)) {
              val t: Typeface? = ResourcesCompat.getFont(context, 2131296258)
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
