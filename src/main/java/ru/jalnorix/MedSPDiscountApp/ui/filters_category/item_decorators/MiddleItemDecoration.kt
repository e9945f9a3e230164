/*
 * Reserves space under every row except the last in getItemOffsets, then paints the divider into
 * that space in onDraw. Both steps go through isMiddle, so the reserved space and the drawn
 * divider stay in step.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters_category.item_decorators

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx

/**
 * Draws the divider between neighbouring rows only, not after the last one, inset by
 * horizontalPaddingDp on both sides. A null divider draws nothing.
 */
class MiddleItemDecoration(
    private val divider: Drawable?,
    private val horizontalPaddingDp: Int,
) : RecyclerView.ItemDecoration() {

    private fun isMiddle(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 4 items, positions 0 to 2 pass and 3 fails; a view with NO_POSITION, such as one
        // being removed, gets no divider.
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null && isMiddle(view, parent)) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft + horizontalPaddingDp.dpToPx()
        val right = parent.width - parent.paddingRight - horizontalPaddingDp.dpToPx()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isMiddle(child, parent)) continue
            // The divider starts below the child's bottom margin, inside the gap that
            // getItemOffsets added.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
