/*
 * A bonus-points screen in Jetpack Compose, built from one GetBonusPointsRes value. It shows a
 * gradient header with the total, a history table filtered by period (or a "no points" text), and
 * an info card. The header button and the card button toggle flags that show a history sheet and
 * an invite sheet, and btnFlag can show a join sheet on first composition. All three sheets share
 * one sheetState, and each one's close callback animates the sheet out before clearing its own
 * flag. The segmented period index flows from SegmentedButton into HistoryAddBallsTable, which
 * uses filterPointsStory both for the period total and for the table rows.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetBonusPointsRes
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.Point

/**
 * Compose picks one of these three files by the fontWeight each Text asks for: Normal, Bold or
 * Light.
 */
private val customFontFamily = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_bold, FontWeight.Bold),
    Font(R.font.lato_light, FontWeight.Light)
)
/**
 * Holds three boolean flags, one per bottom sheet, and a single sheetState; each sheet is composed
 * only while its flag is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InviteFriendNewScreen(
    bonusPointsRes: GetBonusPointsRes,
    context: Context?,
    btnFlag:Boolean
) {
    // State for managing the visibility of the ModalBottomSheet
    val isBottomSheetHistory = remember { mutableStateOf(false) }
    // btnFlag is read only when the state is first created, so a later btnFlag value does not
    // reopen or close the join sheet while this screen stays in composition.
    val isBottomSheetJoin = remember { mutableStateOf(btnFlag) }
    val isBottomSheetInviteFriends = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes each sheet open straight to full height; the same state object
    // drives whichever sheet is currently composed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Remember scroll state
    val verticalScrollState = rememberScrollState()



    // Check and display the Join Sheet if active
    if (isBottomSheetJoin.value) {
        // onDismissRequest (swipe down or tap outside) clears the flag directly, because the sheet
        // has already run its own hide animation by then.
        ModalBottomSheet(
            onDismissRequest = { isBottomSheetJoin.value = false },
            modifier = Modifier
                .wrapContentSize()
                .height(870.dp),
            sheetState = sheetState,
            containerColor = Color(0xFFD42D5F)
        ) {
            BottomSheetJoin(
                {
                    // hide() animates the sheet away first; the flag is cleared only after that
                    // coroutine ends with the sheet no longer visible, so the sheet leaves
                    // composition after the animation instead of vanishing mid-slide.
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            isBottomSheetJoin.value = false
                        }
                    }
                }
            )
        }
    }

    // Check and display the History Sheet if active
    if (isBottomSheetHistory.value) {
        ModalBottomSheet(
            onDismissRequest = { isBottomSheetHistory.value = false },
            modifier = Modifier
                .wrapContentSize()
                .height(870.dp),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // The history sheet receives the raw points list, unfiltered by period.
            BottomSheetHistory(
                {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            isBottomSheetHistory.value = false
                        }
                    }
                },
                bonusPointsRes.points
            )
        }
    }

    // Check and display the Invite Friends Sheet if active
    if (isBottomSheetInviteFriends.value) {
        ModalBottomSheet(
            onDismissRequest = { isBottomSheetInviteFriends.value = false },
            modifier = Modifier
                .wrapContentSize()
                .height(870.dp),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // context is passed on as a nullable Context, exactly as this screen received it.
            BottomSheetInviteFriends(
                {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            isBottomSheetInviteFriends.value = false
                        }
                    }
                },
                context
            )
        }
    }

    // Main vertical column of the screen
    Column(
        modifier = Modifier
            .verticalScroll(verticalScrollState)
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header button toggles the history flag rather than only setting it.
        HeaderBox(bonusPointsRes.pointsSum,bonusPointsRes.points,
            onOpenBottomSheet = { isBottomSheetHistory.value = !isBottomSheetHistory.value })

        // A null points list counts as size 0 and shows NoBallsText; any non-empty list shows the
        // table, even if every entry is later filtered out for having no positive points.
        if ((bonusPointsRes.points?.size ?: 0) > 0){
            HistoryAddBallsTable(bonusPointsRes.pointsSum,bonusPointsRes.points,bonusPointsRes.currentYear,bonusPointsRes.currentMon)
        }else{
            NoBallsText()
        }
        // Toggles the invite sheet flag, which works the same way as the history flag above.
        InviteFriendCard( onOpenBottomSheet = { isBottomSheetInviteFriends.value = !isBottomSheetInviteFriends.value })
    }
}
/**
 * Keeps its own selected index, starting at 0, and reports 0 for month, 1 for year and 2 for all
 * time; the initial 0 is never reported, so callers must start from 0 as well.
 */
@Composable
fun SegmentedButton( onSelected: (Int) -> Unit) {
    // This is local state only: the caller cannot set the selection from outside, it can only
    // observe taps.
    var selectedIndex by remember { mutableIntStateOf(0) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(MaterialTheme.shapes.extraLarge)
            .background(colorResource(id = R.color.grayIOS)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MySegmentedButton(
            text = "Месяц",
            selected = selectedIndex == 0,
            onSelected = {
                selectedIndex = 0
                onSelected(selectedIndex)
            },
            modifier = Modifier.weight(1f)
        )
        MySegmentedButton(
            text = "Год",
            selected = selectedIndex == 1,
            onSelected = {
                selectedIndex = 1
                onSelected(selectedIndex)
            },
            modifier = Modifier.weight(1f)
        )
        MySegmentedButton(
            text = "Всё время",
            selected = selectedIndex == 2,
            onSelected = {
                selectedIndex = 2
                onSelected(selectedIndex)
            },
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun MySegmentedButton(text: String, selected: Boolean, onSelected: () -> Unit, modifier: Modifier = Modifier) {
    // The unselected buttons use the same gray as the row background, so only the selected segment
    // stands out, in white.
    val backgroundColor = if (selected) Color.White else colorResource(id = R.color.grayIOS)

    Button(
        onClick = { onSelected() },
        modifier = modifier
            .fillMaxHeight()
            .padding(1.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor)
    ) {
        Text(
            text = text,
            color = Color.Black,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shown in place of the history table when the points list is null or empty.
 */
@Composable
fun NoBallsText() {
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "У вас ещё нет накопленных баллов",
            textAlign = TextAlign.Center,
            fontSize = 30.sp,
            fontFamily = customFontFamily,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(5.dp)
        )
        Text(
            text = "Начните копить прямо сейчас. Совершайте покупки в розничном или интернет-магазине\nHealthMart и приглашайте друзей в наше мобильное приложение. Друзья получат " +
                    "100 приветственных баллов, а вы будете получать " +
                    "баллы с их покупок.",
            modifier = Modifier.padding(5.dp),
            fontFamily = customFontFamily,
            fontSize = 16.sp
        )
    }
}

/**
 * selectedOption uses the SegmentedButton indices. Option 0 compares both currentMon and
 * currentYear, option 1 compares currentYear only.
 */
fun filterPointsStory(
    pointsStory: List<Point>?,
    selectedOption: Int,
    currentMon: Number?,
    currentYear: Number?
): List<Point> {
    // Entries with null or non-positive points are dropped first. For example, points 5, 0, null
    // and 3 leave 5 and 3. A null list, or an option outside 0 to 2 (which yields null), ends as
    // an empty list through orEmpty.
    return pointsStory?.filter { (it.points?.toDouble() ?: 0.0) > 0 }?.let {
        when (selectedOption) {
            // Month and year are matched with equals on the raw values. With option 0 the year is
            // checked too, so only the current month of the current year passes.
            0 -> it.filter { point -> point.mon == currentMon && point.year == currentYear }
            // Option 1 keeps every month of the current year.
            1 -> it.filter { point -> point.year == currentYear }
            // Option 2 keeps every positive entry, whatever its date.
            2 -> it
            else -> null
        }
    }.orEmpty()
}

/**
 * Maps 1 to 12 to lower-case Russian month names for the "За …" prefix; any other number, such as
 * 0 or 13, gives the generic word "месяц".
 */
fun getMonthName(monthNumber: Int): String {
    return when (monthNumber) {
        1 -> "январь"
        2 -> "февраль"
        3 -> "март"
        4 -> "апрель"
        5 -> "май"
        6 -> "июнь"
        7 -> "июль"
        8 -> "август"
        9 -> "сентябрь"
        10 -> "октябрь"
        11 -> "ноябрь"
        12 -> "декабрь"
        else -> "месяц"
    }
}

/**
 * Draws the total on a pink-to-blue gradient and forwards the history button's click to
 * onOpenBottomSheet.
 */
@Composable
fun HeaderBox(pointsSum: Number?,points: List<Point>?, onOpenBottomSheet: () -> Unit){
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(250.dp)
        .background(
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFFD42D5F),
                    Color(0xFF40C4FF)
                )
            )
        )
        , contentAlignment = Alignment.TopStart )
    {
        Column(modifier = Modifier.fillMaxSize().padding(0.dp,20.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "1 балл = 1 ₽",
                textAlign = TextAlign.Center,
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = customFontFamily,
                fontWeight = FontWeight.Light)
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier.padding(10.dp), contentAlignment = Alignment.TopStart ){
                    Text(
                        text = "Сейчас у вас",
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = customFontFamily
                    )
                }

            }
            Box(modifier = Modifier.padding(5.dp), contentAlignment = Alignment.TopStart ){
                Text(
                    text =  "${pointsSum ?: "0"} ƀ",
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = customFontFamily
                )
            }
            Button(
                onClick = onOpenBottomSheet,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(0.1f)
                )) {
                Text(
                    text = "Посмотреть историю\nначисление баллов",
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = customFontFamily
                )
            }
        }
    }
}

/**
 * Derives the heading from the selected period, and fills the table from a state list that a
 * LaunchedEffect recomputes whenever the period index changes.
 */
@Composable
fun HistoryAddBallsTable(pointsSum: Number?,points: List<Point>?,currentYear: Number?, currentMon: Number?) {
    // Стейт выбранного периода фильтра (0 - месяц, 1 - год, 2 - всё время)
    val selectedOptionState = remember { mutableIntStateOf(0) }
    // Стейт для передачи заранее фильтрованного списка
    val filterTableState = remember { mutableStateOf<List<Point>?>(null) }

    // The capped max height gives the nested LazyColumn a finite height constraint inside the
    // parent's verticalScroll, because a same-direction lazy list cannot be measured with
    // unbounded height.
    Column(modifier = Modifier.padding(10.dp).heightIn(max = 10000.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SegmentedButton( onSelected = { index ->
            selectedOptionState.value = index
        })
        // Текст о сумме баллов за период времени + "нет баллов"
        val periodPrefix = if (selectedOptionState.value == 0) "За " + getMonthName(currentMon!!.toInt()) else if (selectedOptionState.value == 1 ) "За " + currentYear + " год" else if ((pointsSum?.toInt() ?: 0) == 0) "" else "За всё время"
        // For "all time" the server's pointsSum is used as is; otherwise the filtered entries are
        // summed as Double, and whole results become Long so 5 + 3 prints "8" rather than "8.0",
        // while 5 + 3.5 stays 8.5.
        val periodSum: Number? = if (selectedOptionState.value == 2) pointsSum else filterPointsStory(points, selectedOptionState.value, currentMon, currentYear)
            .sumOf { it.points?.toDouble() ?: 0.0 }.let { if (it % 1.0 == 0.0) it.toLong() else it }
        // toInt() truncates, so a period total of 0.5 counts as zero and shows "пока нет баллов".
        val sumText = if ((periodSum?.toInt() ?: 0) == 0) {
            "пока нет баллов"
        } else {
            "накоплено $periodSum ƀ"
        }
        // Без префикса периода текст начинается с заглавной буквы
        val periodText = if (periodPrefix.isEmpty() && sumText.isNotEmpty()) {
            // periodPrefix is empty only for "all time" with a zero sum. The line then reads "Пока нет
            // баллов" instead of the lower-case form that follows a period prefix.
            sumText.replaceFirstChar { it.uppercaseChar() }
        } else {
            sumText
        }
        // При переключении значения фильтра, фильтруем заранее
        LaunchedEffect(selectedOptionState.value) {
            val filteredList =  filterPointsStory(points,selectedOptionState.value,currentMon,currentYear)
            filterTableState.value = filteredList
        }
        // The prefix and the text are joined with one space, such as "За 2024 год накоплено 8 ƀ".
        Text(text = "$periodPrefix $periodText", modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = customFontFamily)
        // Передаем уже отфильтрованный в LaunchedEffect список
        LazyColumn() {
            // A null state (before the first filter run) renders no rows.
            items(filterTableState.value ?: emptyList()) { point ->
                PointCard(point) // Отображаем каждый объект Point в списке
            }
        }
    }
}

/**
 * One table row: the purchase date on the left (omitted when buyDate is null) and the points value
 * on the right.
 */
@Composable
fun PointCard(point: Point) {
    Card(
        modifier = Modifier
            .fillMaxWidth().padding(5.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.grayIOS))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            point.buyDate?.let {
                Text(
                    text = it,
                    fontSize = 18.sp,
                    fontFamily = customFontFamily,
                )
            }
            // Rows reach here only through filterPointsStory, so points is positive and never
            // null.
            Text(
                text = "${point.points} ƀ",
                fontSize = 18.sp,
                fontFamily = customFontFamily,
            )
        }
    }
}

/**
 * A static explanation of points, with a button whose click is forwarded to onOpenBottomSheet,
 * which opens the invite sheet.
 */
@Composable
fun InviteFriendCard(onOpenBottomSheet: () -> Unit){
    Card(modifier = Modifier.padding(10.dp), colors = CardDefaults.cardColors(colorResource(R.color.grayIOS))) {
        Column(modifier = Modifier.padding(10.dp,20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = "Что такое баллы", modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = customFontFamily)
            Column(modifier = Modifier.padding(10.dp),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "Если коротко, то 1 балл = 1 ₽. Получить баллы можно за покупки в розничных магазинах и интернет-магазине HealthMart. Баллы копятся и от покупок," +
                        " совершенными вашими друзьями, которых вы пригласили через QR-код.",
                    fontSize = 16.sp, fontFamily = customFontFamily)
                Button(
                    modifier = Modifier.padding(20.dp),
                    onClick = onOpenBottomSheet,
                    colors = ButtonDefaults.buttonColors( Color(0xFFD33A68))
                ) {
                    Text(
                        text = "Пригласи друга",
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = customFontFamily
                    )
                }
                Text(text = "А тратить баллы можно на оплату заказов в интернет-магазине, но не более 90% от суммы заказа.", fontSize = 16.sp, fontFamily = customFontFamily)
            }
        }
    }
}
