/*
 * Reports a picked birth date to the parent as a user copy, then stores the same date text on the
 * held user.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import ru.jalnorix.MedSPDiscountApp.dto.user.UserRes

internal class DateOfBirthChangeLambda(
    private val onUserChange: (UserRes) -> Unit,
    private val userState: MutableState<UserRes>,
) : Lambda<Unit>(1),
    (LocalDate?) -> Unit {
    override fun invoke(newValue: LocalDate?) {
        // toString gives the ISO-8601 yyyy-MM-dd form, and a null date becomes the text "null".
        onUserChange(userState.value.copy(dateOfBirth = newValue.toString()))
        userState.value.dateOfBirth = newValue.toString()
    }
}
