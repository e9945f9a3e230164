/*
 * Click handler that launches the sheet's hide animation in the given scope and clears the
 * visibility flag once that job ends.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetClick(
  private val scope: CoroutineScope,
  private val sheetState: SheetState,
  private val visible: MutableState<Boolean>,
) : () -> Unit {
  public override fun invoke() {
    // invokeOnCompletion fires on any ending, so the flag is cleared even if hiding is cancelled.
    scope.launch(block = { sheetState.hide() }).invokeOnCompletion(handler = {
        visible.value = false
      })
  }
}
