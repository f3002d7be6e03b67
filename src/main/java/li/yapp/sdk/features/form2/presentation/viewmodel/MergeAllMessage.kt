/*
 * Flattens the current message sets of the given LiveData into one list, in list order. LiveData
 * without a value are skipped, and duplicates across sets are kept.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * すべての LiveData をマージしたメッセージを取得する
 */
internal class MergeAllMessage(private val liveDataList: List<MutableLiveData<Set<String>>>) : () -> List<String> {
    override fun invoke(): List<String> {
        return buildList {
            liveDataList.forEach { liveData ->
                val messages = liveData.value
                if (messages != null) {
                    add(messages)
                }
            }
        }.flatten()
    }
}
