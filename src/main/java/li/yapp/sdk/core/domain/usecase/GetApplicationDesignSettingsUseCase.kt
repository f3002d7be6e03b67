/*
 * Reads the design settings held by ApplicationDesignSettingsRepository, either as a flow to
 * follow or as its value at the moment.
 */
package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * Before any appearance map is set, both give the defaults: black status bar and list titles, dark
 * style.
 */
class GetApplicationDesignSettingsUseCase(private val repository: ApplicationDesignSettingsRepository) {
    /** The current settings, then each new one. */
    fun observe(): Flow<ApplicationDesignSettings> = repository.getApplicationDesignSettings()

    /** The current settings. */
    fun getOrNull(): ApplicationDesignSettings? = repository.getApplicationDesignSettings().value
}
