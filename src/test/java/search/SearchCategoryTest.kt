package search

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvara.core.model.Icon
import com.galvara.search.R
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.ui.SearchCategoryActivity
import android.view.ViewGroup
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.FakeHost
import testing.ProgramTest

/** Browse a search category: the group handed in by the search screen shows its title and its keywords, and a keyword goes back to be searched. */
class SearchCategoryTest : ProgramTest() {

    @Test
    fun theCategoryGroupShowsItsTitleAndKeywordsAndATappedKeywordGoesBackToTheSearch() {
        startProgram(FakeHost { _, _ -> 404 to "{}" })
        val group = CategorySearchGroupUI("Skin", listOf(
            CategorySearchItemUI(Icon.IconUrl("https://img.example/acne.png"), "acne"),
            CategorySearchItemUI(Icon.IconDrawableResId(android.R.drawable.star_on), "rash")))
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchCategoryActivity::class.java)
            .putExtra("category-search-group-extra", group)
        val activity = Robolectric.buildActivity(SearchCategoryActivity::class.java, intent).setup().get()
        assertEquals("Skin", activity.findViewById<TextView>(R.id.text_view_title)!!.text.toString())
        // The grid of the category view (CategorySearchGroup), by the id its layout gives it.
        val grid = activity.findViewById<RecyclerView>(2131363353)!!
        assertEquals(2, grid.adapter!!.itemCount)
        grid.layout(0, 0, 1080, 1920)
        val keyword = grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(2131363829)!!
        assertEquals("rash", keyword.text.toString())

        // A tapped keyword goes back to the search screen, which searches it.
        val item = grid.findViewHolderForAdapterPosition(1)!!.itemView
        generateSequence(listOf(item)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten().first { it.hasOnClickListeners() }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(200, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals("rash", shadowOf(activity).resultIntent.getParcelableExtra<CategorySearchItemUI>("category-search-result")!!.keyword)
    }
}
