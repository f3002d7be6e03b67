/*
 * A data source over a YLService, which it keeps as its only field.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.model.api.YLService

class YLPhotoRemoteDataSource(
    private val service: YLService,
)
