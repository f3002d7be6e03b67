/*
 * Shows one content page in a fragment. The page id is read from the arguments and handed to the
 * view model through an injected factory. While the view is at least STARTED, two streams are
 * collected: blueprints go to one collector and network errors to another, and each collector is
 * given the fragment and its root view. Blueprint classes are mapped to builder providers by
 * injection. The snackbar is held in a field so that it can be dismissed when the view is
 * destroyed.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ViewBuilder
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

/**
 * A page built on the content server: the page [ARGUMENT_ID] names, drawn by the builder of each
 * blueprint the view model gives (first the loading screen), with the network warning while the
 * page cannot be read.
 */
@AndroidEntryPoint
class AtomFragment : Hilt_AtomFragment() {
    /**
     * Set by injection before the view model is first read, since the factory below calls it.
     */
    @Inject
    lateinit var viewModelFactory: AtomViewModel.Factory

    /**
     * Builders keyed by blueprint class; each Provider yields a builder when it is asked.
     */
    @Inject
    lateinit var builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>

    /**
     * The snackbar on screen, if any. It is dismissed and cleared in onDestroyView.
     */
    var snackbar: Snackbar? = null

    /**
     * Made on first access, kept in the store the lambda gives, and built by the factory below
     * with this fragment's page id.
     */
    val viewModel: AtomViewModel by ViewModelLazy(
        AtomViewModel::class,
        AtomFragmentViewModelStoreLambda(lazy { this }),
        {
            // A missing id argument becomes an empty string, but missing arguments as a whole make
            // requireArguments throw.
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the factory makes only AtomViewModel, the one
                 * class this lazy asks for.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(requireArguments().getString(ARGUMENT_ID).orEmpty()) as T
            }
        },
    )

    /**
     * A bare FrameLayout is the root; what it shows comes from the collected blueprints.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the streams are not read while the view is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.blueprint.collect(AtomFragmentViewCollector(this@AtomFragment, view)) }
                launch { viewModel.networkError.collect(AtomFragmentSnackbarCollector(this@AtomFragment, view)) }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, and the field is cleared so no reference to the old
        // view's snackbar remains.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    companion object {
        const val ARGUMENT_ID = "id"

        /**
         * Puts the id into the arguments, where the view model factory reads it; without
         * arguments, requireArguments throws when the view model is first made.
         */
        fun newInstance(id: String) = AtomFragment().apply { arguments = bundleOf(ARGUMENT_ID to id) }
    }
}
