package li.yapp.sdk.features.photo.domain.entity

/** One photo of an album. */
data class YLPhotoDetailCell(val imageUrl: String)
