/*
 * Declares a Gson TypeToken subclass that captures Any as its type argument.
 */
package app

import com.google.gson.reflect.TypeToken

class UntypedTypeToken : TypeToken<Any>()
