/*
 * Turns a block's data url into a flow of items, and each data entry into an item of the block's
 * item type. map fetches the data inside the flow, then calls mapItem once per entry with the same
 * item type and appearance JSON. mapItem splits an entry into content, action and event, then
 * picks the item class and its appearance variant from the type string.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.data.api.model.AtomDataItemJSON
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.ItemContent
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * A block's items: the entries of the data at the block's data url, each drawn as the block's
 * item type. The data is read when the flow is collected; with no data url, or when the data
 * cannot be read, the block has no items.
 */
class ItemMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * A blank data url such as "  " is treated like a missing one: the flow gives a single empty
     * list and makes no request.
     */
    fun map(itemType: String?, appearance: AtomAppearanceJSON?, dataUrl: String?): Flow<List<Item>> {
        if (dataUrl.isNullOrBlank()) return flowOf(emptyList())
        return flow {
            // An entry list missing from the response gives an empty list. Any exception from the
            // fetch or from mapping the entries is turned by catch into one empty list, so one
            // entry that fails to map loses the whole block's items.
            emit(dataRemoteDataSource.getData(dataUrl).items.orEmpty().map { mapItem(itemType, appearance, it) })
        }.catch { emit(emptyList()) }
    }

    fun mapItem(itemType: String?, appearance: AtomAppearanceJSON?, json: AtomDataItemJSON): Item {
        // Content holds the entry's own image, three texts and video; absent texts become empty
        // strings.
        val content = ItemContent(
            json.imageUrl.toUri(),
            json.text1.orEmpty(),
            json.text2.orEmpty(),
            json.text3.orEmpty(),
            json.videoUrl.toUri(),
        )
        // The action and its event are both read from the entry's single action object.
        val action = actionMapper.map(json.action)
        val event = actionMapper.mapEvent(json.action)
        val appearances = layoutAppearanceMapper.itemAppearanceMapper
        // Only verticalE and videoA use their own appearance variant; every other type, including
        // an absent one, gets the full ItemAppearance. An unknown type still yields an
        // UnknownItem, so the list keeps one item per entry: three entries of type "foo" give
        // three UnknownItems.
        return when (itemType) {
            "horizontalA" -> HorizontalAItem(appearances.map(appearance), content, action, event)
            "horizontalB" -> HorizontalBItem(appearances.map(appearance), content, action, event)
            "horizontalC" -> HorizontalCItem(appearances.map(appearance), content, action, event)
            "verticalA" -> VerticalAItem(appearances.map(appearance), content, action, event)
            "verticalB" -> VerticalBItem(appearances.map(appearance), content, action, event)
            "verticalC" -> VerticalCItem(appearances.map(appearance), content, action, event)
            "verticalD" -> VerticalDItem(appearances.map(appearance), content, action, event)
            "verticalE" -> VerticalEItem(appearances.mapVerticalE(appearance), content, action, event)
            "imageA" -> ImageAItem(appearances.map(appearance), content, action, event)
            "textA" -> TextAItem(appearances.map(appearance), content, action, event)
            "videoA" -> VideoAItem(appearances.mapVideoA(appearance), content, action, event)
            else -> UnknownItem(appearances.map(appearance), content, action, event)
        }
    }
}
