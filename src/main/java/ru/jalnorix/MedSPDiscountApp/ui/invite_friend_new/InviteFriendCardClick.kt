/*
 * Click handler that forwards each invocation to the wrapped onClick callback.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

internal class InviteFriendCardClick(
  private val onClick: () -> Unit,
) : () -> Unit {
  public override fun invoke() {
    onClick()
  }
}
