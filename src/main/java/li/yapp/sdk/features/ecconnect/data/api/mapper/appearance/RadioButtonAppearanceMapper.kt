/*
 * Takes no constructor parameters and has no members or state.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

class RadioButtonAppearanceMapper
