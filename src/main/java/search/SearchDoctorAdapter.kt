/*
 * Shows paged doctor search results, each row an ItemSearchDoctorBinding inside a
 * MultiTypeViewHolder wired with the result callback and the DismissListener.
 */
package search

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvara.search.model.SearchDoctorUI
import com.galvara.search.model.SearchDoctorUIDiff
import app.viewbinding.ItemSearchDoctorBinding
import app.multitype.MultiTypeViewHolder
import app.search.ui.DoctorSearchResultCallback
import listeners.DismissListener
import base.BaseViewHolder

class SearchDoctorAdapter(
    private val clickListener: DoctorSearchResultCallback,
    private val privilegeClickListener: DismissListener) : PagingDataAdapter<SearchDoctorUI, RecyclerView.ViewHolder>(SearchDoctorUIDiff()) {
    /**
     * PagingDataAdapter's getItem can return null for a placeholder that is not yet loaded, which
     * is why the holder is typed to SearchDoctorUI? and receives null then.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<SearchDoctorUI?>).bindItem(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = MultiTypeViewHolder(
        ItemSearchDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        clickListener,
        privilegeClickListener
    )
}
