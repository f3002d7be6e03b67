/*
 * Tracks a load: Initial before starting, Loading with progress, then Loaded with data or Error.
 */
package li.yapp.sdk.core.presentation.util

sealed class DataLoadingState<T>{
    object Initial : DataLoadingState<Nothing>()
    data class Loading<T>(val progress:Int = 0) : DataLoadingState<T>()
    data class Loaded<T>(val data:T) : DataLoadingState<T>()
    data class Error<T>(val throwable: Throwable, val message:String? = throwable.localizedMessage) : DataLoadingState<T>()
}
