/*
 * Wraps a Glide RequestManager so that callers can load images from URL strings into ImageViews,
 * Glide targets, cached files or blocking bitmaps, each entry point choosing a drawable or bitmap
 * request plus a fit or transformation. Every instance, however built, first installs default
 * options on its manager that keep Glide's Downsampler from choosing the hardware bitmap config.
 * Most ImageView paths go through getRequest or the private builders drawableRequest and
 * asBitmapRequest, which layer a listener, options, a thumbnail and a size override onto the
 * request. buildRequestOptions picks the disk cache strategy from the URL, and withPlaceholder
 * adds an empty placeholder and a size. The placeholder drawable is kept on the instance and
 * reused by later calls.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import java.io.File
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLWindowUtil

/**
 * Glide をラップしている。
 * ライブラリ特有の処理を追加する際はこのラッパーに追加させる。
 */
class YLGlideSupport(val context: Context, private val requestManager: RequestManager) {

    companion object {

        /**
         * Builds the wrapper around Glide.with(context) through the private context constructor.
         */
        fun with(context: Context): YLGlideSupport {
            return YLGlideSupport(context)
        }

        /**
         * Uses the fragment's context rather than Glide.with(fragment), so requests follow the
         * context's lifecycle; requireContext throws IllegalStateException if the fragment is not
         * attached.
         */
        fun with(fragment: Fragment): YLGlideSupport {
            return YLGlideSupport(fragment)
        }

        /**
         * API エンドポイントの asset 配下の画像は全てディスクキャッシュする
         */
        private fun buildRequestOptions(context: Context, url: String, @DrawableRes error: Int?): RequestOptions {

            // The URL counts as an asset only if its host equals the endpoint's host and its first
            // path segment is "asset".
            val uri = Uri.parse(url)

            val host = uri.host
            val path = uri.path

            val endpointHost = YLAPIUtil.endpoint(context).host

            // Splitting "/asset/a.png" on "/" gives ["", "asset", "a.png"], so index 1 holds the
            // first segment; the size check guards that index, e.g. path "/" splits to ["", ""],
            // trailing empties drop to [], and the result is false.
            val asset = if (host != null && host == endpointHost && path != null && path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size >= 2) {
                path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] == "asset"
            } else {
                false
            }

            // Asset URLs cache both source data and decoded results (ALL); other URLs cache only
            // decoded results (RESOURCE). Loads keep the source size unless a later override
            // replaces it.
            var requestOptions = RequestOptions()
                    .diskCacheStrategy(if (asset) DiskCacheStrategy.ALL else DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .dontTransform()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            // The error drawable is set only when a resource id is given; null leaves Glide's
            // default error handling.
            error?.let {
                requestOptions = requestOptions.error(it)
            }
            return requestOptions
        }
    }

    /**
     * Created by the first withPlaceholder call with a non-empty size and reused afterwards, so
     * its bitmap keeps that first size even when a later call passes another size.
     */
    private var placeholder: BitmapDrawable? = null

    init {
        // Runs after the primary constructor has stored requestManager, so every constructor path
        // reaches it.
        disallowHardwareConfig()
    }

    private constructor(context: Context) : this(context, Glide.with(context))

    /**
     * Delegates through the context constructor, which supplies Glide.with(context) as the
     * manager.
     */
    private constructor(fragment: Fragment) : this(fragment.requireContext())

    private fun disallowHardwareConfig() {
        val requestOptions = RequestOptions()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, false)
        // Applied to the manager's defaults, so it covers the requests this wrapper builds
        // afterwards.
        requestManager.applyDefaultRequestOptions(requestOptions)
    }

    /**
     * サムネイルを表示させる
     */
    private fun drawableRequest(url: String, listener: RequestListener<Drawable>?, requestOptions: RequestOptions?, showThumbnail: Boolean): RequestBuilder<Drawable> {
        // Steps run in order: listener, then options, then a thumbnail; each is skipped when its
        // argument is null or false.
        var request = requestManager.load(url)
        listener?.let {
            request = request.listener(it)
        }
        requestOptions?.let {
            request = request.apply(requestOptions)
        }
        if (showThumbnail) {
            // Loads a thumbnail at 20% of the target size, shown until the full image arrives.
            request = request.thumbnail(0.2F)
        }
        return request
    }

    /**
     * Same layering as drawableRequest but decodes to Bitmap; the override is applied after the
     * options, so it wins over any size in them, e.g. overrideSize 300 gives a 300x300 request.
     */
    private fun asBitmapRequest(url: String, listener: RequestListener<Bitmap>?, requestOptions: RequestOptions?, overrideSize: Int?): RequestBuilder<Bitmap> {
        var request = requestManager.asBitmap().load(url)
        listener?.let {
            request = request.listener(it)
        }
        requestOptions?.let {
            request = request.apply(requestOptions)
        }
        overrideSize?.let {
            request = request.override(it, it)
        }
        return request
    }

    /**
     * default
     * 画像の中心をViewにフィットさせる
     */
    @JvmOverloads
    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false) {
        // Goes through getRequest without square cropping or an override, so URL-based caching and
        // the optional placeholder apply before fitCenter.
        getRequest(url, size, showThumbnail, false, null).fitCenter().into(imageView)
    }


    /**
     * リクエストされた画像タイプをそのままに　Viewにフィットさせる
     *
     */
    fun centerCrop(url: String, imageView: ImageView) {
        // Skips buildRequestOptions, so this load keeps Glide's default disk caching instead of
        // the asset rule.
        drawableRequest(url, null, null, false)
                .centerCrop().into(imageView)
    }

    fun centerCrop(url: String, imageView: ImageView, size: YLImageUtil.Size, showThumbnail: Boolean) {
        getRequest(url, size, showThumbnail, false, null).centerCrop().into(imageView)
    }

    fun centerInside(url: String, imageView: ImageView) {
        drawableRequest(url, null, null, false)
                .centerInside().into(imageView)
    }

    /**
     * 加工しない
     */
    fun loadWithDontTransform(url: String, imageView: ImageView) {
        val requestOption = RequestOptions().dontTransform().dontAnimate()
        // Passes true, so this load also shows a 20% thumbnail.
        drawableRequest(url, null, requestOption, true).into(imageView)
    }

    fun loadWithCropCircle(url: String, imageView: ImageView) {
        // Decodes as a bitmap and crops it into a circle.
        asBitmapRequest(url, null, null, null).circleCrop().into(imageView)
    }

    /**
     * 画面サイズに合わせてぼかしをかける
     */
    fun loadWithDisplaySizeBlur(url: String, imageView: ImageView) {
        // The placeholder and size come from the window display size, so the blur runs on an image
        // sized to the screen.
        val windowDisplay: Point = YLWindowUtil.getWindowDisplay(context)
        asBitmapRequest(url, null, withPlaceholder(YLImageUtil.Size(windowDisplay.x, windowDisplay.y), buildRequestOptions(context, url, null)), null)
                .transform(BlurTransformation(10, 8)).into(imageView)
    }

    fun loadWithRoundedCorners(url: String, imageView: ImageView) {
        // The corner radius is read from a dimension resource in pixels.
        drawableRequest(url, null, null, false)
                .transform(RoundedCornersTransformation(context.resources.getDimensionPixelSize(R.dimen.image_rounded_corner_radius), 0)).into(imageView)
    }


    /**
     * リスナーを登録できるようにしておく
     */
    fun load(url: String, imageView: ImageView, listener: RequestListener<Drawable>?, options: RequestOptions) {
        // Requires options; the overload below makes them optional and adds the thumbnail flag.
        drawableRequest(url, listener, options, false).into(imageView)
    }

    fun load(url: String, imageView: ImageView, listener: RequestListener<Drawable>? = null, options: RequestOptions? = null, showThumbnail: Boolean = false) {
        drawableRequest(url, listener, options, showThumbnail).into(imageView)
    }

// ##################################################### Target Only #####################################################

    /*
    *  Targetを指定し、読み込み完了後の処理を行うようにする為にbitmapにしてTarget経由でImageViewにセットさせる
    */
    fun downloadOnly(url: String, intoTarget: CustomTarget<File>) {
        // Glide stores the source in its cache and hands the target a File rather than a decoded
        // image.
        requestManager.downloadOnly().load(url).into(intoTarget)
    }

    fun fitCenter(url: String, intoTarget: CustomTarget<Bitmap>) {
        asBitmapRequest(url, null, null, null).fitCenter().into(intoTarget)
    }

    /**
     * Returns the same target so that the caller can later pass it to clear.
     */
    fun load(url: String, intoTarget: Target<Bitmap>): Target<Bitmap> {
        asBitmapRequest(url, null, null, null).into(intoTarget)
        return intoTarget
    }

    fun loadWithDontTransform(url: String, intoTarget: CustomTarget<Bitmap>) {
        val requestOption = RequestOptions().dontTransform().dontAnimate()
        asBitmapRequest(url, null, requestOption, null).into(intoTarget)
    }

    fun fitCenterWithDiskCacheAll(url: String, intoTarget: CustomTarget<Bitmap>) {
        // Caches both source and decoded bitmap, then fits the centre of the image into the
        // target's size.
        val requestOption = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        asBitmapRequest(url, null, requestOption, null).fitCenter().into(intoTarget)
    }

// ##################################################### Target Only #####################################################



    fun submitDownloadFile(url: String): FutureTarget<File> {
        // Returns at once; calling get on the future blocks until the file is available.
        return requestManager.downloadOnly().load(url).submit()
    }

    @Throws(ExecutionException::class, InterruptedException::class)
    fun getBitmap(url: String): Bitmap {
        // Blocks the calling thread until decoding ends; a failed load surfaces as
        // ExecutionException.
        return asBitmapRequest(url, null, null, null).submit().get()
    }

// ##################################################### Size Pettern #####################################################

    /**
     * useSquareImage が true なら正方形で、それ以外は中心をフィットさせて読み込む
     */
    fun loadChoosedRectangleSquare(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false, useSquareImage: Boolean = false) {
        // A true flag crops to a square; false fits the centre; both pass size and thumbnail
        // through.
        when (useSquareImage) {
            true -> square(url, imageView, size, showThumbnail)
            else -> fitCenter(url, imageView, size, showThumbnail)
        }
    }

    /**
     * 画像をViewサイズにフィットさせる　正方形で切り抜く
     */
    fun square(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false) {
        // The square crop comes from the transformation getRequest adds to the options, so no fit
        // call follows.
        getRequest(url, size, showThumbnail, true, null).into(imageView)
    }

    /**
     * ディスクキャッシュ
     */
    fun fitCenterWithDiskCacheAll(url: String, imageView: ImageView) {
        // Skips buildRequestOptions and withPlaceholder: always caches everything and shows a 30%
        // thumbnail.
        requestManager.load(url).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageView)
    }

    /** Loads [url] as [fitXY] does and calls [onComplete] when it is shown or has failed. */
    fun fitXY(url: String, imageView: ImageView, onComplete: () -> Unit) =
        fitXY(url, imageView, object : RequestListener<Drawable> {
            // Both callbacks return false, so Glide still sets the image or error drawable on the
            // view after onComplete runs.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onComplete()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onComplete()
                return false
            }
        })

    fun fitXY(url: String, imageView: ImageView, listener: RequestListener<Drawable>? = null) {
        val request = requestManager.load(url).listener(listener).thumbnail(0.3F)
        // When a size can be read from the URL, an empty ALPHA_8 bitmap of that size becomes the
        // placeholder; this one is new on every call and is not stored in the field.
        val placeholderSize: YLImageUtil.Size? = YLImageUtil.parseImageUrlToSize(context, url)
        placeholderSize?.let {
            val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ALPHA_8)
            request.placeholder(BitmapDrawable(context.resources, bitmap))
        }
        request.into(imageView)
    }

    /**
     * 画像の中心をViewにフィットさせる
     */
    @Suppress("DEPRECATION")
    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size?, listener: RequestListener<Bitmap>?) {
        // Like the Drawable fitCenter but decodes to Bitmap so the listener gets the bitmap.
        asBitmapRequest(url, listener, withPlaceholder(size, buildRequestOptions(context, url, null)), null).fitCenter().into(imageView)
    }

    /**
     * Always shows a thumbnail and adds the size placeholder when a size is given.
     */
    @JvmOverloads
    fun load(url: String, imageView: ImageView, size: YLImageUtil.Size? = null): Unit = load(url, imageView, options = withPlaceholder(size, buildRequestOptions(context, url, null)), showThumbnail = true)

    /**
     * リスナーを登録できるようにしておく
     */
    fun load(url: String, imageView: ImageView, listener: RequestListener<Bitmap>, options: RequestOptions, override: Int?) {
        // A non-null override forces a square size, e.g. 256 gives 256x256.
        asBitmapRequest(url, listener, options, override).into(imageView)
    }


    fun loadWithDontTransform(url: String, imageView: ImageView, listener: RequestListener<Bitmap>) {
        // Target.SIZE_ORIGINAL decodes the bitmap at its source size.
        asBitmapRequest(url, listener, RequestOptions().dontTransform().dontAnimate(), Target.SIZE_ORIGINAL).into(imageView)
    }

    @Suppress("DEPRECATION")
    fun loadWithFadeIn(url: String, imageView: ImageView, listener: RequestListener<Bitmap>? = null, @DrawableRes errorDrawableResId: Int? = null) {
        // Cross-fades over 300 ms when the bitmap arrives; the error drawable, if any, comes from
        // buildRequestOptions.
        asBitmapRequest(url, listener, buildRequestOptions(context, url, errorDrawableResId), null)
                .transition(BitmapTransitionOptions().transition(BitmapTransitionFactory(DrawableCrossFadeFactory.Builder(300).build()))).into(imageView)
    }

    @Suppress("DEPRECATION")
    fun getRequest(url: String, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false, useSquareImage: Boolean = false, override: Int? = null): RequestBuilder<Drawable> {

        // Options are built first: URL-based caching, then the placeholder and size, then the
        // optional square crop.
        @Suppress("DEPRECATION")
        val requestOptions = withPlaceholder(size, buildRequestOptions(context, url, null)).let {
            if (useSquareImage) {
                it.transform(CropSquareTransformation())
            } else {
                it
            }
        }

        // Order matters: the override is applied last, so it replaces the size set by
        // withPlaceholder, e.g. size 640x480 with override 200 loads at 200x200; with neither, the
        // SIZE_ORIGINAL override from buildRequestOptions stays.
        return requestManager.load(url).let {
            if (showThumbnail) {
                it.thumbnail(0.2F)
            } else {
                it
            }
        }.apply(requestOptions).let {
            if (override == null) {
                it
            } else {
                it.override(override, override)
            }
        }
    }

    fun clear(target: Target<*>?) {
        // Cancels any load in progress for the target and releases its resource.
        requestManager.clear(target)
    }

    /**
     * サイズ指定がある場合は空のプレースホルダーとサイズを設定する
     */
    @Suppress("DEPRECATION")
    private fun withPlaceholder(size: YLImageUtil.Size?, requestOptions: RequestOptions): RequestOptions {
        // Without a usable size the options pass through unchanged, with no placeholder or
        // override.
        if (size == null || size.isEmpty) {
            return requestOptions
        }

        try {
            if (placeholder == null) {
                val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8)
                // With density 160 the drawable scales with screen density, e.g. a 100x100 bitmap
                // reports 300x300 on a 480 dpi screen.
                bitmap.density = DisplayMetrics.DENSITY_DEFAULT;
                placeholder = BitmapDrawable(context.resources, bitmap)
            }
            return requestOptions.placeholder(placeholder).override(size.width, size.height)
        } catch (e : OutOfMemoryError) {
            return requestOptions
        }
    }
}
