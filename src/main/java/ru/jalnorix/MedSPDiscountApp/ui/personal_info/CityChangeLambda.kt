/*
 * Reports a city edit to the parent as a copy of the held user with the new city, then sets that
 * city on the held user.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import ru.jalnorix.MedSPDiscountApp.dto.user.UserRes

internal class CityChangeLambda(
    private val onUserChange: (UserRes) -> Unit,
    private val userState: MutableState<UserRes>,
) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(newValue: String) {
        onUserChange(userState.value.copy(city = newValue))
        userState.value.city = newValue
    }
}
