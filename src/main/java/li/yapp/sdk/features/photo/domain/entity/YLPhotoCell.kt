package li.yapp.sdk.features.photo.domain.entity

/** One album of the photo screen, shown by its cover image. */
data class YLPhotoCell(val imageUrl: String)
