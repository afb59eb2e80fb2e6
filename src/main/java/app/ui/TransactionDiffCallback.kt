/*
 * DiffUtil callback for b_2 rows: identity compares field a, contents use equals, and every change
 * carries a non-null payload.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.chuckerteam.chucker.internal.data.entity.b_2

public object TransactionDiffCallback : DiffUtil.ItemCallback<b_2>() {
    public override fun areContentsTheSame(oldItem: b_2, newItem: b_2): Boolean {
        return oldItem.equals(newItem)
    }

    public override fun areItemsTheSame(oldItem: b_2, newItem: b_2): Boolean {
        return oldItem.a == newItem.a
    }

    /**
     * Returning Unit rather than null makes DefaultItemAnimator reuse the same ViewHolder and
     * rebind it with a payload instead of cross-fading.
     */
    public override fun getChangePayload(oldItem: b_2, newItem: b_2): Any {
        return Unit
    }
}
