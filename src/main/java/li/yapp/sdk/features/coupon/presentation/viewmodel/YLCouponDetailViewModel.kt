/*
 * Keeps the coupon detail screen's state in LiveData the layout binds to, and reaches the screen
 * only through a Callback that setCallback sets and onDestroyView clears. reloadData fetches the
 * detail JSON from requestUrl, map converts it to a YLCouponDetail, and show fills the bound
 * fields and enables the use button from the start and end dates and the use time kept by
 * YLCouponManager. A use goes onUseClick, then the QR reader or the confirmation, then useCoupon,
 * which posts to the server, records the time in the manager and hands over to showUse for the
 * countdown.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCouponDetail
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell
import li.yapp.sdk.features.coupon.domain.YLCouponManager
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLService
import org.joda.time.DateTime
import kotlin.coroutines.cancellation.CancellationException

/**
 * The coupon detail screen's state and rules: the coupon from the content server, its use (with
 * confirmation, or by scanning its QR code) at most once, the countdown after a use, the favourite,
 * copying the code and the web links. The screen is told what to show through its [Callback].
 */
class YLCouponDetailViewModel(
    application: Application,
    private val service: YLService,
    private val couponManager: YLCouponManager,
) : AndroidViewModel(application) {
    interface Callback {
        fun createViews()
        fun downloadImage(url: String)
        fun downloadTitleBackground(url: String)
        fun finish()
        fun hideConfirmation()
        fun sendFavoriteEvent(couponId: String, couponTitle: String)
        fun sendScreen(title: String?, couponId: String?)
        fun sendUseEvent(label: String?, couponId: String, couponTitle: String)
        fun showConfirmation()
        fun showCountdownCoupon()
        fun showErrorSnackbar()
        fun showFavoriteErrorMessage()
        fun showInvalidQrMessage()
        fun showNetworkWarning()
        fun showQrCodeReader()
        fun showUseErrorMessage()
        fun showUsedCoupon()
        fun startTransitionAnimation()
        fun switchFavorite(isFavorite: Boolean)
        fun useCountdownCoupon()
        fun useCoupon()
    }

    /**
     * Every call on it is a safe call, so events after onDestroyView are dropped.
     */
    private var callback: Callback? = null
    private var contentName: String? = null
    /**
     * Empty until setRequestUrl; reloadData requests whatever is set when it runs.
     */
    private var requestUrl = ""
    /**
     * Seeded by initViews and flipped only after the server accepts a change.
     */
    private var isFavorite = false
    /**
     * The one countdown ticker; showUse replaces it and onDestroyView cancels it.
     */
    private var countdown: Job? = null

    /**
     * Null until the first successful load; the click handlers return early while it is null.
     */
    val couponData = MutableLiveData<YLCouponDetail?>()
    val informationCells = MutableLiveData<List<YLCouponDetailInformationCell>?>()
    /** Set while another screen (the QR reader) answers, so coming back does not reload. */
    var skipResume = false

    // What the layout binds
    val title = MutableLiveData<String?>()
    val titleColor = MutableLiveData(Color.BLACK)
    val titleBackgroundColor = MutableLiveData(Color.TRANSPARENT)
    val description = MutableLiveData<String?>()
    val couponCode = MutableLiveData<String?>()
    val expirationDate = MutableLiveData<String?>()
    val usedDate = MutableLiveData<String?>()
    val restTime = MutableLiveData<String?>()
    val favoriteVisibility = MutableLiveData(View.GONE)
    val toolbarVisibility = MutableLiveData(View.VISIBLE)
    val couponCodeVisibility = MutableLiveData(View.GONE)
    val barcodeVisibility = MutableLiveData(View.GONE)
    val restVisibility = MutableLiveData(View.GONE)
    val startDateWaitVisibility = MutableLiveData(View.GONE)
    val useButtonEnabled = MutableLiveData(false)

    fun setCallback(cb: Callback) {
        callback = cb
    }

    fun setContentName(name: String?) {
        contentName = name
    }

    fun setRequestUrl(url: String) {
        requestUrl = url
    }

    /** What the list screen already knows of the coupon, shown before its detail arrives. */
    fun initViews(
        couponImageUrl: String?,
        couponNoImageUrl: String?,
        couponNoImageTitleColor: Int?,
        couponTitleBackgroundColor: Int?,
        couponTitle: String?,
        couponTitleColor: Int?,
        couponFavorite: Boolean?,
        couponFavoriteVisibility: Int?,
        isToolBarVisibility: Int,
    ) {
        title.value = couponTitle
        toolbarVisibility.value = isToolBarVisibility
        favoriteVisibility.value = couponFavoriteVisibility ?: View.GONE
        isFavorite = couponFavorite ?: false
        callback?.switchFavorite(isFavorite)
        couponTitleBackgroundColor?.let { titleBackgroundColor.value = it }
        // With a cover image the image title colour applies; without one the no-image colour
        // applies and either its background is downloaded or the transition starts right away.
        if (!couponImageUrl.isNullOrEmpty()) {
            couponTitleColor?.let { titleColor.value = it }
            callback?.downloadImage(couponImageUrl)
        } else {
            couponNoImageTitleColor?.let { titleColor.value = it }
            if (!couponNoImageUrl.isNullOrEmpty()) callback?.downloadTitleBackground(couponNoImageUrl)
            else callback?.startTransitionAnimation()
        }
    }

    fun reloadData() {
        viewModelScope.launch {
            val coupon = try {
                service.getCouponDetail(requestUrl)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the scope can stop the coroutine; any other failure
                // shows the snackbar and leaves the current state as it is.
                throw e
            } catch (e: Exception) {
                callback?.showErrorSnackbar()
                return@launch
            }
            show(coupon)
        }
    }

    private fun show(json: YLCouponDetailJSON) {
        val coupon = map(json)
        couponData.value = coupon
        // A missing list gives no cells, and a null title or body becomes an empty string.
        informationCells.value = json.information.orEmpty().map { YLCouponDetailInformationCell(it.title.orEmpty(), it.body.orEmpty()) }
        title.value = coupon.title
        description.value = coupon.description
        couponCode.value = coupon.code
        couponCodeVisibility.value = coupon.couponCodeVisibility
        barcodeVisibility.value = coupon.barcodeVisibility
        expirationDate.value = coupon.end?.toString(DATE_FORMAT)
        val now = DateTime.now()
        // True only when a start exists and lies ahead; a coupon with no start counts as started.
        val notStarted = coupon.start?.isAfter(now) == true
        startDateWaitVisibility.value = if (notStarted) View.VISIBLE else View.GONE
        callback?.createViews()
        callback?.sendScreen(contentName, coupon.id)
        // A coupon used before goes to showUse without justUsed, so the use event and
        // useCountdownCoupon are not sent again.
        val usedAt = couponManager.usedAt(coupon.id)?.let { DateTime.parse(it) }
        if (usedAt != null) {
            useButtonEnabled.value = false
            showUse(coupon, usedAt)
        } else {
            // Enabled only when started and not past its end; with no end it never expires.
            useButtonEnabled.value = !notStarted && coupon.end?.isBefore(now) != true
        }
    }

    private fun map(json: YLCouponDetailJSON): YLCouponDetail {
        // Color.parseColor throws on a string it cannot read, and runCatching turns that into the
        // default.
        fun color(value: String?, default: Int) = value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
        val design = json.design
        return YLCouponDetail(
            id = json.id,
            title = json.title.orEmpty(),
            description = json.description.orEmpty(),
            code = json.code.orEmpty(),
            qrCode = json.qr?.takeIf { it.isNotEmpty() },
            countdownSeconds = json.countdown ?: 0,
            start = json.start?.let { DateTime.parse(it) },
            end = json.end?.let { DateTime.parse(it) },
            cancelButtonText = json.cancelButtonText,
            couponCodeVisibility = if (json.code.isNullOrEmpty()) View.GONE else View.VISIBLE,
            countdownRemainVisibility = if ((json.countdown ?: 0) > 0) View.VISIBLE else View.GONE,
            barcodeVisibility = if (json.qr.isNullOrEmpty()) View.GONE else View.VISIBLE,
            webLinks = json.webLinks.orEmpty().filter { !it.url.isNullOrEmpty() }.map { YLCouponDetail.WebLink(it.label.orEmpty(), it.url!!) },
            designConfig = YLCouponDetail.DesignConfig(
                confirmationNoticeColor = color(design?.confirmationNoticeColor, Color.RED),
                confirmationTextColor = color(design?.confirmationTextColor, Color.BLACK),
                countdownCopyColor = color(design?.countdownCopyColor, Color.BLACK),
                webLinkButton = design?.webLinkButton.orEmpty().map {
                    YLCouponDetail.ButtonDesign(color(it.textColor, Color.WHITE), color(it.backgroundColor, Color.BLACK))
                },
            ),
        )
    }

    /** The use button: a QR coupon opens the reader, any other asks for confirmation first. */
    fun onUseClick() {
        val coupon = couponData.value ?: return
        if (useButtonEnabled.value != true) return
        // Turned off before the reader or the confirmation opens, so a second tap does nothing
        // until setUseButtonEnabled(true).
        setUseButtonEnabled(false)
        if (coupon.qrCode != null) callback?.showQrCodeReader() else callback?.showConfirmation()
    }

    /** The confirmation's "use" button. */
    fun onConfirmUseClick() {
        callback?.useCoupon()
    }

    fun onNotUseClick() {
        callback?.hideConfirmation()
    }

    /** A scanned code uses the coupon only when it is the coupon's own QR code. */
    fun useQrCoupon(barcode: String) {
        val coupon = couponData.value ?: return
        // Only exact equality uses the coupon; with no QR code a scan never matches.
        if (barcode == coupon.qrCode) useCoupon() else callback?.showInvalidQrMessage()
    }

    /** Uses the coupon on the server, once: a coupon used before (here or anywhere) is refused. */
    fun useCoupon() {
        val coupon = couponData.value ?: return
        // The local record is checked before any request, so a known use costs no network call.
        if (couponManager.isUsed(coupon.id)) {
            callback?.showUseErrorMessage()
            return
        }
        viewModelScope.launch {
            val response = try {
                service.useCoupon(coupon.id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback?.showErrorSnackbar()
                setUseButtonEnabled(true)
                return@launch
            }
            // The success body or else the error body, read as text for the regex below.
            val usedAt = response.body()?.string() ?: response.errorBody()?.string()
            // USED_AT takes the quoted usedAt value from that text; without it the local current
            // time is used.
            val at = usedAt?.let { USED_AT.find(it)?.groupValues?.get(1) } ?: DateTime.now().toString()
            when {
                response.isSuccessful -> {
                    couponManager.markUsed(coupon.id, at)
                    callback?.sendUseEvent(contentName, coupon.id, coupon.title)
                    showUse(coupon, DateTime.parse(at), justUsed = true)
                }
                // A 409 means the server already has a use, so it is recorded here too and the
                // used state is shown without the use event.
                response.code() == 409 -> {
                    couponManager.markUsed(coupon.id, at)
                    callback?.showUseErrorMessage()
                    showUse(coupon, DateTime.parse(at))
                }
                else -> {
                    callback?.showErrorSnackbar()
                    setUseButtonEnabled(true)
                }
            }
        }
    }

    /** A used coupon: the countdown while it runs, else the used state with its date. */
    private fun showUse(coupon: YLCouponDetail, usedAt: DateTime, justUsed: Boolean = false) {
        useButtonEnabled.value = false
        usedDate.value = usedAt.toString(DATE_FORMAT)
        // Example: a 300-second countdown used 100 seconds ago ends 200 seconds from now, so the
        // countdown is shown.
        val ends = usedAt.plusSeconds(coupon.countdownSeconds)
        // With no countdown, or one already over, the used state is shown at once.
        if (coupon.countdownSeconds > 0 && ends.isAfterNow) {
            callback?.showCountdownCoupon()
            if (justUsed) callback?.useCountdownCoupon()
            restVisibility.value = View.VISIBLE
            // Cancels the old ticker so two loops never write restTime.
            countdown?.cancel()
            countdown = viewModelScope.launch {
                while (true) {
                    // Whole seconds left, floored at 0; 125 gives "02:05", and 0 ends the loop and
                    // shows the used state.
                    val rest = ((ends.millis - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
                    restTime.value = "%02d:%02d".format(rest / 60, rest % 60)
                    if (rest == 0L) break
                    delay(1000)
                }
                callback?.showUsedCoupon()
            }
        } else {
            callback?.showUsedCoupon()
        }
    }

    fun setUseButtonEnabled(enabled: Boolean) {
        val coupon = couponData.value
        // A true request still gives false while there is no coupon or the manager has it as used.
        useButtonEnabled.value = enabled && coupon != null && !couponManager.isUsed(coupon.id)
    }

    /** The heart: adds the coupon to the favourites or takes it out. */
    fun onFavoriteClick() {
        val coupon = couponData.value ?: return
        // The wanted state is fixed at the click; isFavorite changes only when the server answers
        // with success.
        val favorite = !isFavorite
        viewModelScope.launch {
            val ok = try {
                (if (favorite) service.putFavorite(coupon.id) else service.deleteFavorite(coupon.id)).isSuccessful
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure counts as a refusal and shows the favourite error.
                false
            }
            if (ok) {
                isFavorite = favorite
                callback?.switchFavorite(favorite)
                callback?.sendFavoriteEvent(coupon.id, coupon.title)
            } else {
                callback?.showFavoriteErrorMessage()
            }
        }
    }

    /** Puts the coupon code on the clipboard. */
    fun onCopyClick() {
        // Returns only when no coupon is loaded; a coupon without a code copies an empty string.
        val code = couponData.value?.code ?: return
        val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getApplication<Application>().getString(R.string.coupon_detail_code_label), code))
    }

    fun onWebLinkClick(activity: Activity, webLink: YLCouponDetail.WebLink) {
        YLRedirectConfig.from(activity).redirect(webLink.url)
    }

    fun onCloseClick() {
        callback?.finish()
    }

    fun onDestroyView() {
        // Coroutines already running in viewModelScope still finish, but with no callback their
        // screen calls do nothing.
        countdown?.cancel()
        callback = null
    }

    companion object {
        /**
         * Joda pattern for the expiration and used dates.
         */
        private const val DATE_FORMAT = "yyyy/MM/dd HH:mm"
        /**
         * Captures the quoted value after a "usedAt" key, allowing spaces around the colon.
         */
        private val USED_AT = Regex("\"usedAt\"\\s*:\\s*\"([^\"]+)\"")
    }
}
