/*
 * Runs a multi-step form by swapping child fragments in one container (entry list, input pager,
 * confirm list, complete page) as the view model's screen changes, and leaves the form on exit.
 * onCreate passes the form id to the view model and registers a back callback that turns system
 * back presses into view-model calls. onViewCreated binds the layout, sets up the blur overlay and
 * progress tint, then observes appearance, state and screen on the view lifecycle. The binding
 * field is held only between onViewCreated and onDestroyView.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import eightbitlab.com.blurview.RenderScriptBlur
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.util.binding.setTintColor
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen.Complete
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen.Confirm
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen.Exit
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen.Input
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen.List
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import form2.listeners.BackStackChangedListener
import form2.listeners.RetryLoadingClickListener

class Form2Fragment : Hilt_Form2Fragment(R.layout.fragment_form2) {
    companion object {
        @JvmStatic
        fun newInstance(id: String): Form2Fragment {
            // The id is stored under "id", the key formId reads first.
            return Form2Fragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }
    }

    /**
     * Observers capture the local non-null binding from onViewCreated and stop with
     * viewLifecycleOwner, so this field is cleared without affecting them.
     */
    private var binding: FragmentForm2Binding? = null
    val viewModel: Form2ViewModel by viewModels()

    // Form id comes from the "id" argument, or else from the last path segment of the serialized link's href
    private val formId: String by lazy {
        // Falls back to a serialized YLLink under "link" and takes the href's last path segment,
        // so an href ending in /forms/abc gives "abc"; if neither argument yields a value,
        // IllegalStateException is thrown on first access, which is the setFormId call in
        // onCreate.
        arguments?.getString("id") ?: arguments?.getString("link")
            ?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) }?.href?.let { Uri.parse(it).lastPathSegment }
            ?: throw IllegalStateException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setFormId(formId)
        activity?.onBackPressedDispatcher?.apply {
            // The callback starts enabled only if the child back stack already has entries;
            // BackStackChangedListener is given this callback and this fragment and is registered
            // on the child back stack.
            object : OnBackPressedCallback(childFragmentManager.backStackEntryCount > 0) {
                init {
                    childFragmentManager.addOnBackStackChangedListener(BackStackChangedListener(this, this@Form2Fragment))
                }

                override fun handleOnBackPressed() {
                    // Back presses only notify the view model; any fragment change follows from
                    // the screen observer below.
                    viewModel.moveToPrevScreen(false)
                }
            }.also { addCallback(this@Form2Fragment, it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is already inflated through the constructor's layout id, so the binding is
        // bound to the existing view.
        val binding: FragmentForm2Binding = FragmentForm2Binding.bind(requireView()).also {
            this.binding = it
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.progressBlur.run {
                // The blur overlay blurs the fragment's own root view with radius 3.
                setupWith(view as ViewGroup).run {
                    setBlurAlgorithm(RenderScriptBlur(this@Form2Fragment.context))
                    setBlurRadius(3.0f)
                    setHasFixedTransformationMatrix(true)
                }
            }

            // The theme colour, or white if unavailable, tints the progress bars until an
            // appearance arrives and replaces it.
            val themeColor = BaseApplication.application?.getColor("tableviewcell-text-color") ?: Color.WHITE
            it.progressBarBlur.setTintColor(themeColor)
            it.progressBar.setTintColor(themeColor)
        }

        viewModel.appearance.observe(viewLifecycleOwner) {
            binding.appearance = it

            binding.progressBarBlur.setTintColor(it.progressBarColor)
            binding.progressBar.setTintColor(it.progressBarColor)

            // The background image is loaded only when the appearance has a URL.
            it.backgroundImageUrl?.let(::loadBackgroundImage)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // Fades the visibility changes made below.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, Fade())

            // The progress bar shows only while the layout loads and the blur overlay only while
            // input is sent; every other state hides both.
            binding.progressBar.isVisible = (it == State.LayoutLoading)
            binding.progressBlur.isVisible = (it == State.InputValueSending)

            when {
                (it is State.LayoutLoadError) -> {
                    // A load error offers a retry snackbar, while a send error shows its message
                    // only if that message is non-empty.
                    activity?.makeRequestErrorSnackbar(view, RetryLoadingClickListener(this))?.show()
                }
                (it is State.InputValueSendError) -> {
                    if (it.errorMessage.isNotEmpty()) {
                        activity?.makeSnackbar(view, it.errorMessage, Snackbar.LENGTH_LONG)?.show()
                    }
                }
            }
        }

        viewModel.screen.observe(viewLifecycleOwner, object : Observer<Screen> {
            // Seeded with the current screen, so the value LiveData redelivers when the view is
            // recreated matches and causes no transaction.
            private var oldScreen: Screen? = viewModel.screen.value
            override fun onChanged(newScreen: Screen) {
                fun beginTransaction(fragment: Fragment, enterTransition: Any): FragmentTransaction {
                    fragment.enterTransition = enterTransition
                    return childFragmentManager.beginTransaction().apply {
                        replace(binding.fragmentContainer.id, fragment)
                    }
                }

                // Screens are compared by class only, so a new Input after an Input is ignored.
                if (oldScreen?.javaClass == newScreen.javaClass) return

                when (oldScreen) {
                    is Input -> {
                        // Leaving the input screen drops focus from whichever field held it.
                        view?.findFocus()?.clearFocus()
                    }
                    else -> {}
                }

                when (newScreen) {
                    is List -> {
                        // An Input pushed onto the back stack sits over the list, so popping
                        // returns to it instead of building a new list.
                        if (childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStack()
                        } else {
                            beginTransaction(
                                Form2ListFragment.newInstance(Form2ListFragment.Mode.List, newScreen.appearance),
                                Fade()
                            ).commit()
                        }
                    }
                    is Input -> {
                        beginTransaction(Form2InputPagerFragment.newInstance(newScreen.appearance), Fade()).run {
                            // Input goes on the back stack only when it has a from screen, which
                            // is what lets List and Confirm pop back to their existing fragment.
                            if (newScreen.from != null) {
                                addToBackStack(null)
                            }
                            commit()
                        }
                    }
                    is Confirm -> {
                        // Same pop-or-replace rule as List, but the list is built in confirm mode.
                        if (childFragmentManager.backStackEntryCount >= 1) {
                            childFragmentManager.popBackStack()
                        } else {
                            beginTransaction(
                                Form2ListFragment.newInstance(Form2ListFragment.Mode.Confirm, newScreen.appearance),
                                Fade()
                            ).commit()
                        }
                    }
                    is Complete -> {
                        // Complete replaces the container without a back-stack entry, so back
                        // cannot pop to the previous page.
                        beginTransaction(
                            Form2CompleteFragment.newInstance(newScreen.page, newScreen.appearance),
                            Slide()
                        ).commit()
                    }
                    is Exit -> {
                        val rootFragment = parentFragment as? YLRootFragment
                        // Exit pops the root fragment's stack first, then this fragment's own;
                        // only when neither has entries is a non-main activity finished, and under
                        // YLMainActivity nothing is popped.
                        if (rootFragment != null && rootFragment.parentFragmentManager.backStackEntryCount > 0) {
                            rootFragment.parentFragmentManager.popBackStack()
                        } else if (parentFragmentManager.backStackEntryCount > 0) {
                            parentFragmentManager.popBackStack()
                        } else if (activity !is YLMainActivity) {
                            activity?.finish()
                        }

                        // A non-empty next screen URL is handed to the main activity as a
                        // NextScreenAction after leaving.
                        if (newScreen.nextScreenUrl.isNotEmpty()) {
                            BaseApplication.application?.runOnMainActivity(NextScreenAction(newScreen))
                        }
                    }
                }

                // Recorded only after a change is handled, because the early return above keeps
                // the previous screen.
                oldScreen = newScreen
            }
        })
    }

    private fun loadBackgroundImage(backgroundImageUrl: Uri) {
        // The background is loaded through Glide support, with a BackgroundImageListener given
        // this fragment to receive the result.
        YLGlideSupport.with(requireContext()).load(backgroundImageUrl.toString(), BackgroundImageListener(this))
    }
}
