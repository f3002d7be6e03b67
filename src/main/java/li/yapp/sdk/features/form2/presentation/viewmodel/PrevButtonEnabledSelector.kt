package li.yapp.sdk.features.form2.presentation.viewmodel

/**
 * PREV ボタンが enable か
 */
internal val prevButtonEnabledSelector = { screen: Form2ViewModel.Screen ->
    when (screen) {
        is Form2ViewModel.Screen.Input -> screen.from !is Form2ViewModel.Screen.Confirm && screen.index > 0
        is Form2ViewModel.Screen.Confirm -> true
        else -> false
    }
}
