/*
 * Handles Next on an input page: it checks that page's inputs, then goes to the next input page,
 * to the confirm screen when showConfirm is set, or to sending the input values. The tap event is
 * tracked only for the first two outcomes.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * 次のページへ遷移する
 */
internal suspend fun Form2ViewModel.moveToNextInputPage(
    info: FormLayoutInfo,
    pageIndex: Int,
    pageCount: Int,
    screen: Form2ViewModel.Screen.Input
) {
    // ページ内の入力コンポーネントのフォーカスが外れたことを通知する
    val page = info.pages[pageIndex]
    // Composite components are replaced by their inner components so that each field is checked on
    // its own, and then only InputComponentInfo entries are kept.
    val inputComponents = buildList {
        page.rows.forEach { row ->
            row.components.forEach { component ->
                when (component) {
                    is CompositeInputComponentInfo -> component.inputComponents
                    else -> listOf(component)
                }.forEach { component ->
                    add(component)
                }
            }
        }
    }.filterIsInstance<InputComponentInfo>()
    // Focus loss is signalled for every input before the check below reads each component's error
    // message; any non-empty message stops the move.
    inputComponents.forEach { component ->
        onComponentLostFocus(component)
    }

    // バリデーションエラーが存在するか
    val hasValidationError = inputComponents.any { component ->
        errorMessageForComponent(component).asFlow().first().isNotEmpty()
    }

    // バリデーションエラーがあれば処理を中止する
    if (hasValidationError) return

    // Action を生成する
    val trackTapNextButtonAction = TrackTapNextButtonAction(
        info = info,
        pageIndex = pageIndex,
        viewModel = this
    )

    // 次のページが存在する場合
    if (pageIndex < pageCount -1) {
        // 入力画面を設定する
        _screen.value = Form2ViewModel.Screen.Input(
            info.appearance.input,
            pageIndex + 1,
            screen.from
        )

        // Example: pageIndex 0 with pageCount 3 moves to index 1 and keeps screen.from from the
        // current screen.
        onScreenChanged()

        // イベントを送信する
        trackTapNextButtonAction()
    } else {
        // 次の画面を表示する
        if (info.appearance.showConfirm) {
            // 確認画面を設定する
            _screen.value = Form2ViewModel.Screen.Confirm(info.appearance.list)

            // イベントを送信する
            trackTapNextButtonAction()
        } else {
            // 入力値を送信する
            sendInputValues()
        }
    }
}
