/*
 * Keeps a search-bar history in the local database, where each row pairs a URL with a keyword.
 * `find` reads that URL's rows newest first, by descending id, on the IO scheduler. `save` runs a
 * transaction on the IO scheduler and returns at once without reporting any result. For a URL that
 * already has rows, it compares the new keyword with the newest row only. An equal keyword leaves
 * the table unchanged; a different one replaces that newest row, so older rows of the URL stay.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.model.database.YLSearchBarHistory
import li.yapp.sdk.model.database.YLSearchBarHistory_Relation

class YLSearchBarHistoryLocalDataSource(
    private val orma: OrmaDatabase
){

    companion object

    private fun getRelation(): YLSearchBarHistory_Relation = orma.relationOfYLSearchBarHistory()

    fun deleteAll(): Completable = orma.transactionAsCompletable {
        getRelation().deleter().execute()
    }

    fun find(url: String) : Single<List<YLSearchBarHistory>> {

        // The emptiness check runs on the calling thread. An empty table yields an empty list
        // without building a query.
        return if(getRelation().isEmpty()) {
            Single.create { it.onSuccess(listOf()) }
        } else {
            getRelation().selector().urlEq(url).orderByIdDesc().executeAsObservable().toList()
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * ヒストリーの保存処理
     * @param url 対象のURL
     * @param keyword 検索ワード
     */
    fun save(url: String, keyword: String){
        orma.transactionAsCompletable {
            if (getRelation().isEmpty()) {
                getRelation().inserter().execute(YLSearchBarHistory(url, keyword))
            } else {
                // The query is awaited with `blockingAwait` so that the insert or delete below
                // happens inside the same transaction.
                getRelation().selector().urlEq(url).orderByIdDesc().executeAsObservable()
                    .toList()
                    .flatMapCompletable { histories ->
                        if (histories.isEmpty()) {
                            Completable.fromAction {
                                getRelation().inserter().execute(YLSearchBarHistory(url, keyword))
                            }
                        }else if (histories.first().keyword == keyword) {
                            Completable.complete()
                        }else {
                            Completable.fromAction {
                                getRelation().deleter().idEq(histories.first().id).execute()
                                getRelation().inserter().execute(YLSearchBarHistory(url, keyword))
                            }
                        }
                    }.blockingAwait()
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
