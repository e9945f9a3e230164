/*
 * Tells RecyclerView's DiffUtil how two snapshots of push log entries differ, so only changed rows
 * are redrawn. Entries are matched by send date, and a matched pair counts as unchanged only when
 * subject, read flag, message, user id, date and time all agree.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem

class NotificationsDiffUtilCallback(
    var oldList: List<PushLogsResItem>,
    var newList: List<PushLogsResItem>,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If an entry's sendDate changes, DiffUtil sees a removal plus an insertion rather than an
        // in-place update.
        return oldList[oldItemPosition].sendDate == newList[newItemPosition].sendDate
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A pair whose only difference is the read flag still fails this check, so marking a
        // notification read redraws its row.
        return oldList.getOrNull(oldItemPosition)?.subject == newList.getOrNull(newItemPosition)?.subject
                && oldList.getOrNull(oldItemPosition)?.read == newList.getOrNull(newItemPosition)?.read
                && oldList.getOrNull(oldItemPosition)?.message == newList.getOrNull(newItemPosition)?.message
                && oldList.getOrNull(oldItemPosition)?.userId == newList.getOrNull(newItemPosition)?.userId
                && oldList.getOrNull(oldItemPosition)?.onlyDate == newList.getOrNull(newItemPosition)?.onlyDate
                && oldList.getOrNull(oldItemPosition)?.time == newList.getOrNull(newItemPosition)?.time
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
