package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/**
 * レイアウト情報から表示設定を取得する
 */
internal val appearanceSelector = { info: FormLayoutInfo ->
    info.appearance
}
