package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

// Default content type: every item gets null.
public object HistoryAddBallsNullContentType : (Any?) -> Nothing? {
  /**
   * The Nothing? return type means the result can only ever be null.
   */
  override fun invoke(item: Any?): Nothing? = null
}
