/*
 * Declares a Gson TypeToken subclass that captures Map<String, Any> as its type argument.
 */
package app

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, Any>>()
