/*
 * Shows the fragment_blank layout in a dialog with no behaviour of its own. The binding is
 * declared but never read, and setupViews does nothing.
 */
package com.galvara.foundation.ui

import app.coroutines2.BaseDialogFragment
import com.galvara.foundation.R
import com.galvara.foundation.databinding.FragmentBlankBinding
import viewbinding.ApplicationSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding

class BlankFragment : BaseDialogFragment(
    R.layout.fragment_blank,
    false
) {

    private val binding by bindViewBinding(FragmentBlankBinding::bind)

    override val viewModel: ApplicationSettingViewModel by viewModel()

    override fun setupViews() {

    }
}
