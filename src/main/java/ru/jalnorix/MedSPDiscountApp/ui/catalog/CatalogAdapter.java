/*
 * Shows shop categories in a RecyclerView: each row loads its picture with Picasso and shows its
 * name, and a tap on the row hands that category to the listener given at construction. The whole
 * list is replaced through setCatalogItems.
 */
package ru.jalnorix.MedSPDiscountApp.ui.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {

  /**
   * Starts empty so getItemCount returns zero before any data arrives.
   */
  private List<ShopCat> catalogItems = new ArrayList<>();
  private OnCatalogItemClickListener listener;

  public CatalogAdapter(OnCatalogItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Keeps the caller's list itself rather than a copy, and redraws every row because no finer
   * change notification is sent.
   */
  void setCatalogItems(List<ShopCat> catalogItems) {
    this.catalogItems = catalogItems;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return catalogItems.size();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Picasso.get().load(catalogItems.get(position).getImage()).into(holder.image);
    holder.name.setText(catalogItems.get(position).getName());
    // The click handler looks up the category at the position bound here when the tap happens.
    holder.view.setOnClickListener(v -> listener.onItemClick(catalogItems.get(position)));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_item, parent, false);
    return new ViewHolder(v);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    private View view;
    private ImageView image;
    private TextView name;

    public ViewHolder(View v) {
      super(v);
      // The catalog_item layout must contain all three ids, or these fields stay null.
      view = (View) v.findViewById(R.id.catalogItemView);
      image = (ImageView) v.findViewById(R.id.catalogItemImage);
      name = (TextView) v.findViewById(R.id.catalogItemText);
    }
  }

  public interface OnCatalogItemClickListener {
    void onItemClick(ShopCat shopCat);
  }
}
