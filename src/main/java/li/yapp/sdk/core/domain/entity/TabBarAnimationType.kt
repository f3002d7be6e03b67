/*
 * Two choices of tab bar animation: none, or a scale.
 */
package li.yapp.sdk.core.domain.entity

enum class TabBarAnimationType {
    NONE,
    SCALE,
}
