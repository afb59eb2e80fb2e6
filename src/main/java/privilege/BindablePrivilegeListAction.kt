/*
 * A BindablePrivilegeListFragment runs this callback with one untyped value, and kind decides what
 * that value means. With kind 0 the value is a ProviderSelection, and a web page opens to bind
 * that provider. With any other kind the value is the list of bindable privileges, and it goes to
 * the fragment's adapter.
 */
package privilege

import android.content.Intent
import auth.AuthTokenProvider
import com.galvara.privilege.ui.BindablePrivilegeListFragment
import com.galvara.webapp.ui.InAppWebActivity
import providers.ProviderSelection

class BindablePrivilegeListAction(
    val fragment: BindablePrivilegeListFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Opens the privilege binding web page for the selected provider
                val provider = value as ProviderSelection
                val intent = Intent(fragment.context, InAppWebActivity::class.java)
                // The page address carries the current auth token, the fragment's language and the
                // provider id as query parameters.
                intent.putExtra(
                    "url-extra",
                    "https://privilege-binding.example?auth_token=" + AuthTokenProvider.getAuthToken() +
                        "&platform=Android-mobile&language=" + fragment.getLanguage() +
                        "&provider_id=" + provider.providerId,
                )
                // The web screen opens without its toolbar. Launching through bindingLauncher
                // rather than startActivity lets the fragment receive the result.
                intent.putExtra("is-enable-toolbar-extra", false)
                fragment.bindingLauncher.launch(intent)
            }
            else -> {
                // The cast is unchecked, so a list with the wrong element type fails only when its
                // items are later read, not here.
                @Suppress("UNCHECKED_CAST")
                val bindablePrivileges = value as List<BindablePrivilegeUIModel>
                fragment.adapter.submitList(bindablePrivileges)
            }
        }
    }
}
