/*
 * Holds the state for an augmented-image AR screen. reloadData fetches data for the injected
 * request URL through the use case, sends screen tracking, and stores the result in a LiveData
 * from which the contents list is derived. Failures and close requests go out as one-off
 * ViewAction events through a buffered channel exposed as a Flow. Recognition and tap events reach
 * analytics only when their category is non-empty. Instances come from Dagger assisted injection,
 * with the URL given at creation through Factory or provideFactory.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * ARを扱うFragmentで使用するViewModel
 *
 * @property useCase ARの設定を扱うUseCaseクラス
 * @param requestUrl リクエストを行ったURL
 */
class YLARCoreAugmentedImageViewModel @AssistedInject constructor(
    private val useCase: YLARCoreAugmentedImageUseCase,
    application : Application,
    @Assisted private val requestUrl: String
) : AndroidViewModel(application) {

    /**
     * [YLARCoreAugmentedImageViewModel]の生成を行うファクトリ
     */
    @AssistedFactory
    interface Factory {
        fun create(requestUrl: String): YLARCoreAugmentedImageViewModel
    }
    /**
     * Activityに通知するイベントをまとめたクラス
     */
    sealed class ViewAction {
        /**
         * エラーが発生した場合
         *
         * @property error 発生したエラー
         */
        data class Error(val error: Throwable) : ViewAction()

        /**
         * 終了の場合
         */
        object Exit : ViewAction()
    }

    /**
     * Buffered, so send suspends only once the buffer is full; receiveAsFlow hands each event to a
     * single collector, and events sent while nobody collects stay queued until a collector
     * starts.
     */
    private val viewActionChannel = Channel<ViewAction>(Channel.BUFFERED)
    /**
     * Activityに送信するための[Flow]
     *
     */
    var viewAction: Flow<ViewAction> = viewActionChannel.receiveAsFlow()

    private val dataLiveData = MutableLiveData<YLARCoreAugmentedImageData>()

    /**
     * ARで使用するコンテンツ一覧
     */
    val contents : LiveData<List<YLARCoreAugmentedImageContent>> =
        dataLiveData.distinctUntilChanged().map { it.contents }

    /**
     * 閉じる操作が行われた場合に呼び出されるメソッド
     *
     */
    fun onCloseButtonClick() {
        // send is a suspending call, so it runs in a coroutine of viewModelScope, which is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            viewActionChannel.send(ViewAction.Exit)
        }
    }

    /**
     * URLからデータを取得し直すメソッド
     */
    fun reloadData(){
        // Each call launches its own coroutine; the use case returns a Result whose onSuccess and
        // onFailure blocks run inline in this coroutine, which lets the failure branch call the
        // suspending send.
        viewModelScope.launch {
            useCase.reloadData(requestUrl)
                .onSuccess {
                    // Screen tracking is sent only when the data has a screen name, and before the
                    // LiveData is updated.
                    it.screenName?.let { screenName ->
                        AnalyticsManager.sendScreenTrackingForAR(getApplication(), screenName, it.id)
                    }
                    // Setting value must happen on the main thread; viewModelScope runs on the
                    // main dispatcher, so this assignment is made there.
                    dataLiveData.value = it
                }
                .onFailure {
                    viewActionChannel.send(ViewAction.Error(it))
                }
        }
    }

    /**
     * @param analytics analyticsの情報が含まれたYLAnalyticsEvent
     * ARで認識された時のイベント送信
     */
    fun sendEventForArRecognition(analytics: YLAnalyticsEvent) {
        // A null category ends the method at once, and the check below also drops an empty one, so
        // only a non-empty category produces an event.
        val category = analytics.category ?: return
        if(category.isNotEmpty()) {
            AnalyticsManager.sendEventForArRecognition(
                getApplication(),
                category,
                analytics.label
            )
        }
    }

    /**
     * @param analytics analyticsの情報が含まれたYLAnalyticsEvent
     * ARでタップした時に発生するイベント送信
     */
    fun sendEventForArTap(analytics: YLAnalyticsEvent) {
        // Same filter as for recognition: only a non-empty category reaches AnalyticsManager, with
        // the label passed through unchanged.
        val category = analytics.category ?: return
        if(category.isNotEmpty()) {
            AnalyticsManager.sendEventForArTap(
                getApplication(),
                category,
                analytics.label
            )
        }
    }
    companion object {
        private const val TAG = "YLARCoreAugmentedImageViewModel"
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory so a ViewModel provider can
         * build this ViewModel bound to the given URL.
         */
        fun provideFactory(
            assistedFactory: Factory,
            requestUrl: String
        ): ViewModelProvider.Factory {
            return YLARCoreAugmentedImageViewModelFactory(assistedFactory, requestUrl)
        }
    }
}
