/*
 * Maps a lazy-list index to the selector's content type for that item.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

public class HistoryAddBallsContentType<P>(selector: (P) -> Any?, items: List<P>) : (Int) -> Any? {
  private val selector: (P) -> Any? = selector

  private val items: List<P> = items

  /**
   * An index outside items throws.
   */
  public override fun invoke(index: Int): Any? = selector(items[index])
}
