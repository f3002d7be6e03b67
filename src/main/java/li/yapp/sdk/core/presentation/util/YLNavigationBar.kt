/*
 * Builds a navigation bar from app-wide settings read once in the constructor, and applies them to
 * a NavigationBarBinding when draw is called. draw sets the title text or title image and the
 * background color or image, inserts caller-built left and right views, and then sets up the debug
 * button. The button factories return fixed-size RelativeLayouts that callers pass to draw.
 * createRightNavigationButtonsView shows up to two items directly and folds three or more into a
 * single dot button. Images load asynchronously through Glide targets that fill the views when
 * loading finishes, and resetNavigationBar clears what draw added so the same binding can be drawn
 * again.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.clicklisteners.DispatchingClickListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.view.YLFragmentActivity
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.support.YLPreviewBar
import kotlin.math.max
import kotlin.math.min

open class YLNavigationBar(val context: Context) {

    /**
     * Resource dimensions come back as float pixels and are truncated to whole pixels. The
     * clickable size is the outer button square, and the icon sizes are the centered content
     * inside it.
     */
    protected val iconClickableSize: Int = context.resources.getDimension(R.dimen.navigation_bar_icon_clickable_size).toInt()
    protected val iconSize: Int          = context.resources.getDimension(R.dimen.navigation_bar_icon_size).toInt()
    protected val lottieIconSize: Int    = context.resources.getDimension(R.dimen.navigation_bar_lottie_icon_size).toInt()

    /**
     * Stays white unless the config overrides it. It also serves as the default icon tint and as
     * the center content title color.
     */
    var backItemTitleColor: Int = Color.WHITE

    /**
     * A null value in these fields means the setting is not configured, and draw then leaves the
     * matching view untouched.
     */
    private var defaultTitle: String?      = null
    private var titleColor: Int?           = null
    private var titleShadowColor: Int?     = null
    private var titleImageUrl: String?     = null
    private var backgroundColor: Int?      = null
    private var backgroundImageUrl: String? = null

    init {
        // The settings are read only when the context resolves to an activity whose application is
        // a BaseApplication. Otherwise every optional field stays null.
        context.getActivity()?.application?.let { application ->
            if (application is BaseApplication) {
                val backItemTitleColorSt = application.getConfig("navigationbar-back-item-title-color")
                if (!backItemTitleColorSt.isNullOrEmpty()) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so a non-empty config value must be a valid color string.
                    backItemTitleColor = Color.parseColor(backItemTitleColorSt)
                }

                // Captured once at construction. draw falls back to it only when the activity
                // supplies no navigationTitle.
                defaultTitle = context.getActivity()?.title.toString()

                val titleColorSt = application.getConfig("navigationbar-title-color")
                if (!titleColorSt.isNullOrEmpty()) {
                    titleColor = Color.parseColor(titleColorSt)
                }

                val titleShadowColorSt = application.getConfig("navigationbar-title-shadow-color")
                if (!titleShadowColorSt.isNullOrEmpty()) {
                    titleShadowColor = Color.parseColor(titleShadowColorSt)
                }

                // Stored as returned, so it may be empty. draw treats an empty string the same as
                // an absent one.
                titleImageUrl = application.getConfig("navigationbar-title")

                val backgroundColorSt = application.getConfig("navigationbar-background-color")
                if (!backgroundColorSt.isNullOrEmpty()) {
                    backgroundColor = Color.parseColor(backgroundColorSt)
                }

                backgroundImageUrl = application.getConfig("navigationbar-background")
            }
        }
    }

    /**
     * レイアウトデータモデルクラス
     *
     * *NOTE*
     * バーのレイアウトは以下のように分類する
     * LeftButton  ... 左端のボタンを配置する
     * Title       ... タイトル文字列を配置する
     * TitleImage  ... タイトル画像を配置する
     * Background  ...
     * RightButton ... 右端のボタンを配置する
     */

    /**
     * ボタンクラス(基底)
     *
     * listener: クリックリスナー
     * title:    ボタンのタイトル文字列
     */
    open class NavigationBarButtonBaseData(val listener: View.OnClickListener? = null,
                                           val title: String = "")

    /**
     * ナビゲーションボタン(画像)
     *
     * imageUrl:          ボタンの画像
     * imageId:           ボタンの画像リソースID
     * shouldColorFilter: シェイプが表示された時のボタンアイコンの色の強制を適用するか
     */
    class NavigationBarButtonData(listener: View.OnClickListener? = null,
                                  title: String = "",
                                  val imageUrl : String? = null,
                                  val imageId: Int? = null,
                                  val shouldColorFilter: Boolean = true): NavigationBarButtonBaseData(listener, title)

    /**
     * Button data for a Lottie switch icon. onAnimation and offAnimation are handed to
     * YLLottieSwitchView, and showCircle adds a circle image behind it.
     */
    class NavigationBarLottieButtonData(listener: View.OnClickListener? = null,
                                  title: String = "",
                                  val onAnimation : String = "",
                                  val offAnimation : String = "",
                                  val showCircle: Boolean = false): NavigationBarButtonBaseData(listener, title)


    // Layout Methods

    fun draw(
        binding: NavigationBarBinding,
        leftView: View? = null,
        rightView: View? = null,
        isEdgeToEdgeEnabled: Boolean = false
    ) {
        // Configure TitleText
        val titleText = binding.titleText

        // Configure CenterContentTitleText
        val centerContentTitleText = binding.centerContentTitleText

        // 標準のナビゲーションバーからYLFragmentActivityのNavigationTitleを反映する拡張の適用
        val title = (context.getActivity() as? YLFragmentActivity)?.navigationTitle ?: defaultTitle
        /**
         * A null or empty title hides the text view. The title image branch below may hide it
         * again even when a title exists.
         */
        if (!title.isNullOrEmpty()) {
            // Set a title text

            titleText.text = title

            titleShadowColor?.let {
                // Draws a shadow with a 1px radius, offset 1px right and 1px down.
                titleText.setShadowLayer(1.0f, 1.0f, 1.0f, it)
            }

            titleText.visibility = View.VISIBLE
        } else {
            titleText.visibility = View.GONE
        }

        /**
         * The color is applied even when the text is hidden, so it is already in place if the view
         * is shown later.
         */
        titleColor?.let {
            titleText.setTextColor(it)
        }

        // Set a color of the center content title
        centerContentTitleText.setTextColor(backItemTitleColor)

        val titleImage = binding.titleImage

        // Configure TitleImage
        val imageUrl = titleImageUrl
        /**
         * A configured title image takes priority over the title text. The text is hidden here
         * even if it was just made visible above, and the bitmap appears only after Glide
         * finishes.
         */
        if (!imageUrl.isNullOrEmpty()) {
            YLGlideSupport.with(context)
                .load(imageUrl, createTitleImageTarget(titleImage))
            titleText.visibility = View.GONE
            titleImage.visibility = View.VISIBLE
        } else {
            titleImage.visibility = View.GONE
        }

        /**
         * In edge-to-edge mode the bar draws under the status bar. Padding the container top by
         * the system status bar height keeps the content below it.
         */
        if (isEdgeToEdgeEnabled) {
            // Configure Status Bar Height
            binding.navigationBarContainer.apply {
                val resourceId: Int = resources
                    .getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight: Int = resources.getDimensionPixelSize(resourceId)

                setPadding(
                    0,
                    statusBarHeight,
                    0,
                    0
                )
            }
        }

        // Configure Color Background
        backgroundColor?.let {
            // In edge-to-edge mode the color goes on navigationBarContainer so it also fills the
            // status bar padding. The color layout becomes INVISIBLE, so it still keeps its space.
            if (isEdgeToEdgeEnabled) {
                binding.backgroundContainer.setBackgroundColor(Color.TRANSPARENT)
                binding.backgroundColorLayout.visibility = View.INVISIBLE
                binding.navigationBarContainer.setBackgroundColor(it)
            } else {
                binding.backgroundColorLayout.visibility = View.VISIBLE
                binding.backgroundColorLayout.setBackgroundColor(it)
            }


        }

        // Configure Image Background
        val backgroundImage = binding.backgroundImage

        /**
         * With a background image, backgroundColorLayout is made visible only in the load
         * callbacks, on both success and failure. Without one, it is shown right away.
         */
        if (!backgroundImageUrl.isNullOrEmpty()) {
            fun loadImage () {
                loadBackgroundImage(binding)
            }

            // The crop in loadBackgroundImage needs the view's measured size. If the view is not
            // yet measured, the load waits for the first global layout, and the listener removes
            // itself so the load runs only once.
            if (backgroundImage.measuredWidth <= 0 || backgroundImage.measuredHeight <= 0) {
                // Wait for the layout so that the image can be cropped to the view size
                backgroundImage.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            backgroundImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            loadImage()
                        }
                    }
                )
            } else {
                loadImage()
            }
        } else {
            binding.backgroundColorLayout.visibility = View.VISIBLE
        }

        // Configure Right Button
        rightView?.let {
            val rightContainer = binding.rightContainer
            // Inserting at index 0 places the right view before any children the container already
            // holds.
            rightContainer.addView(it, 0)
            rightContainer.visibility = View.VISIBLE
        }

        // Configure Left Button
        leftView?.let {
            val leftContainer = binding.leftContainer
            leftContainer.addView(it)
            leftContainer.visibility = View.VISIBLE
        }

        /**
         * Receives the same color used for back item titles, so the debug button matches the bar.
         */
        YLPreviewBar.settingDebugButton(context,
            binding,
            backItemTitleColor)
    }

    /**
     * Precondition: backgroundImageUrl must be non-null. The !! below throws otherwise, and draw
     * calls this only after checking it.
     */
    protected fun loadBackgroundImage(binding: NavigationBarBinding) {
        val backgroundImage = binding.backgroundImage
        YLGlideSupport.with(context)
            .load(backgroundImageUrl!!, object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    val viewWidth  = backgroundImage.measuredWidth.toDouble()
                    val viewHeight = backgroundImage.measuredHeight.toDouble()
                    val imageWidth  = bitmap.width.toDouble()
                    val imageHeight = bitmap.height.toDouble()
                    if (viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0) {
                        // dw is the image height that matches the view's aspect ratio at the
                        // image's full width. Example: view 1080x150 and image 1080x600 give dw =
                        // 150*1080/1080 = 150.
                        val dw = (viewHeight * imageWidth / viewWidth).toInt()
                        val ih = imageHeight.toInt()
                        // Keeps the bottom band of the image. In the example the crop starts at y
                        // = 600-150 = 450 with height 150. If the image is shorter than dw, for
                        // example ih = 100, it starts at 0 and keeps all 100 rows.
                        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, max(ih - dw, 0), imageWidth.toInt(), min(dw, ih))
                        backgroundImage.setImageBitmap(croppedBitmap)
                    } else {
                        // If either size is zero, no aspect ratio can be computed, so the bitmap
                        // is shown uncropped.
                        backgroundImage.setImageBitmap(bitmap)
                    }
                    binding.backgroundColorLayout.visibility = View.VISIBLE
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.backgroundColorLayout.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Sets the loaded bitmap as-is, with no crop or tint. Clearing the load leaves the last bitmap
     * in place.
     */
    protected fun createTitleImageTarget(imageView: ImageView) = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(bitmap)
        }

        override fun onLoadCleared(errorDrawable: Drawable?) {}
    }

    /**
     * Only NavigationBarButtonData produces an icon. Any other subclass, including
     * NavigationBarLottieButtonData, yields an empty RelativeLayout with no listener.
     */
    fun createNavigationButton(data: NavigationBarButtonBaseData): RelativeLayout {
        val itemButton = when (data) {
            is NavigationBarButtonData -> createNavigationImageButton(data)
            else -> RelativeLayout(context)
        }

        return itemButton
    }

    /**
     * iconColor defaults to backItemTitleColor, so icons match the back item title unless a caller
     * passes another color.
     */
    fun createNavigationImageButton(data: NavigationBarButtonData,
                                    iconColor: Int = backItemTitleColor): RelativeLayout {
        val listener = data.listener

        // create button
        val button = RelativeLayout(context)
        // The clickable square is iconClickableSize. The icon is a smaller iconSize square
        // centered inside it by CENTER_IN_PARENT.
        button.layoutParams = ViewGroup.LayoutParams(iconClickableSize, iconClickableSize)
        button.gravity = Gravity.CENTER
        listener?.let {
            button.setOnClickListener(it)
        }

        // create a icon image
        val icon = ImageView(context)
        icon.id  = R.id.icon
        val layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        icon.layoutParams = layoutParams
        icon.scaleType = ImageView.ScaleType.FIT_CENTER
        button.addView(icon)

        // Resolves to the icon added just above, because it is the button's only child with this
        // id.
        val iconImageView = button.findViewById<ImageView>(R.id.icon)
        // A resource id takes priority over a URL. With neither set, the button keeps an empty
        // icon but still responds to clicks.
        if (data.imageId != null) {
            // set icon
            IconUtil.setIconImage(iconImageView, data.imageId, iconColor)
        } else if(data.imageUrl != null && data.imageUrl.isNotEmpty()) {
            // URL icons load asynchronously. Tinting happens in the target once the bitmap or
            // error drawable arrives.
            YLGlideSupport.with(context)
                .fitCenter(data.imageUrl, createNavigationImageButtonTarget(data, iconImageView, iconColor))
        }
        return button
    }

    fun createNavigationLottieButton(data: NavigationBarLottieButtonData): RelativeLayout {
        // create button
        val button = RelativeLayout(context)
        button.layoutParams = ViewGroup.LayoutParams(iconClickableSize, iconClickableSize)
        button.gravity = Gravity.CENTER

        // The circle is added before the Lottie view so the animation draws on top of it. Both use
        // lottieIconSize.
        if(data.showCircle){
            // create white circle
            val whiteCircle = ImageView(context)
            whiteCircle.layoutParams = ViewGroup.LayoutParams(lottieIconSize, lottieIconSize)
            whiteCircle.setImageResource(R.drawable.ico_white_circle)
            whiteCircle.scaleType = ImageView.ScaleType.FIT_XY
            button.addView(whiteCircle)
        }

        // create a lottie switch icon
        val lottie = YLLottieSwitchView(context)
        lottie.id = R.id.icon
        lottie.layoutParams = ViewGroup.LayoutParams(lottieIconSize, lottieIconSize)
        lottie.setLottieAnimationAssets(data.onAnimation, data.offAnimation)
        // The listener goes on the Lottie view itself, not on the outer button as in
        // createNavigationImageButton.
        lottie.setOnClickListener(data.listener)
        button.addView(lottie)

        return button
    }

    /**
     * Undoes what draw adds: it empties the left, right and color containers, clears bitmaps and
     * texts, and hides the title, title image, debug icon and center title.
     */
    fun resetNavigationBar(binding: NavigationBarBinding) {
        val leftContainer = binding.leftContainer
        val backgroundColorLayout = binding.backgroundColorLayout
        val backgroundImage = binding.backgroundImage
        val titleImage = binding.titleImage
        val titleText = binding.titleText
        val debugIcon = binding.debugIcon
        val centerContentTitleText = binding.centerContentTitleText
        val rightContainer = binding.rightContainer

        leftContainer.removeAllViews()
        backgroundColorLayout.removeAllViews()
        backgroundImage.setImageBitmap(null)

        titleImage.setImageBitmap(null)
        titleImage.visibility = View.GONE

        titleText.text = ""
        titleText.visibility = View.GONE

        debugIcon.visibility = View.GONE

        centerContentTitleText.text = ""
        centerContentTitleText.visibility = View.GONE

        rightContainer.removeAllViews()
        // Only the root's padding is zeroed here.
        binding.root.setPadding(0, 0, 0, 0)
    }

    fun createRightNavigationButtonsView(
        buttonsList: List<NavigationBarButtonData>,
        rightContentTitleView: View? = null
    ): LinearLayout {
        // An optional rightContentTitleView counts as one item. For example, two buttons plus a
        // title view give 3, which takes the dot-menu branch.
        val buttonCount = buttonsList.size + (rightContentTitleView?.let { 1 } ?: 0)

        val containerLayout = LinearLayout(context)

        when (buttonCount) {
            0 -> return containerLayout
            in 1..2 -> {
                // Each button is inserted at index 0, so the on-screen order is the reverse of the
                // list. Given [A, B], B appears left of A.
                buttonsList.forEach { data ->
                    val button = createNavigationButton(data)
                    containerLayout.addView(button, 0)
                }

                // Added last at index 0, so the title view always ends up leftmost.
                rightContentTitleView?.let { containerLayout.addView(it, 0) }

                return containerLayout
            }
            else -> {
                // Show the buttons in a popup menu
                val clickListener = DispatchingClickListener(0, this, buttonsList)

                val openDrawerButtonData =
                    NavigationBarButtonData(listener = clickListener, imageId = R.drawable.ico_dot)

                val openDrawerButton = createNavigationButton(openDrawerButtonData)

                containerLayout.addView(openDrawerButton, 0)

                rightContentTitleView?.let { containerLayout.addView(it, 0) }

                return containerLayout
            }
        }
    }
    /**
     * Applies the same margin on both sides so the title stays centered between the buttons.
     * Example: iconSize 24px and 2 buttons give 48px on each side.
     */
    fun setCenterContentTitleText(binding: NavigationBarBinding, buttonsCount: Int) {
        val titleAreaMargin = iconSize * buttonsCount
        val centerContentTitleText = binding.centerContentTitleText

        // The cast requires MarginLayoutParams from the parent layout. Any other type throws
        // ClassCastException.
        val centerContentTitleViewLayoutParams = centerContentTitleText.layoutParams as ViewGroup.MarginLayoutParams

        centerContentTitleViewLayoutParams.apply {
            marginStart = titleAreaMargin
            marginEnd = titleAreaMargin
        }
        // Reassigning the params makes the view request a new layout with the updated margins.
        centerContentTitleText.layoutParams = centerContentTitleViewLayoutParams
    }

    private fun createNavigationImageButtonTarget(data: NavigationBarButtonData,
                                          image: ImageView,
                                          iconColor: Int) = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val drawable = BitmapDrawable(context.resources, bitmap)
            if(data.shouldColorFilter) {
                // On API 21 and above the tint is applied through imageTintList. Older versions
                // use a color filter instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.setImageDrawable(drawable)
                    image.imageTintList = ColorStateList.valueOf(iconColor)
                } else {
                    // SRC_ATOP keeps the icon's alpha and replaces its color with iconColor.
                    val colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                    // Wraps the loaded bitmap in a new drawable so the color filter is applied
                    // only to the drawable set here.
                    val bitmapDrawable = BitmapDrawable(context.resources, drawable.bitmap)
                    bitmapDrawable.colorFilter = colorFilter
                    image.setImageDrawable(bitmapDrawable)
                }
            } else {
                image.setImageDrawable(drawable)
            }
        }

        // On failure the error drawable is shown under the same tint rules as a successful load.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)

            if(data.shouldColorFilter) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.setImageDrawable(errorDrawable)
                    image.imageTintList = ColorStateList.valueOf(iconColor)
                } else {
                    val colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                    // Below API 21, an error drawable that is not a BitmapDrawable becomes a
                    // BitmapDrawable with no bitmap, so the icon shows nothing.
                    val bitmapDrawable = BitmapDrawable(context.resources, when (errorDrawable) {
                        is BitmapDrawable -> errorDrawable.bitmap
                        else -> null
                    })
                    bitmapDrawable.colorFilter = colorFilter
                    image.setImageDrawable(bitmapDrawable)
                }
            } else {
                image.setImageDrawable(errorDrawable)
            }
        }

        // Nothing is cleared here, so the previous drawable stays on the image.
        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

    companion object
}
