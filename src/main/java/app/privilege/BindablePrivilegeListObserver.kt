/*
 * Routes untyped observed values into BindablePrivilegeListFragment. With kind 0, a clicked item
 * becomes an InAppWebActivity intent sent through bindingPageLauncher. Otherwise a list goes to
 * the fragment's adapter. The value's runtime type must match the kind, or the cast throws.
 */
package app.privilege

import android.content.Intent
import app.PreferenceStore
import com.galvara.privilege.ui.BindablePrivilegeListFragment
import com.galvara.webapp.ui.InAppWebActivity
import ui.privilege.PrivilegeIconUIModel

// kind 0 opens the binding web page for a clicked item, otherwise the list is submitted to the adapter
class BindablePrivilegeListObserver(
    val fragment: BindablePrivilegeListFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val item = value as PrivilegeIconUIModel
                val extra = getIntent(item, false)
                fragment.bindingPageLauncher.launch(extra)
            }
            else -> {
                // This checks only that value is a List, so wrong element types surface later,
                // when the adapter reads them.
                @Suppress("UNCHECKED_CAST")
                val data = value as List<PrivilegeIconUIModel>
                fragment.adapter.submitList(data)
            }
        }
    }

    private fun getIntent(
        item: PrivilegeIconUIModel,
        isEnableToolbar: Boolean
    ): Intent {

        // The url holds the current access token from PreferenceStore, the app locale and the
        // item's providerId. All three are read at click time, not cached.
        return Intent(fragment.context, InAppWebActivity::class.java).apply {
            putExtra(
                "url-extra",
                "https://binding.example?auth_token=" + PreferenceStore.getAccessToken() +
                    "&platform=Android-mobile&language=" + fragment.getAppLocale() +
                    "&provider_id=" + item.providerId
            )
            // The only caller passes false, so the web page opens without its toolbar.
            putExtra("is-enable-toolbar-extra", isEnableToolbar)
        }
    }
}
