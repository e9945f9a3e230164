/*
 * Shows a bottom-sheet panel that invites the user to bring friends in, with a close button, a
 * heading, an explanation, a QR code image and a share button. The composable loads the QR image
 * for the logged-in user's ID from a backend URL. The share button calls getLink, which sends an
 * asynchronous Retrofit request with the stored user ID and key. Its callback gets either the link
 * or null, and the composable then opens the system share chooser with that text.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetLinkRes
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pairs the regular and bold Lato font resources, so each Text using this family picks the file
 * that matches its FontWeight.
 */
private val customFontFamily = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_bold, FontWeight.Bold)
)

/**
 * Only the ✕ button calls onDismiss. A null context still shows the close row, heading and
 * description, but returns before the QR image and share button are added.
 */
@Composable
fun BottomSheetInviteFriends(onDismiss: () -> Unit, context: Context?) {


    // The close row and the Column are siblings, so they are placed by whatever layout the caller
    // hosts this composable in.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(
            onClick = { onDismiss() }
        ) {
            Text("✕",
                fontSize = 18.sp,
                color = Color(0xFF574EF0),
                modifier = Modifier
                    .padding(8.dp)
            )
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
        .padding(5.dp)
        ) {
        Row (horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top, modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)){
            Text(text = "Как получить больше баллов", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = TextStyle(
                fontSize = 28.sp,  // размер шрифта
                fontWeight = FontWeight.Bold, // жирное начертание
                fontFamily = customFontFamily  // кастомный шрифт
            ))
        }

        Text(text = "Пригласите друзей в наше мобильное приложение.\nПросто дайте им отсканировать ваш уникальный QR-код или поделитесь ссылкой, и все, кто присоединятся, получат по 100 приветственных баллов, а вы будете получать баллы с каждой их покупки.",
            modifier = Modifier.padding(5.dp), style = TextStyle(
                fontSize = 16.sp,  // размер шрифта
                fontFamily = customFontFamily  // кастомный шрифт
            ))
        // без контекста QR-код и кнопка не показываются
        if (context == null) return

        // The loader and request are built again on every recomposition. The QR URL is the
        // "medsp.backend.url" system property, or its default, plus "/qr/" and the user ID, so
        // user ID 42 gives ".../qr/42".
        val loader = ImageLoader.Builder(context).build()

        val userID = LoginKV.getUserID(context)
        // создаём задачу
        val request = ImageRequest.Builder(context)
            .data(System.getProperty("medsp.backend.url", "https://referral.clinic.example") + "/qr/$userID")
            .build()

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp), contentAlignment = Alignment.Center){
            Image(
                painter = rememberImagePainter(request, loader),
                contentDescription = null,
                modifier = Modifier
                    .size(300.dp)
            )
        }
        // A tap starts a network request, and the chooser opens only once getLink's callback runs,
        // so a slow backend delays the share sheet.
        Button(
            onClick = {
                getLink(context){ link ->
                    //вызывает интент "поделиться ссылкой", если пришла null, то там будет "ошибка генерации ссылки"
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        // A failed request, an error response or a blank link all reach here as
                        // null, and the user then shares the fallback error text instead of a
                        // link.
                        putExtra(Intent.EXTRA_TEXT, link ?: "Ошибка генерации ссылки")
                    }
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Поделиться ссылкой"
                        )
                    )
                }
            },
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.CenterHorizontally),

            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD33A68)
            )
        ){
            Text("Поделиться ссылкой", color = Color.White, style = TextStyle(
                fontSize = 16.sp,

                fontFamily = customFontFamily  // кастомный шрифт
            ))
        }
    }

}


/**
 * Reads the user ID and key from LoginKV and enqueues the request asynchronously. Every outcome
 * calls callback exactly once, with a link or null.
 */
fun getLink(context: Context?,callback: (String?) -> Unit){
    val userId = LoginKV.getUserID(context)
    val key = LoginKV.getKey(context)
    App.getApiV2().getLink(
        userId,
        key
    ).enqueue(object: Callback<GetLinkRes>{
        override fun onFailure(call: Call<GetLinkRes>, t: Throwable) {
            t.stackTrace
            // Network and conversion failures arrive here, so the caller cannot tell them apart
            // from an empty link.
            callback(null)  // возвращаем null при ошибке
        }

        override fun onResponse(
            call: Call<GetLinkRes>,
            response: Response<GetLinkRes>
        ) {

            // A non-2xx response has a null body, and a link of "" or "   " is treated as missing,
            // so both give null. Any other text is passed on unchanged.
            val link = if (response.body()?.link.isNullOrBlank()) {
                null
            } else {
                response.body()?.link
            }
            callback(link)
        }

    })
}
