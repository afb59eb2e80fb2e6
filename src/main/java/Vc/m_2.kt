/*
 * Pairs the set a with an optional okhttp certificate chain cleaner b. Equality and hashing use
 * both, and the shared instance c has an empty set and no cleaner.
 */
package Vc

class m_2(val a: Set<Any>, val b: okhttp3.internal.tls.CertificateChainCleaner?) {
    /**
     * With an empty a, returns at once without reading hostname or calling chainProvider.
     */
    fun a(hostname: String, chainProvider: Function0<Any?>) {
        val iterator = a.iterator()
        // Any element in the set fails the cast.
        if (iterator.hasNext()) {
            iterator.next()!!.javaClass
            throw ClassCastException()
        }
    }

    override fun equals(other: Any?) = (other is m_2 && other.a == this.a && other.b == this.b)
    override fun hashCode() = (a.hashCode() + 1517) * 41 + (b?.hashCode()
        ?: 0)

    companion object {
        @JvmField
        val c = m_2(ArrayList<Any>().toSet(), null)
    }
}
