/*
 * Computes one of two values, chosen by index. Index 1 returns the descriptor held in obj's b
 * field, or builds a z_2 named by obj2 with one entry per name in a_4. Any other index walks every
 * element of descriptor obj. For each element it picks an x_2 from that element's f(i) entries
 * through t_2.z0. Each of that x_2's names is then mapped to the element index, and a name claimed
 * twice is rejected.
 */
package app.shortcuts

import ta.m
import v8.C
import v8.I_2
import v8.t_2
import va.g
import va.j
import xa.A_2
import xa.f0_2
import xa.z_2
import ya.d
import ya.x_2
import za.s_2

class ShortcutLambda(val index: Int, private val obj: Any, private val obj2: Any) :
    Function0<Any> {


    override fun invoke(): Any {
        when (this.index) {
            1 -> {
                val enumSerializer = this.obj as A_2
                var descriptor: f0_2? = enumSerializer.b
                // A null b means no descriptor is held yet. The one built here is not written
                // back, so each such call builds a fresh z_2.
                if (descriptor == null) {
                    val values = enumSerializer.a_4
                    val enumDescriptor = z_2(this.obj2 as String, values.size)
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                    descriptor = enumDescriptor
                }
                return descriptor
            }
            else -> {
                val linkedHashMap = LinkedHashMap<String, Int>()
                val json = this.obj2 as d
                val descriptor = this.obj as g
                s_2.p(descriptor, json)
                val elementsCount = descriptor.d()
                for (i in 0 until elementsCount) {
                    val it = descriptor.f(i)
                    val arrayList = ArrayList<Any>()
                    for (obj in it) {
                        if (obj is x_2) {
                            arrayList.add(obj)
                        }
                    }
                    val aliasNames = t_2.z0(arrayList) as x_2?
                    if (aliasNames != null) {
                        val strArr = aliasNames.names
                        if (strArr != null) {
                            for (str in strArr) {
                                val kind = if (descriptor.kind == j.c) "enum value" else "property"
                                // A name already in the map stops the walk with m, whose message
                                // names both the current element i and the earlier index read back
                                // from the map. For example, name a on element 0 and again on
                                // element 2 fails at element 2. The kind text reads enum value
                                // when descriptor.kind is j.c and property otherwise.
                                if (linkedHashMap.containsKey(str)) {
                                    throw m(
                                        "The suggested name '" + str + "' for " + kind + ' ' + descriptor.e(
                                            i
                                        ) + " is already one of the names for " + kind + ' ' + descriptor.e(
                                            (I_2.u(
                                                str,
                                                linkedHashMap
                                            ) as Number).toInt()
                                        ) + " in " + descriptor
                                    )
                                }
                                linkedHashMap[str] = i
                            }
                        } else {
                            continue
                        }
                    }
                }
                // An empty map yields C.a rather than the map itself.
                return if (linkedHashMap.isEmpty()) C.a else linkedHashMap as Any
            }
        }
    }
}
