/*
 * Shows the EHR menu screen. onCreateView inflates the layout and checks that its three required
 * views exist, initViews attaches the list adapter and the image-button listener, and observeData
 * connects view-model LiveData to numbered EhrEventHandler branches. onResume starts a fresh menu
 * load every time the screen resumes. The adapter holds menuItems by reference and branch 1
 * rewrites it in place, so both work on the same rows. binding must be set in onCreateView before
 * initViews or any handler reads it.
 */
@file:OptIn(KoinInternalApi::class)

package ehr



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import ehr.ui.EhrMenuAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dispatch.BaseFragment
import app.ui.binding.ItemBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.EhrMenuItemData
import app.ui3.ServiceResolver
import app.ui3.ViewModelStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ViewOnClick
import utils.ClickUtils
import viewmodel.EhrMenuViewModel

class EhrMenuFragment : BaseFragment() {
    /**
     * first holds the image button and second holds the RecyclerView; EhrEventHandler reads second
     * in order to notify the adapter.
     */
    lateinit var binding: ItemBinding
    /**
     * Changed in place and never reassigned, because the adapter keeps this same list.
     */
    val menuItems = arrayListOf<EhrMenuItemData>()

    // View model created lazily with a factory resolved from the fragment's dependency scope.
    val viewModel: EhrMenuViewModel by run {
        // The store-owner producer and the factory producer share ownerProducer, and the factory
        // comes from this fragment's Koin scope; nothing is created until viewModel is first read.
        val ownerProducer = ViewModelStoreProvider(this, 18)
        val scope = this.getKoinScope()
        val factoryProducer = ServiceResolver(7, ownerProducer, scope)
        createViewModelLazy(
            EhrMenuViewModel::class,
            ViewModelStoreProvider(ownerProducer, 19),
            factoryProducer
        )
    }

    /**
     * Registered as the fragment is constructed, as registerForActivityResult requires; branch 3
     * launches the passcode screen through it.
     */
    val passcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            com.google.android.material.navigation.a_2(this, 24)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.fragment_ehr_menu, container, false)
        // Id of the first required child view that could not be found.
        var missingId = 2131362012
        // Each lookup runs only when the one before it succeeded, and missingId is updated first,
        // so a failure reports the first absent view; for example, if the button is found and the
        // list is not, the list's id is reported.
        val button = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, 2131362012)
        if (button != null) {
            missingId = 2131363361
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131363361)
            if (recyclerView != null) {
                missingId = 2131364037
                // The text view is only checked for presence and is not stored in binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131364037) != null) {
                    // The cast requires the layout's root to be a ConstraintLayout.
                    val layout = rootView as ConstraintLayout
                    binding = ItemBinding(layout, button, recyclerView, 5)
                    return layout
                }
            }
        }
        // This point is reached only when a lookup has failed; the id is turned into its resource
        // name for the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        val model = viewModel
        // Loading is flagged before the load starts, and branch 2 turns that flag into the loading
        // dialog.
        model.isLoadingObservable.postValue(true)
        // The load runs in the view model's scope on the IO dispatcher, off the main thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.loadEhrMenu()
        }
        super.onResume()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
     * Branches 1 to 5 handle, in order, menu data, the loading flag, the enable message, image
     * authorization and errors.
     */
    override fun observeData() {
        viewModel.ehrMenuItem.observe(
            viewLifecycleOwner,
            FunctionObserver(EhrEventHandler(this@EhrMenuFragment, 1), 0)
        )
        viewModel.isLoadingObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(
                EhrEventHandler(this@EhrMenuFragment, 2),
                0
            )
        )
        viewModel.isEnableObserver.observe(
            viewLifecycleOwner,
            FunctionObserver(
                EhrEventHandler(this@EhrMenuFragment, 3),
                0
            )
        )
        viewModel.paImageAuthorize.observe(
            viewLifecycleOwner,
            FunctionObserver(
                EhrEventHandler(this@EhrMenuFragment, 4),
                0
            )
        )
        viewModel.isErrorObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(
                EhrEventHandler(this@EhrMenuFragment, 5),
                0
            )
        )
    }

    override fun initViews() {
        // This reads binding, so onCreateView must already have set it.
        binding.also {
            (it.second as RecyclerView).adapter =
                EhrMenuAdapter(menuItems).also { adapter ->
                    adapter.callback = EhrEventHandler(this, 0)
                }
            // ViewOnClick with number 21 handles taps on the image button held in first.
            ClickUtils.setClickListener(
                ViewOnClick(this@EhrMenuFragment, 21),
                it.first as AppCompatImageButton
            )
        }
    }
}
