/*
 * Keeps the API service; it declares no other members.
 */
package li.yapp.sdk.features.music.data

import li.yapp.sdk.model.api.YLService

class YLMusicRemoteDataSource(
    private val service: YLService,
)
