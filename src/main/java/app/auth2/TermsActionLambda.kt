/*
 * A no-argument lambda for the terms screen, selected by caseIndex. Case 0 runs the fragment's
 * onPostCreate, case 1 shows the privacy policy dialog, and any other index continues with the
 * consent checkbox state.
 */
package app.auth2

import android.widget.CheckBox
import app.dialog2.PolicyDialogFragment
import com.galvara.iam.R
import com.galvara.iam.ui.MainTermAndConditionFragment

class TermsActionLambda(
    private val fragment: MainTermAndConditionFragment,
    private val caseIndex: Int,
): () -> Unit {

    override fun invoke() {
        when(this.caseIndex) {
            0 -> {
                this.fragment.onPostCreate()
            }
            1 -> {
                val value = this.fragment.viewModel.privacyPolicyLiveData.value
                // Nothing happens if the privacy policy text has not loaded yet.
                if (value != null) {
                    val policyDialogFragment = PolicyDialogFragment(
                        description = this.fragment.getString(R.string.common_label_privacy_policy),
                        agreement = value
                    )
                    // The dialog is shown through the parent fragment manager under this
                    // fragment's own tag.
                    val beginTransact = this.fragment.parentFragmentManager.beginTransaction()
                    val fragmentTag = this.fragment.tag
                    policyDialogFragment.show(beginTransact, fragmentTag)
                }
            }
            else -> {
                val viewModel = this.fragment.viewModel
                val view = this.fragment.binding.consentTextLayout.binding
                // The first view of the consent layout's binding is cast to CheckBox, which throws
                // if it is any other view type. Its checked state decides what onContinue
                // receives.
                val checked = (view.first as CheckBox).isChecked
                viewModel.onContinue(checked)
            }
        }
    }
}
