/*
 * Holds a type tag plus content and parameters whose meaning depends on the method that reads
 * them. Type 2, built from a string and a list of a8.l_2 pairs, supports lookup of a parameter by
 * name and a "content; name=value" rendering. n0 reads content as a Context and parameters as a
 * Class, and subclasses supply transform.
 */
package app.http2

import android.content.Context
import android.net.Uri
import java.io.File

public abstract class HeaderValue(val type: Int, val content: Any?, val parameters: Any?) : Z.s_2 {
    public constructor(content: String, parameters: List<a8.l_2>) : this(2, content, parameters)

    public abstract fun transform(c: Any?)

    /**
     * Scans in order and returns the value of the first pair whose name matches regardless of
     * case. It returns null for an empty list or no match.
     */
    public fun getParameter(name: String): String? {
        val parameterList: List<a8.l_2> = this.parameters as List<a8.l_2>
        val last: Int = parameterList.lastIndex
        if (last >= 0) {
            var i: Int = 0
            while (true) {
                val currentItem: a8.l_2 = parameterList[i]
                if (currentItem.a.equals(name, ignoreCase = true)) {
                    return currentItem.b
                }
                if (i == last) {
                    break
                }
                i++
            }
        }
        return null
    }

    @Override
    public override fun n0(factory: Z.z_2): Z.r_2 {
        // Both lookups pair a fixed class, File and then Uri, with the Class held in parameters,
        // and pass the results on to a0.d together with content.
        val f0: Z.r_2 = factory.a(File::class.java, this.parameters as Class<*>)
        val f1: Z.r_2 = factory.a(Uri::class.java, this.parameters as Class<*>)
        return a0.d(this.content as Context?, f0, f1, this.parameters as Class<*>)
    }

    @Override
    public override fun toString(): String {
        when (this.type) {
            2 -> {
                val parameterList: List<a8.l_2> = this.parameters as List<a8.l_2>
                // With no parameters the content string is returned unchanged.
                return if (parameterList.isEmpty())
                    this.content as String
                else {
                    val contentString: String = this.content as String
                    val contentStringLength: Int = contentString.length
                    var growth: Int = 0
                    for (currentItem in parameterList) {
                        // Each pair adds its name and value lengths plus 3 for "; " and "=";
                        // "text/plain" with charset=utf-8 sizes to 10+15=25, exactly the output
                        // length.
                        growth = growth + (currentItem.a.length + currentItem.b.length + 3)
                    }
                    val builder: StringBuilder = StringBuilder(contentStringLength + growth)
                    builder.append(contentString)
                    val last: Int = parameterList.lastIndex
                    if (last >= 0) {
                        var i: Int = 0
                        while (true) {
                            val currentItem: a8.l_2 = parameterList[i]
                            builder.append("; ")
                            builder.append(currentItem.a)
                            builder.append("=")
                            val parameterValue: String = currentItem.b
                            // When a8.m.a accepts the value, the text from a8.m.b is appended in
                            // its place, which can outgrow the estimated capacity.
                            if (a8.m.a(parameterValue)) {
                                builder.append(a8.m.b(parameterValue))
                            } else {
                                builder.append(parameterValue)
                            }
                            if (i == last) {
                                break
                            }
                            i++
                        }
                    }
                    builder.toString()
                }
            }
            else -> return super.toString()
        }
    }
}
