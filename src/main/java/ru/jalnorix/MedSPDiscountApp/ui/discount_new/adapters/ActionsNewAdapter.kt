/*
 * Shows promotions as rows in a RecyclerView, each with its own gradient, and passes taps to a
 * listener. setActions swaps the backing list and asks for every row to be bound again.
 * onCreateViewHolder inflates item_action, and ViewHolder looks up its four views once.
 * onBindViewHolder fills the name and discount, chooses a click handler from the sign-in state at
 * that moment, and then calls setActionBackground, which picks a gradient from the row's position
 * alone.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.action.Action
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.Card
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CorpCard
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity

class ActionsNewAdapter(private val listener: OnActionItemClickListener) :
    RecyclerView.Adapter<ActionsNewAdapter.ViewHolder>() {
    /**
     * Typed as List<*>, so a list of any element type is accepted, but only Action elements are
     * drawn. The starting empty list makes getItemCount return 0 until setActions is called.
     */
    private var actions: List<*> = mutableListOf<Action>()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Elements of any other type are skipped, and nothing in their row is set.
        if (actions[position] is Action) {
            val data = actions[position] as Action

            holder.name.text = data.desc1

            // The discount text and the percent label are only shown when totalDiscount is non-null.
            if (data.totalDiscount != null) {
                holder.discount.text = data.totalDiscount
                holder.percent.visibility = View.VISIBLE
            } else {
                // The text is cleared and the label is removed from the layout so that a recycled
                // row does not keep an earlier item's discount.
                holder.discount.text = ""
                holder.percent.visibility = View.GONE
            }

            val view = holder.view
            // Sign-in is checked at bind time, so a row keeps its handler until it is bound again,
            // for example after setActions. Signed-in taps pass the bound Action, while other taps
            // call onItemClickUnsigned with no data.
            if (MainActivity.isSignedIn()) {
                view.setOnClickListener {
                    listener.onItemClick(data)
                }
            } else {
                view.setOnClickListener {
                    listener.onItemClickUnsigned()
                }
            }

            // The background depends only on the row's position, not on what the Action holds.
            setActionBackground(holder, position, data)

        }

    }

    /**
     * Builds a new two-color, left-to-right gradient on every call and sets it as the row frame's
     * background. Positions 0 to 12 each have their own color pair, and every later position
     * shares one fallback.
     */
    private fun setActionBackground(
        holder: ViewHolder,
        position: Int,
        data: Action,
    ) {
        val gradientDrawable =
            when (position) {
                // Each pair for positions 0 to 10 starts on the color the previous pair ends on,
                // and position 10 ends on the color position 0 starts with. For example, position
                // 0 ends at #D8509F and position 1 begins there, so neighbouring rows join.
                0 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#D32D5E"),
                            Color.parseColor("#D8509F")
                        ),
                    )
                }

                1 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#D8509F"),
                            Color.parseColor("#FF5733")
                        )
                    )
                }

                2 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#FF5733"),
                            Color.parseColor("#FF8C42")
                        )
                    )
                }

                3 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#FF8C42"),
                            Color.parseColor("#FFC300")
                        )
                    )
                }

                4 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#FFC300"),
                            Color.parseColor("#4CAF50")
                        )
                    )
                }

                5 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#4CAF50"),
                            Color.parseColor("#009688")
                        )
                    )
                }

                6 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#009688"),
                            Color.parseColor("#2196F3")
                        )
                    )
                }

                7 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#2196F3"),
                            Color.parseColor("#3F51B5")
                        )
                    )
                }

                8 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#3F51B5"),
                            Color.parseColor("#673AB7")
                        )
                    )
                }

                9 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#673AB7"),
                            Color.parseColor("#9C27B0")
                        )
                    )
                }

                10 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#9C27B0"),
                            Color.parseColor("#D32D5E")
                        )
                    )
                }

                // Positions 11 and 12 chain to each other in the same way, but they do not
                // continue from position 10's end color.
                11 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#FFA07A"),
                            Color.parseColor("#FA8072")
                        )
                    )
                }

                12 -> {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#FA8072"),
                            Color.parseColor("#E9967A")
                        )
                    )
                }

                else -> {
                    // Both stops are the same color, so the 14th row (position 13) and every row
                    // after it gets a flat fill.
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor("#4787D2"),
                            Color.parseColor("#4787D2")
                        )
                    )
                }
            }

        // Replacing the background on every bind means a recycled row never keeps the gradient of
        // the position it held before.
        holder.view.background = gradientDrawable
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so the layout root's params are resolved.
        return ViewHolder(inflater.inflate(R.layout.item_action, parent, false))
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    /**
     * The list is stored by reference, so later changes made by the caller show up only after this
     * is called again. notifyDataSetChanged rebinds every row, which also refreshes click handlers
     * after the sign-in state changes.
     */
    fun setActions(actions: List<*>) {
        this.actions = actions
        notifyDataSetChanged()
    }

    /**
     * Looks up the views once, when the row is created, so binding does not search the layout each
     * time. Each id must exist in item_action, or the non-null properties fail when the holder is
     * built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: ConstraintLayout = itemView.findViewById(R.id.actionFrame)

        val name: TextView = itemView.findViewById(R.id.actionName)

        val discount: TextView = itemView.findViewById(R.id.actionDiscount)

        val percent: TextView = itemView.findViewById(R.id.percent)
    }

    /**
     * onItemClick receives the bound Action, which is never null when called here.
     * onItemClickUnsigned is used when MainActivity.isSignedIn() returned false at bind time.
     */
    interface OnActionItemClickListener {
        fun onItemClick(action: Action?)

        fun onItemClickUnsigned()

        fun onCardClick(cardData: Pair<Card?, CorpCard?>?)

        fun onCardClickUnsigned()
    }

}
