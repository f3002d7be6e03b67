package li.yapp.sdk.features.atom.data.api.mapper

/** The appearance mappers of every level of a page, handed on together. */
class LayoutAppearanceMapper(
    val spaceAppearanceMapper: SpaceAppearanceMapper,
    val pageAppearanceMapper: PageAppearanceMapper,
    val groupAppearanceMapper: GroupAppearanceMapper,
    val blockAppearanceMapper: BlockAppearanceMapper,
    val itemAppearanceMapper: ItemAppearanceMapper,
)
