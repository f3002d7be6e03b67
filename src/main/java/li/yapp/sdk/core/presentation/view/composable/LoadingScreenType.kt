package li.yapp.sdk.core.presentation.view.composable

enum class LoadingScreenType(val indicatorSize: LoadingIndicatorSize) {
    FullScreen(LoadingIndicatorSize.FullScreen),
    /** A loading screen inside a screen that keeps its navigation bar. */
    ScreenWithNavigationBar(LoadingIndicatorSize.FullScreen),
}
