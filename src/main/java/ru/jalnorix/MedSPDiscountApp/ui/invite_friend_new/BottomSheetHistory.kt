/*
 * Renders the bonus point history for a bottom sheet: a close button row, then either NoBallsText
 * when there are no entries or a heading followed by a lazily built column of cards.
 * BottomSheetHistory picks the branch and hands each Point to PointCardComment, which lays out its
 * date, amount and comment. Both share one font family built from two bundled weights. The rows
 * are emitted straight into the caller's layout, so the caller decides how they stack.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.Point

/**
 * Regular and bold Lato faces under one family, so each TextStyle picks its face by fontWeight.
 */
private val customFontFamily = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_bold, FontWeight.Bold)
)

@Composable
fun BottomSheetHistory(onDismiss: () -> Unit, points: List<Point>?) {
    // Tapping the ✕ only calls onDismiss, so hiding the sheet is left to the caller.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(
            onClick = { onDismiss() },
        ) {
            Text("✕", fontSize = 18.sp, modifier = Modifier.padding(8.dp))
        }
    }

    // Null and empty lists are handled alike; the isNullOrEmpty contract also smart-casts points
    // to non-null in the else branch, so points.size and points[it] need no checks.
    if (points.isNullOrEmpty()) {
        NoBallsText()
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(10.dp),
                text = "История платежей",
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold, fontFamily = customFontFamily)
            )
        }
        LazyColumn {
            // Items are built by index, so a list of three points yields three cards, each
            // composed only as it scrolls into view.
            items(points.size) {
                PointCardComment(point = points[it])
            }
        }
    }
}

@Composable
fun PointCardComment(point: Point) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        colors = CardDefaults.cardColors(colorResource(R.color.grayIOS)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // When buyDate is null no date text is emitted, and the amount becomes the row's only
            // child, which SpaceBetween places at the start.
            point.buyDate?.let {
                Text(
                    text = it,
                    style = TextStyle(fontSize = 18.sp, fontFamily = customFontFamily)
                )
            }

            Text(
                text = "${point.points} \u0180",
                style = TextStyle(fontSize = 18.sp, fontFamily = customFontFamily)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The comment is rendered through toString() in smaller gray text, in its own row
            // below the date and amount.
            Text(
                text = point.comment.toString(),
                style = TextStyle(color = colorResource(R.color.gray3), fontSize = 15.sp, fontFamily = customFontFamily)
            )
        }
    }
}
