/*
 * Draws a panel with a close control at the top end above a white panel that holds a title and two
 * full-width buttons. It keeps no state of its own. Each tap goes straight to one of the three
 * callbacks the caller passes in, so closing the panel or moving to another page is left to the
 * caller.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.core.presentation.view.composable.extension.zabuton
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

/**
 * Each callback runs straight from its click handler, once per tap, repeated taps included, so a
 * caller that must act only once has to guard against this itself.
 */
@Composable
fun CartDialog(
    onClickClose: () -> Unit,
    onClickBuyPage: () -> Unit,
    onClickContinueShopping: () -> Unit,
) {
    // YappliTheme wraps the content so the theme applies to the Icon, Text and buttons below,
    // while the colors passed in here are set on those elements themselves.
    YappliTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // ヘッダー部分
            Box(
                modifier = Modifier
                    .zabuton(0.dp)
                    .clickable(
                        onClick = onClickClose
                    )
                    .align(Alignment.End)
            ) {
                // The clickable modifier sits on the surrounding Box and not on the Icon, so the
                // tap target for onClickClose is the Box that zabuton sizes around the centered
                // icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close",
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.White,
                )
            }
            // コンテンツ部分
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(Color.White)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The enclosing column applies padding(top = 12.dp) before background, so a 12dp
                // strip above the white panel stays unpainted and separates it from the close
                // control. The 24dp padding comes after background, so it lies inside the white
                // area.
                Text(
                    text = stringResource(id = R.string.ec_connect_added_cart_title),
                    color = Color(0xFF00174F),
                )
                // This filled button's 24dp top padding sets it apart from the title, and it uses
                // the title's color as its fill.
                SmallTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    text = stringResource(id = R.string.ec_connect_detail_move_buy_page),
                    textColor = Color.White,
                    backgroundColor = Color(0xFF00174F),
                    onClick = onClickBuyPage
                )
                // This is the outlined variant. It has a transparent fill, a 2dp border and text
                // in the title's color, and its 16dp gap is smaller than the 24dp above the first
                // button.
                SmallTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(id = R.string.ec_connect_detail_continue_shopping),
                    textColor = Color(0xFF00174F),
                    backgroundColor = Color.Transparent,
                    borderColor = Color(0xFF00174F),
                    borderWidth = 2.dp,
                    onClick = onClickContinueShopping,
                )
            }
        }
    }
}
