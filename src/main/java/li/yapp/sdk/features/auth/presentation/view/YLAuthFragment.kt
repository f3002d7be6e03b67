/*
 * Hosts the login and forgotten-password screen, sharing YLAuthViewModel with its activity.
 * onViewCreated adds observers that derive icon visibility and password input type from the input
 * LiveData, resets every view state value, binds the layout through data binding and fills three
 * ComposeViews. As the view model's LoginCallback, it runs the animations the view model asks for:
 * a delayed splash fade followed by a layout move, and 200ms transitions between the login,
 * forgotten and mail-sent containers. Those transitions swap container visibility, set mode and
 * clear shouldBlock when they end. The binding exists only from onViewCreated to onDestroyView,
 * and the callback is cleared in onDestroy.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import animation.AnimationUpdateListener
import animation.LayoutUpdateListener
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

@AndroidEntryPoint
class YLAuthFragment
    : Hilt_YLAuthFragment(R.layout.fragment_auth), YLAuthViewModel.LoginCallback {
    // The view model is scoped to the activity, so it outlives this view; that is why
    // onViewCreated resets every value instead of relying on fresh defaults.
    internal val viewModel by activityViewModels<YLAuthViewModel>()

    // Set in onViewCreated and nulled in onDestroyView; callbacks from the view model can arrive
    // when it is null, so focus and keyboard code checks it.
    private var binding: FragmentAuthBinding? = null

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers run only once the view lifecycle is started, so they first see the reset
        // values assigned below, for example an empty inputId giving GONE.
        viewModel.inputId.observe(viewLifecycleOwner) {
            viewModel.idDeleteVisibility.value = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.inputPassword.observe(viewLifecycleOwner) {
            viewModel.passwordShowIconVisibility.value = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.inputEmail.observe(viewLifecycleOwner) {
            viewModel.emailDeleteVisibility.value = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        // true selects the visible-password variation, false the masked one; passwordInputType is
        // derived only here.
        viewModel.isShowPassword.observe(viewLifecycleOwner) {
            viewModel.passwordInputType.value = if (it) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        // Every margin below is stored relative to the logo margin: with a logo margin of 200px
        // and an id label margin of 300px, idLabelMarginTop becomes 100.
        val startTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)

        /** 各viewの初期値設定 */
        viewModel.splashContainerVisibility.value = View.VISIBLE
        viewModel.splashContainerAlpha.value = 1F
        viewModel.inputContainerVisibility.value = View.GONE
        viewModel.inputContainerAlpha.value = 0F
        viewModel.logoText.value = ""
        // The logo starts at 0 rather than startTop, and startInitAnimation's layout animator
        // later runs from 0 up to that same startTop.
        viewModel.logoMarginTop.value = 0

        viewModel.idLabelMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - startTop
        viewModel.inputId.value = ""
        viewModel.idDeleteVisibility.value = View.GONE
        viewModel.idInputMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - startTop
        viewModel.idUnderlineMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - startTop
        viewModel.idVisibility.value = View.VISIBLE

        viewModel.passwordLabelMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - startTop
        viewModel.inputPassword.value = ""
        viewModel.passwordShowIconVisibility.value = View.GONE
        viewModel.isShowPassword.value = false
        viewModel.passwordInputMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - startTop
        viewModel.passwordUnderlineMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - startTop
        viewModel.passwordVisibility.value = View.VISIBLE

        // Both buttons start transparent and disabled, with the disabled text colour set further
        // down.
        viewModel.loginButtonColor.value = Color.TRANSPARENT
        viewModel.loginEnabled.value = false
        viewModel.inputAlpha.value = 0F

        viewModel.forgetContainerVisibility.value = View.GONE
        viewModel.forgetContainerAlpha.value = 0F

        viewModel.sendMailContainerVisibility.value = View.VISIBLE
        viewModel.sendMailContainerAlpha.value = 1F
        viewModel.inputEmail.value = ""
        viewModel.emailDeleteVisibility.value = View.GONE
        viewModel.sendEnabled.value = false
        viewModel.sendButtonColor.value = Color.TRANSPARENT

        viewModel.sendMailCompleteContainerVisibility.value = View.GONE
        viewModel.sendMailCompleteContainerAlpha.value = 0F

        viewModel.loadingVisibility.value = View.GONE

        // The screen always starts in login mode, whatever mode the shared view model held before.
        viewModel.mode = YLAuthViewModel.Mode.LOGIN

        viewModel.loginButtonTextColor.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
        viewModel.sendButtonTextColor.value = resources.getColor(R.color.auth_login_button_disabled_text, null)

        // Registered on every view creation but cleared only in onDestroy, so callbacks can run
        // between onDestroyView and onDestroy while binding is null.
        viewModel.loginCallback = this

        // The binding is kept in the field so releaseFocus and hideSoftwareKeyboard can reach the
        // views later.
        val b = FragmentAuthBinding
            .bind(view)
            .apply {
                viewModel = this@YLAuthFragment.viewModel
                // Binding observes with the view's lifecycle, so it stops with this view.
                lifecycleOwner = viewLifecycleOwner
            }
            .also {
                binding = it
            }

        // Reads back the view model just assigned to the binding; each label string is resolved
        // once here, so recomposition never reads resources.
        b.viewModel?.let { viewModel ->
            val loginText = resources.getText(R.string.auth_text_login).toString()
            b.loginButton.setContent {
                LoginButtonContent(
                    text = loginText,
                    viewModel = viewModel,
                )
            }

            val forgetText = resources.getText(R.string.auth_title_forgotten).toString()
            b.forgetLabel.setContent {
                ForgetLabelContent(
                    text = forgetText,
                    viewModel = viewModel,
                )
            }

            val sendText = resources.getText(R.string.auth_text_forgotten_send_mail).toString()
            b.forgetSendMailButton.setContent {
                SendButtonContent(
                    viewModel = viewModel,
                    text = sendText,
                )
            }
        }
    }

    // Dropping the binding here keeps no reference to the destroyed view hierarchy.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Unregisters the callback so the activity-scoped view model holds no reference to a destroyed
    // fragment.
    override fun onDestroy() {
        super.onDestroy()
        viewModel.loginCallback = null
    }

    // Runs the opening animation: the splash alpha animator waits 1000ms and then runs for 1000ms,
    // after which the layout animator runs for 1000ms, about 3000ms in all.
    override fun startInitAnimation() {

        /** スプラッシュ部分 */

        // Alphaアニメーション
        val splashWaitTime = 1000L
        val splashAnimationTime = 1000L
        val splashContainerAlphaAnimator = ValueAnimator.ofFloat(
            0f,
            1f
        )
        // The start delay stays in effect inside the sequential AnimatorSet below, so the set as a
        // whole waits before it starts.
        splashContainerAlphaAnimator.startDelay = splashWaitTime
        splashContainerAlphaAnimator.duration = splashAnimationTime
        splashContainerAlphaAnimator.interpolator = LinearInterpolator()
        splashContainerAlphaAnimator.addUpdateListener(
            AnimationUpdateListener(
                fragment = this,
                animationPattern = 0
            )
        )
        splashContainerAlphaAnimator.addListener(
            SplashAnimatorListener(fragment = this@YLAuthFragment)
        )


        /** 移動部分 */

        /** 各viewのmarginTopの初期値取得 */
        val startValue = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)

        /** 各viewの移動量 */
        val logoMove = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top) - startValue
        // Each move is that view's margin dimension minus the logo margin, the same offsets used
        // in onViewCreated; logoMove above is always 0 because it subtracts the dimension from
        // itself.
        val idLabelMove = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - startValue
        val idInputMove = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - startValue
        val idUnderlineMove = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - startValue
        val passwordLabelMove = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - startValue
        val passwordInputMove = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - startValue
        val passwordUnderlineMove = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - startValue

        // Input alpha is reset to 0 before either animator runs.
        viewModel.inputAlpha.value = 0F

        val layoutAnimationTime = 1000L
        // Animates a pixel value from 0 to startValue, and startValue is also passed to the
        // listener as maxValue.
        val layoutAnimator = ValueAnimator.ofFloat(
            0F,
            startValue.toFloat()
        )
        layoutAnimator.duration = layoutAnimationTime
        layoutAnimator.interpolator = AccelerateDecelerateInterpolator()
        layoutAnimator.addUpdateListener(
            LayoutUpdateListener(
                maxValue = startValue,
                fragment = this,
                logoMove = logoMove,
                idLabelMove = idLabelMove,
                idInputMove = idInputMove,
                idUnderlineMove = idUnderlineMove,
                passwordLabelMove = passwordLabelMove,
                passwordInputMove = passwordInputMove,
                passwordUnderlineMove = passwordUnderlineMove,
            )
        )

        val animationSet = AnimatorSet()
        // playSequentially starts the layout move only after the splash animator ends.
        animationSet.playSequentially(splashContainerAlphaAnimator, layoutAnimator)
        animationSet.start()
    }

    // Focus and keyboard are released first, so no text field keeps the keyboard open during the
    // 200ms linear transition.
    override fun showLogin() {
        releaseFocus()

        val animator = ValueAnimator.ofFloat(
            0F,
            1F
        )
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(
            AnimationUpdateListener(
                fragment = this,
                animationPattern = 1
            )
        )
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    super.onAnimationStart(animator)
                    // The input container is made visible at the start so it can be seen during
                    // the animation; the forgotten-password containers are reset only at the end.
                    viewModel.inputContainerVisibility.value = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    // Restores the mail-send and mail-sent containers to their starting state, so
                    // the next visit to the forgotten screen begins at the send step.
                    viewModel.forgetContainerVisibility.value = View.GONE
                    viewModel.sendMailContainerVisibility.value = View.VISIBLE
                    viewModel.sendMailContainerAlpha.value = 1F
                    viewModel.sendMailCompleteContainerVisibility.value = View.GONE
                    viewModel.sendMailCompleteContainerAlpha.value = 0F
                    // mode and shouldBlock change only after the animation ends, not while it
                    // runs.
                    viewModel.mode = YLAuthViewModel.Mode.LOGIN
                    viewModel.shouldBlock = false
                }
            }
        )
        animator.start()
    }

    // The mirror of showLogin: the forgotten container appears at the start, and the input
    // container is hidden only when the animation ends.
    override fun showForgetIdPassword() {
        releaseFocus()

        val animator = ValueAnimator.ofFloat(
            0F,
            1F
        )
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(
            AnimationUpdateListener(
                fragment = this,
                animationPattern = 2
            )
        )
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    super.onAnimationStart(animator)
                    viewModel.forgetContainerVisibility.value = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    viewModel.inputContainerVisibility.value = View.GONE
                    viewModel.mode = YLAuthViewModel.Mode.FORGET
                    viewModel.shouldBlock = false
                }
            }
        )
        animator.start()
    }

    // mode is left as it is; the mail-sent container appears at the start, and the send container
    // is hidden once the animation ends.
    override fun showSendMailComplete() {
        releaseFocus()

        val animator = ValueAnimator.ofFloat(
            0F,
            1F
        )
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(
            AnimationUpdateListener(
                fragment = this,
                animationPattern = 3
            )
        )
        animator.addListener(
            object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    super.onAnimationStart(animator)
                    viewModel.sendMailCompleteContainerVisibility.value = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    viewModel.sendMailContainerVisibility.value = View.GONE
                    viewModel.shouldBlock = false
                }
            }
        )
        animator.start()
    }

    // Moving focus to the container takes it away from the text fields; if binding is null, only
    // the keyboard hiding is attempted, and that returns early too.
    override fun releaseFocus() {
        binding?.container?.requestFocus()
        hideSoftwareKeyboard()
    }

    // Returns early when the fragment is detached or its view is destroyed; a failed cast of the
    // system service to InputMethodManager also leaves the keyboard as it is.
    override fun hideSoftwareKeyboard() {
        val context = context ?: return

        val binding = this.binding ?: return

        binding.run {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Hides the soft input for both the id and password fields' window tokens, passing no
            // flags.
            manager?.hideSoftInputFromWindow(idInput.windowToken, 0)
            manager?.hideSoftInputFromWindow(passwordInput.windowToken, 0)
        }
    }

    companion object {
        /**
         * The fragment takes no arguments, so the factory just calls the constructor.
         */
        fun newInstance(): YLAuthFragment = YLAuthFragment()
    }
}
