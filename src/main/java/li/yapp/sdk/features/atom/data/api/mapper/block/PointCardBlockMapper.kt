package li.yapp.sdk.features.atom.data.api.mapper.block

import android.webkit.CookieManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.data.api.model.AtomDataJSON
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

/**
 * The member's point card. Its data is read with the cookies the app's web views keep for the
 * data url, so the server knows the member; signed out (or unreadable), the card has no number.
 */
class PointCardBlockMapper(
    private val gson: Gson,
    private val cookieManager: CookieManager,
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource,
) {
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?) = PointCardBlock(
        json.id.orEmpty(),
        layoutAppearanceMapper.blockAppearanceMapper.mapPointCard(json.appearance),
        cardNumber(property?.dataUrl),
        actionMapper.map(property?.action),
    )

    private fun cardNumber(dataUrl: String?): Flow<String?> {
        if (dataUrl.isNullOrBlank()) return flowOf(null)
        return flow {
            val body = dataRemoteDataSource.getRawData(dataUrl, cookieManager.getCookie(dataUrl))
            emit(gson.fromJson(body, AtomDataJSON::class.java)?.cardNumber?.takeIf { it.isNotEmpty() })
        }.catch { emit(null) }
    }
}
