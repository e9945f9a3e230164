/*
 * Builds a Compose form for viewing and editing one user record: text fields, a birth-date picker
 * dialog, a sex dropdown, a mailing switch and an account-removal entry.
 * PersonalInfoScreenWithData draws nothing until data arrives, then passes the UserRes to
 * UserDataForm and sends each change to presenter.saveUserData. UserDataForm writes each edited
 * field into its remembered record and passes the whole object up. Each field composable keeps its
 * own remembered copy of its value and reports back through a callback: text fields on focus
 * change, the picker on OK, the dropdown on item click.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.launch

import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.UserDataRes
import ru.jalnorix.MedSPDiscountApp.dto.user.UserRes

@Composable
fun CustomField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The text is seeded from value only once, because remember has no key, so a later value
    // argument does not replace what is shown while this field stays in composition.
    val state = remember { mutableStateOf(value) }
    // Set on the first keystroke and never set back to false here, so after one edit every later
    // focus change reports the current text again.
    val changedState = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Edits reach the caller only through onFocusChanged, not per keystroke. Focus may be lost by
    // Done on the keyboard, by a tap elsewhere, or by the clearFocus calls in the date picker and
    // the switch handler. On each of these the whole text is passed to onValueChange once the
    // field has been edited.
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 2.dp)
            .focusable()
            .onFocusChanged { focusState ->
                if(changedState.value) {
                    // Поле редактировалось — отдаём текущее значение наверх
                    onValueChange(state.value)
                }
                else
                    changedState.value = false
            }
    // Done only clears focus, which fires the focus callback above, so pressing Done is what
    // commits an edit.
    val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    val keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = keyboardType,
        imeAction = ImeAction.Done,

    )

    // onValueChange here only updates local state and the edited flag; the caller's callback is
    // reached through the modifier's focus handler.
    OutlinedTextField(
        value = state.value,
        onValueChange = {
            state.value = it
            changedState.value = true
        },
        modifier = modifier,
        readOnly = readOnly,
        textStyle = TextStyle.Default.copy(fontSize = 16.sp),
        label = { Text(label, fontSize = 14.sp) },
        isError = false,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1
    )

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerWithDialog(
    date: LocalDate?,
    dateFormatter: (LocalDate) -> String,
    enabled: Boolean = true,
    onChange: (LocalDate) -> Unit
) {

    val openDialog = remember { mutableStateOf(false) }
    // Seeded once from date, so it only changes again when the user confirms a date with OK.
    val shownText = remember { mutableStateOf(if (date != null) dateFormatter(date) else "") }
    // The picker state takes epoch milliseconds. The date is taken at UTC midnight, so 2000-01-01
    // gives 946684800 seconds, then scaled by TimeConstants.SECOND_IN_MILLIS. A null date leaves
    // the picker with no selection.
    val initialDate = if (date != null) {
        date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
            .times(TimeConstants.SECOND_IN_MILLIS)
    } else {
        null
    }
    val state = rememberDatePickerState(initialSelectedDateMillis = initialDate)

    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp, vertical = 2.dp)

    Box {
        // Read-only, so the text only changes when a date is confirmed in the dialog.
        OutlinedTextField(
            value = shownText.value,
            onValueChange = { shownText.value = it },
            modifier = modifier,
            enabled = enabled,
            readOnly = true,
            textStyle = TextStyle.Default.copy(fontSize = 16.sp),
            label = { Text("Дата рождения") },
            trailingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
        )

        // Прозрачный clickable слой поверх текстового поля
        Box(
            modifier = Modifier
                .clickable(enabled = enabled) { openDialog.value = true }
                .matchParentSize()
        )
    }

    // The dialog is composed only while openDialog is true. Closing it in any way removes it from
    // composition.
    if (openDialog.value) {
        // Keeps OK disabled until the picker has a selection, so the confirm handler's null branch
        // is only a guard.
        val pickerConfirmEnabled = remember{derivedStateOf{state.selectedDateMillis!= null}}
        val focusManager = LocalFocusManager.current
        // Runs while the dialog is shown. Clearing focus makes any focused CustomField push its
        // pending edit up before a date is picked.
        focusManager.clearFocus()

        // A back press or outside tap only closes the dialog. onChange is not called, so the
        // caller's date stays as it was.
        DatePickerDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            confirmButton = {
                 TextButton(
                    onClick = {
                        openDialog.value = false
                        state.selectedDateMillis?.let { millis ->
                            val selected = Instant.ofEpochMilli(millis)
                                .atZone(ZoneOffset.UTC)
                                .toLocalDate()
                            // Shown through dateFormatter, as the date the form opened with.
                            shownText.value = dateFormatter(selected)
                            // The millis are read back at UTC, the same zone used to build
                            // initialDate, so a date opened and confirmed unchanged round-trips to
                            // the same LocalDate.
                            onChange(selected)
                        }
                    },
                    enabled = enabled && pickerConfirmEnabled.value
                ) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { openDialog.value = false }
                ) {
                    Text("Отмена")
                }
            },
        ) {
            DatePicker(state = state)
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownMenuBox(value: String, label: String, onValueChange: (String) -> Unit) {
    // Controls whether the menu is shown. onExpandedChange flips it on each anchor tap, and a
    // dismiss or an item pick closes it.
    val expanded = remember { mutableStateOf(false) }
    // Seeded once from value, like the other fields; later it changes only when a menu item is
    // picked.
    val selectedText = remember { mutableStateOf(value) }

    // A fixed list: the stored sex value can only be set to one of these three strings through
    // this menu.
    val options = arrayOf("Мужской","Женский","Нет")

    Box(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
    ) {
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = {
                expanded.value = !expanded.value
            }
        ) {
            // Read-only, so onValueChange here receives no typing. The caller only hears of a
            // change through the menu item click below.
            OutlinedTextField(
                value = selectedText.value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
                readOnly = true,
                textStyle = TextStyle.Default.copy(fontSize = 16.sp),
                label = { Text(text = label) },
                trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
            )
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // A click stores the item for display, closes the menu and passes the item string
                // to the caller.
                options.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(text = item) },
                        onClick = {
                            selectedText.value = item
                            expanded.value = false
                            onValueChange(item)
                        }
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalInfoScreenWithData(userData: UserDataRes?, presenter: PersonalInfoPresenter) {

    // A null userData composes nothing, so the form first appears when the data arrives.
    if (userData != null) {

        /**Код с BottomSheet**/
        val showBottomSheet = remember { mutableStateOf(false) }
        val skipPartiallyExpanded = true
        // Used as dp for the sheet's fixed height.
        val bottomSheetHeight =  870
        // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open
        // stop.
        val bottomSheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
        val scope = rememberCoroutineScope()

        if (showBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = {
                    showBottomSheet.value = false
                },
                modifier = Modifier
                    .wrapContentSize()
                    .height(bottomSheetHeight.dp),
                sheetState = bottomSheetState,
                containerColor   = Color.White,
            ) {
                // Gets two callbacks in order: one closes the sheet, the other calls
                // presenter.deleteUser.
                BottomSheetContent(
                    {
                        // hide() runs the close animation in the coroutine; the flag is cleared
                        // only once the sheet is no longer visible, which removes ModalBottomSheet
                        // from composition.
                        scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                            if (!bottomSheetState.isVisible) {
                                showBottomSheet.value = false
                            }
                        }
                    },
                    { presenter.deleteUser() },
                )
            }
        }

        val state = rememberScrollState()

        Column(
            modifier = Modifier
                .verticalScroll(state)
                .fillMaxSize()
                .background(colorResource(R.color.color_background))
        ) {


            // Each change arrives as the full UserRes and is saved through presenter.saveUserData.
            // The removal button toggles showBottomSheet.
            UserDataForm(
                userData = userData.res,
                onValueChange = { presenter.saveUserData(it) },
                onOpenBottomSheet = {showBottomSheet.value = !showBottomSheet.value}
            )
        }
    }


}

@Composable
fun UserDataForm(userData: UserRes, onValueChange: (UserRes) -> Unit, onOpenBottomSheet: () -> Unit ) {

    // Holds the original UserRes instance. The callbacks assign its fields directly and do not
    // replace the state value, so each save passes the same object with all edits so far.
    val state = remember{mutableStateOf(userData)}
    val focusManager = LocalFocusManager.current
    Column(

    ) {
        Card(
            modifier = Modifier.padding(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            // The phone field is read-only and its callback does nothing, so the phone is never
            // changed from this form.
            CustomField(state.value.tel ?: "","Мобильный телефон",{},true, KeyboardType.Phone)
            CustomField(state.value.email ?: "","Email",{
                state.value.email = it
                onValueChange(state.value)
            }, keyboardType = KeyboardType.Email)
            CustomField(state.value.lastname ?: "","Фамилия",{
                state.value.lastname = it
                onValueChange(state.value)
            })
            CustomField(state.value.firstname ?: "","Имя",{
                state.value.firstname = it
                onValueChange(state.value)
            })
            CustomField(state.value.patronim ?: "","Отчество",{
                state.value.patronim = it
                onValueChange(state.value)
            })
            // A missing date becomes an empty string, which splits into one part and gives a null
            // birthDate.
            val date = state.value.dateOfBirth ?: ""
            // Дата рождения хранится в виде dd.MM.yyyy
            val dateParts = date.split(".")
            // Needs exactly three dot-separated parts in day, month, year order: "05.03.1990"
            // gives LocalDate.of(1990, 3, 5). Any other count leaves the picker empty.
            val birthDate = if (dateParts.size == 3) {
                LocalDate.of(dateParts[2].toInt(),dateParts[1].toInt(),dateParts[0].toInt())
            } else {
                null
            }
            // Uses the same pattern for display and for storage, so a confirmed date is written
            // back in the dd.MM.yyyy form that the parsing above reads.
            DatePickerWithDialog(date = birthDate, dateFormatter = { it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) },
                                true, onChange = {
                                    state.value.dateOfBirth = it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                                    onValueChange(state.value)
                                })
            // An empty or missing sex shows an empty field until one of the dropdown options is
            // picked.
            DropdownMenuBox(state.value.sex ?: "","Пол",{
                state.value.sex = it
                onValueChange(state.value)
            })
            CustomField(state.value.city ?: "","Город",{
                state.value.city = it
                onValueChange(state.value)
            })

            Spacer(modifier = Modifier.fillMaxWidth().padding(5.dp))
        }

        Card(
            modifier = Modifier.padding(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            // The switch is on only when nospam is exactly "1"; any other value, null included,
            // shows it off.
            val isChecked = remember { mutableStateOf(state.value.nospam == "1") }
            Row(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    text = "Присылать информацию об акциях",
                    fontSize = 18.sp,
                )
                // A toggle writes "1" or "0" into nospam, saves the whole record, then clears
                // focus so a text field with a pending edit also reports it.
                Switch(
                    checked = isChecked.value ,
                    onCheckedChange = { checked ->
                        isChecked.value = checked
                        state.value.nospam = if (checked) "1" else "0"
                        onValueChange(state.value)
                        focusManager.clearFocus()
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }

        Card(
            modifier = Modifier.padding(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Если вы хотите полностью удалить свой аккаунт, то нажмите кнопку ниже",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 10.dp),
                    fontSize = 18.sp
                )
                // Opens the bottom sheet through onOpenBottomSheet. Since the caller toggles its
                // flag, a second call would close it.
                TextButton(
                    onClick = onOpenBottomSheet
                ) {
                    Text("Удалить аккаунт")
                }
            }

        }
    }
}
