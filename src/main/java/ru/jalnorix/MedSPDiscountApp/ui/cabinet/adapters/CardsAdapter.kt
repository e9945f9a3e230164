/*
 * Binds a mixed list of Card and CorpCard objects to item_card rows, styling each row as active,
 * inactive or sign-in-required. setCards swaps in the list and redraws everything.
 * onBindViewHolder checks each item's type, fills its texts, and sets visibility and click
 * handlers; active rows get a gradient from setCardsBackground chosen by position. Taps go to
 * OnCardClickListener, except that tapping an inactive row that is not the first fully visible
 * item scrolls to it instead.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.Card
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CorpCard
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity

/**
 * recyclerView and layoutManager should be the list this adapter is attached to, since
 * inactive-row taps check its first fully visible item and scroll it.
 */
class CardsAdapter(
    private val listener: OnCardClickListener,
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager
) :
    RecyclerView.Adapter<CardsAdapter.ViewHolder>() {
    /**
     * The adapter passes onCardClick a Pair with one side set: (card, null) for a Card, (null,
     * card) for a CorpCard.
     */
    interface OnCardClickListener {
        fun onCardClick(cardData: Pair<Card?, CorpCard?>?)
        /**
         * Called by both the row and its button while MainActivity.isSignedIn() is false.
         */
        fun onCardClickUnsigned()
        fun activateCorpCard()

    }

    /**
     * Items are expected to be Card or CorpCard; any other type is counted in getItemCount but
     * bound with nothing set.
     */
    private var cards: List<Any> = ArrayList()

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val view: ConstraintLayout = itemView.findViewById(R.id.cardConstraintLayout)
        val name: TextView = itemView.findViewById(R.id.cardName)
        val discount: TextView = itemView.findViewById(R.id.discountCard)
        val percent: TextView = itemView.findViewById(R.id.percentCard)
        val activatedDate: TextView = itemView.findViewById(R.id.activatedDateCard)
        val toNext: TextView = itemView.findViewById(R.id.toNextCard)
        val activateButton: AppCompatButton = itemView.findViewById(R.id.activateCardButton)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_card, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Меняем цвет фона карты в зависимости от индекса элемента
     *
     * @param viewHolder ViewHolder для карты
     * @param position   Индекс элемента
     */
    private fun setCardsBackground(viewHolder: ViewHolder, position: Int) {
        // Positions 0 to 4 get two-stop gradients in which each starts with the previous one's end
        // colour, so neighbouring cards blend; position 5 and above get the same colour at both
        // stops, which gives a flat fill.
        val colors: IntArray = when (position) {
            0 -> intArrayOf(
                Color.parseColor("#4CAF50"),
                Color.parseColor("#009688")
            )

            1 -> intArrayOf(
                Color.parseColor("#009688"),
                Color.parseColor("#2196F3")
            )

            2 -> intArrayOf(
                Color.parseColor("#2196F3"),
                Color.parseColor("#3F51B5")
            )

            3 -> intArrayOf(
                Color.parseColor("#3F51B5"),
                Color.parseColor("#673AB7")
            )

            4 -> intArrayOf(
                Color.parseColor("#673AB7"),
                Color.parseColor("#9C27B0")
            )

            else -> intArrayOf(
                Color.parseColor("#4787D2"),
                Color.parseColor("#4787D2")
            )
        }
        // Example: position 1 gives a left-to-right fade from #009688 to #2196F3. Assigning
        // background replaces any gray set earlier on this view.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, colors
        )
        viewHolder.view.background = gradientDrawable
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        // With a single item, the card is stretched to fill the RecyclerView in both directions;
        // with more items, the layout params are left unchanged.
        val counts = itemCount
        if (counts == 1) {
            val layoutParams2 = viewHolder.cardView.layoutParams
            layoutParams2.width = RecyclerView.LayoutParams.MATCH_PARENT
            layoutParams2.height = RecyclerView.LayoutParams.MATCH_PARENT
            viewHolder.cardView.layoutParams = layoutParams2
        }

        /**
         * Работаем с дисконтной картой
         */
        if (cards[position] is Card) {
            val card = cards[position] as Card
            viewHolder.name.text = card.name

            // percent is made visible only when there is discount text; a null or blank discount
            // leaves the view as it was.
            if (!card.discount.isNullOrBlank()) {
                viewHolder.discount.text = card.discount
                viewHolder.percent.visibility = View.VISIBLE
            }
            viewHolder.activatedDate.text = card.activatedDate
            // With no toNext, the activation date moves into the toNext field, and its own field
            // is hidden but keeps its space.
            if (card.toNext.isNullOrBlank()) {
                viewHolder.activatedDate.visibility = View.INVISIBLE
                viewHolder.toNext.text = card.activatedDate
            } else {
                viewHolder.toNext.text = card.toNext
            }

            // When signed out, every Card is a gray row with a get-card button, and the positional
            // gradient below is skipped, so the gray stays.
            if (!MainActivity.isSignedIn()) {
                viewHolder.activatedDate.visibility = View.GONE
                viewHolder.toNext.visibility = View.GONE
                viewHolder.activateButton.visibility = View.VISIBLE
                viewHolder.activateButton.text = "Получить карту"
                viewHolder.view.setOnClickListener { listener.onCardClickUnsigned() }
                viewHolder.activateButton.setOnClickListener { listener.onCardClickUnsigned() }
                viewHolder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.gray
                    )
                )
            } else {
                // Sets visibility explicitly in both cases, because a recycled view may have been
                // left GONE by the signed-out or inactive branch.
                viewHolder.activatedDate.visibility =
                    if (card.toNext.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                viewHolder.toNext.visibility = View.VISIBLE
                viewHolder.activateButton.visibility = View.GONE
                viewHolder.view.setOnClickListener { listener.onCardClick(Pair(card, null)) }
            }
            if (MainActivity.isSignedIn()) {
                setCardsBackground(viewHolder, position)
            }
            // A Card placed right after a CorpCard is drawn as inactive whatever the earlier
            // branches chose, because these settings run last and overwrite the background,
            // visibility and listeners; position > 0 keeps the lookup in range.
            if (position > 0 && cards[position - 1] is CorpCard) {
                viewHolder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.gray
                    )
                )
                viewHolder.activatedDate.visibility = View.GONE
                viewHolder.toNext.visibility = View.GONE
                viewHolder.activateButton.visibility = View.VISIBLE
                viewHolder.activateButton.text = "Сделать активной"
                viewHolder.activateButton.setOnClickListener { listener.activateCorpCard() }
                // position is the index captured at bind time; a tap activates only when this row
                // is the first fully visible item, and otherwise scrolls the row into view.
                viewHolder.view.setOnClickListener {
                    if (position == layoutManager.findFirstCompletelyVisibleItemPosition())
                        listener.activateCorpCard()
                    else
                        recyclerView.smoothScrollToPosition(position)
                }
            }
        }
        if (cards[position] is CorpCard) {
            val card = cards[position] as CorpCard
            viewHolder.name.text = card.name
            if (!card.discount.isNullOrBlank()) {
                viewHolder.discount.text = card.discount
                viewHolder.percent.visibility = View.VISIBLE
            }

            viewHolder.activatedDate.text = card.activatedDate
            viewHolder.toNext.text = card.toNext

            // Only an explicit false marks the corporate card inactive; any other value takes the
            // active branch with the gradient and onCardClick(Pair(null, card)).
            if (card.use == false) {
                viewHolder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.gray
                    )
                )
                viewHolder.activatedDate.visibility = View.GONE
                viewHolder.toNext.visibility = View.GONE
                viewHolder.activateButton.visibility = View.VISIBLE
                viewHolder.activateButton.text = "Сделать активной"
                viewHolder.activateButton.setOnClickListener { listener.activateCorpCard() }
                // Same tap rule as an inactive Card row.
                viewHolder.view.setOnClickListener {
                    if (position == layoutManager.findFirstCompletelyVisibleItemPosition())
                        listener.activateCorpCard()
                    else
                        recyclerView.smoothScrollToPosition(position)
                }
            } else {
                viewHolder.activatedDate.visibility = View.VISIBLE
                viewHolder.toNext.visibility = View.VISIBLE
                viewHolder.activateButton.visibility = View.GONE
                viewHolder.view.setOnClickListener { listener.onCardClick(Pair(null, card)) }
                // The gradient is set last, so it replaces any gray left on a recycled view.
                setCardsBackground(viewHolder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Stores the given list and rebinds every row through notifyDataSetChanged, with no per-item
     * animations; a change in sign-in state shows only after a rebind such as this one.
     */
    fun setCards(cards: List<Any>) {
        this.cards = cards
        notifyDataSetChanged()
    }


}
