/*
 * Renders a cart in a RecyclerView as swipeable item rows followed by a single summary row with
 * the count and totals. setCart supplies the data and redraws everything, while getItemCount and
 * getItemViewType together put the summary at the last position. Binding an item row fills in
 * product details, prices and stock, and wires the swipe panel: edit toggles it, change opens a
 * quantity dialog and delete removes the row, with the last two forwarding to ShopListener. One
 * ViewBinderHelper shared by all rows keeps their swipe state.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.squareup.picasso.Picasso;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Cart;
import ru.jalnorix.MedSPDiscountApp.dto.CartItem;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.network.YandexMetricaManager;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position but the last is an item row, and the last is the summary row.
     */
    private static final int ITEM_TYPE = 0;
    private static final int RESULT_TYPE = 1;
    /**
     * Remembers each swipe row's open or closed state under a string key (here the row position),
     * so recycled holders come back in the right state.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private ShopListener listener;
    /**
     * This is null whenever there is nothing to show, which makes getItemCount return 0.
     */
    private Cart cart;
    private Context context;

    public ShopAdapter(Context context, ShopListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Null gives "0" with no decimals. Otherwise the string is parsed as a double and printed with
     * grouping and two decimals, so "1234.5" becomes "1,234.50", with the separators taken from
     * the default locale. A non-numeric string throws NumberFormatException out of the bind.
     */
    private String formatPrice(String price) {
        String priceString = "0";
        if (price != null) {
            double doublePrice = Double.parseDouble(price);
            priceString = String.format("%,.2f", doublePrice);
        }
        return priceString;
    }

    // One extra row at the end holds the cart summary
    @Override
    public int getItemCount() {
        // For example, 3 cart items give 4 rows, with positions 0–2 as items and 3 as the summary,
        // while a null cart gives no rows at all, summary included.
        return cart != null ? cart.getCartItems().size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The count is read on every call, so the summary stays on the final position after items
        // are removed and the list is redrawn.
        return position != getItemCount() - 1 ? ITEM_TYPE : RESULT_TYPE;
    }

    /**
     * Sends a begin-checkout ecommerce event with the source label and the current cart items. Any
     * exception, including one from a null cart, is printed and swallowed here.
     */
    void reportBeginCheckout(String source) {

        try {
            YandexMetricaManager.Companion.getInstance(context).ecommerceBeginCheckoutEvent(source

                    , cart.getCartItems()
                    , context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setCart(Cart cart) {
        // An empty cart is stored as null so the summary row is hidden too. The argument itself
        // must be non-null because its item list is read.
        this.cart = cart.getCartItems().isEmpty() ? null : cart;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Summary and item rows use separate layouts and holder classes, and onBindViewHolder
        // casts the holder by the same view type.
        if (viewType == RESULT_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_result, parent, false);
            return new ShopResultVh(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item, parent, false);
        return new ShopItemVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == RESULT_TYPE) {
            ShopResultVh vh = (ShopResultVh) holder;
            vh.count.setText(cart.getCount());

            vh.sum.setText(formatPrice(cart.getSum())
                    + " ₽");

            vh.sumDiscount.setText(formatPrice(cart.getDiscount())
                    + " ₽");

            vh.discount.setText(formatPrice(cart.getSumDiscount())
                    + " ₽");
        } else if (viewType == ITEM_TYPE) {
            ShopItemVh vh = (ShopItemVh) holder;
            // Item rows index the cart list directly by adapter position, which works because the
            // summary row comes after every item.
            CartItem cartItem = cart.getCartItems().get(position);
            Item item = cartItem.getShopItem();
            // Without a product there is nothing to show, so the case is logged and the row's
            // fields are not set.
            if (item == null) {
                Log.e("cartItemIsNull", cartItem.toString());
                return;
            }

            String image = item.getImage();
            // A failing image request is logged so that the row's text still gets bound.
            try {
                Picasso.get()
                        .load(image)
                        .into(vh.image);
            } catch (Exception e) {
                Log.e("image_load_picasso", e.toString());
            }
            vh.name.setText(item.getName());
            vh.brandName.setText(item.getBrandName());
            vh.article.setText("Артикул: " + cartItem.getArt());
            // The size, material and colour lines are hidden with GONE when absent so they take no
            // space, and their text is set only when present.
            boolean haveSize = cartItem.getSize() != null && !cartItem.getSize().isEmpty();
            vh.size.setVisibility(haveSize ? View.VISIBLE : View.GONE);
            if (haveSize) vh.size.setText("Размер: " + cartItem.getSize());
            boolean haveCloth = item.getClothName() != null && !item.getClothName().isEmpty();
            vh.cloth.setVisibility(haveCloth ? View.VISIBLE : View.GONE);
            if (haveCloth) vh.cloth.setText("Материал: " + item.getClothDescription());
            boolean haveColor = item.getColorName() != null && !item.getColorName().isEmpty();
            vh.color.setVisibility(haveColor ? View.VISIBLE : View.GONE);
            if (haveColor) vh.color.setText("Цвет: " + item.getColorName());
            vh.count.setText("В корзине " + cartItem.getItemCount() + " шт.");
            // A discount counts only when the value is non-null, non-empty and not exactly "0".
            // Only then are the struck-through old price and the discount line shown.
            boolean isDiscount = cartItem.getSumDiscount() != null && !cartItem.getSumDiscount().equals("0") && !cartItem.getSumDiscount().isEmpty();
            vh.oldPrice.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
            vh.sumDiscount.setVisibility(isDiscount ? View.VISIBLE : View.GONE);

            String countInStock = "0";

            if (isDiscount) {
                SpannableString spannableString = new SpannableString(formatPrice(cartItem.getPrice())
                        + " ₽");
                // The strikethrough covers the whole formatted price, including the currency sign.
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.oldPrice.setText(spannableString);

                vh.sumDiscount.setText("Скидка: " + formatPrice(cartItem.getSumDiscount())
                        + " ₽");
            }
            if (cartItem.getCountInStock() != null) {

                // Stock above 50 is capped in the label: "120" shows "50+" and "7" shows "7",
                // while a null count keeps "0". A non-integer value throws NumberFormatException.
                countInStock = Integer.parseInt(cartItem.getCountInStock()) > 50
                        ? "50+"
                        : cartItem.getCountInStock();
            }

            vh.countInStock.setText("На складе: " + countInStock);

            vh.newPrice.setText(formatPrice(cartItem.getDiscountPrice())
                    + " ₽");
            // The edit icon opens or closes the swipe panel with animation, so no swipe gesture is
            // needed.
            vh.edit.setOnClickListener(view -> {
                if (vh.view.isClosed()) {
                    vh.view.open(true);
                } else {
                    vh.view.close(true);
                }
            });
            // Binding by the position key lets the helper restore this row's swipe state, and
            // openOnlyOne closes any other open row when this one opens.
            viewBinderHelper.bind(vh.view, String.valueOf(position));
            viewBinderHelper.setOpenOnlyOne(true);
            vh.change.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Изменить количество");

                final EditText input = new EditText(context);
                // Number input gives a digit keyboard. An empty entry just closes the panel
                // without notifying the listener.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                builder.setView(input);

                builder.setPositiveButton("Сохранить", (dialog, which) -> {
                    String itemCount = input.getText().toString();
                    if (!itemCount.isEmpty()) {
                        listener.onItemSumChangeListener(cartItem, itemCount);
                        // The label is updated here right away instead of waiting for new cart
                        // data.
                        vh.count.setText("В корзине " + itemCount + " шт.");
                    }
                    viewBinderHelper.closeLayout(String.valueOf(position));
                    dialog.cancel();
                });
                builder.setNegativeButton("Отмена", (dialog, which) -> {
                    dialog.cancel();
                    viewBinderHelper.closeLayout(String.valueOf(position));
                });


                builder.show();
            });
            // Notifies the listener and closes the panel. It then drops the entry at this position
            // from the cart's item list and redraws every row, so positions and the summary are
            // recomputed.
            vh.delete.setOnClickListener(view -> {
                listener.onItemDeleteListener(cartItem);
                viewBinderHelper.closeLayout(String.valueOf(position));

                cart.getCartItems().remove(position);
                notifyDataSetChanged();
            });
            // Runs after a short delay so mainLayout has been laid out and reports its real
            // height, which the action panel then copies to match the row.
            vh.mainLayout.postDelayed(() -> {
                ViewGroup.LayoutParams params = vh.secondaryLayout.getLayoutParams();
                params.height = vh.mainLayout.getHeight();
                vh.secondaryLayout.setLayoutParams(params);

            }, 100);
        }
    }

    /**
     * Callbacks for edits made in item rows. The string passed to onItemSumChangeListener is the
     * text typed in the quantity dialog.
     */
    public interface ShopListener {
        void onItemDeleteListener(CartItem item);

        void onItemSumChangeListener(CartItem item, String sum);
    }

    class ShopResultVh extends RecyclerView.ViewHolder {
        private TextView count;
        private TextView sum;
        private TextView sumDiscount;
        private TextView discount;

        public ShopResultVh(View view) {
            super(view);
            count = view.findViewById(R.id.shopResultCountState);
            sum = view.findViewById(R.id.shopResultSumState);
            sumDiscount = view.findViewById(R.id.shopResultSumDiscountState);
            discount = view.findViewById(R.id.shopResultDiscountState);
        }
    }

    /**
     * Views of one item row: view is the swipe container whose state viewBinderHelper tracks, and
     * secondaryLayout is sized to match mainLayout during bind.
     */
    class ShopItemVh extends RecyclerView.ViewHolder {
        private SwipeRevealLayout view;
        private ConstraintLayout mainLayout;
        private LinearLayout secondaryLayout;
        private TextView change;
        private TextView delete;
        private ImageView image;
        private TextView name;
        private TextView article;
        private TextView size;
        private TextView cloth;
        private TextView color;
        private TextView count;
        private TextView oldPrice;
        private TextView newPrice;
        private TextView sumDiscount;
        private ImageView edit;
        private TextView brandName;
        private TextView countInStock;

        public ShopItemVh(View view) {
            super(view);

            this.view = view.findViewById(R.id.shopItemMainView);
            mainLayout = view.findViewById(R.id.shopItemView);
            secondaryLayout = view.findViewById(R.id.secondary_layout);
            change = view.findViewById(R.id.shopItemChange);
            delete = view.findViewById(R.id.shopItemDelete);
            image = view.findViewById(R.id.shopItemImage);
            name = view.findViewById(R.id.shopItemName);
            article = view.findViewById(R.id.shopItemArticle);
            size = view.findViewById(R.id.shopItemSize);
            cloth = view.findViewById(R.id.shopItemCloth);
            color = view.findViewById(R.id.shopItemColor);
            count = view.findViewById(R.id.shopItemCount);
            oldPrice = view.findViewById(R.id.shopItemOldPrice);
            newPrice = view.findViewById(R.id.shopItemNewPrice);
            sumDiscount = view.findViewById(R.id.shopItemSumDiscount);
            edit = view.findViewById(R.id.shopItemEdit);
            brandName = view.findViewById(R.id.brandName);
            countInStock = view.findViewById(R.id.countInStock);
        }
    }
}
