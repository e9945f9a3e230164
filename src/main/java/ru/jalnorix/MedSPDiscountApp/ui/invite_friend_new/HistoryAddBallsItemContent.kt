/*
 * Composable lazy-list item body that looks up the Point at the given index and draws it with
 * PointCard.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.Point

public class HistoryAddBallsItemContent(
  private val points: List<Point>,
) {
  @Composable
  public operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    PointCard(points[index])
  }
}
