package li.yapp.sdk.core.rx.request

/**
 * A screen's request: the JSON at [url] read as [clazz], handed to [onSuccess], or the error to
 * [onFailure]. YLBaseFragment.setRequestObservable runs it.
 */
class RequestObservable<T>(
    val url: String,
    val clazz: Class<T>,
    val onSuccess: (T) -> Unit,
    val onFailure: (Throwable) -> Unit,
)
