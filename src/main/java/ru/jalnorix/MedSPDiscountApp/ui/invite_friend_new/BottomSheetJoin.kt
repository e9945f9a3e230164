/*
 * Draws a full-screen welcome panel for the bonus program: a top-to-bottom two-colour gradient
 * behind a centred column holding a large points headline, two paragraphs of explanation and one
 * translucent button. The composable keeps no state of its own; its only input is onDismiss, which
 * the button calls, so the caller decides when the panel goes away. Every text style here uses the
 * same file-level Lato family.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.jalnorix.MedSPDiscountApp.R

/**
 * Built once when the file loads and shared by all styled Text calls below; only the Normal, Bold
 * and Light weights have their own font resources here.
 */
private val customFontFamily = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_bold, FontWeight.Bold),
    Font(R.font.lato_light, FontWeight.Light)
)
@Composable
fun BottomSheetJoin(onDismiss: () -> Unit) {
    // The Box fills whatever space the caller gives it, and the gradient runs from the first
    // colour at the top to the second at the bottom. Because the Column inside also fills the Box,
    // TopStart alignment has no visible effect.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFFD42D5F),
                        Color(0xFF40C4FF)
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 10.dp padding sits inside the gradient, so the colour still reaches the edges while
        // the text keeps clear of them.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The points figure is fixed in this string rather than read from any data, so
            // changing the welcome amount means editing this text and the paragraph below it.
            Text(
                text = "+100 \u0180",
                style = TextStyle(
                    color = Color.White, fontSize = 50.sp,
                    fontWeight = FontWeight.Bold, fontFamily = customFontFamily
                )
            )
            Text(
                text = "Вы успешно подключились к бонусной системе и получили приветственные 100 баллов.",
                modifier = Modifier.padding(10.dp)
                ,
                style = TextStyle(
                    color = Color.White, fontSize = 16.sp,
                    fontWeight = FontWeight.Normal, fontFamily = customFontFamily
                )
            )
            // Three literals are joined with +, and each continuation starts with a space so the
            // sentences do not run together.
            Text(
                text = "Начните копить прямо сейчас. 1 балл = 1 ₽." +
                        " Получить баллы можно за покупки в розничных магазинах и интернет-магазине ExampleShop." +
                        " Баллы копятся и от покупок, совершенными вашими друзьями, которых вы пригласили через QR-код.",
                modifier = Modifier.padding(10.dp)
                ,
                style = TextStyle(
                    color = Color.White, fontSize = 16.sp,
                    fontWeight = FontWeight.Normal, fontFamily = customFontFamily
                )
            )
            // White at 20% opacity lets the gradient show through the button. The click only
            // forwards to onDismiss.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.2f)
                ),
                onClick = { onDismiss() },
                content = {
                    Text("Ответить другу")
                })
        }
    }
}
