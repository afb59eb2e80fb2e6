package app.http

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

/**
 * Treats two transactions as equal when the first one is missing or both carry the same content.
 */
class TransactionContentComparator : (HttpTransaction?, HttpTransaction?) -> Boolean {
    /**
     * A null first transaction matches anything, even a non-null second one, so the check is not
     * symmetric.
     */
    override fun invoke(transaction: HttpTransaction?, other: HttpTransaction?): Boolean =
        transaction == null || transaction.hasTheSameContent(other)

    companion object {
        @JvmField
        val INSTANCE = TransactionContentComparator()
    }
}
