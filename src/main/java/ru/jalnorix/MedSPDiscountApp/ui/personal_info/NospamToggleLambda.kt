/*
 * Handles the nospam checkbox. It clears keyboard focus, updates the checkbox state, reports a
 * user copy with the new flag to the parent, then stores the flag on the held user.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda
import ru.jalnorix.MedSPDiscountApp.dto.user.UserRes

internal class NospamToggleLambda(
    private val focusManager: FocusManager,
    private val onUserChange: (UserRes) -> Unit,
    private val nospamState: MutableState<Boolean>,
    private val userState: MutableState<UserRes>,
) : Lambda<Unit>(1),
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        (focusManager).clearFocus()
        nospamState.value = checked
        // The flag is kept as text, either "true" or "false".
        onUserChange(userState.value.copy(nospam = checked.toString()))
        userState.value.nospam = checked.toString()
    }
}
