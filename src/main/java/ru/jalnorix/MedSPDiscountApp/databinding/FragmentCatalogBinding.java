/*
 * Binds the fragment_catalog layout's root to typed fields for its main container, an included
 * progress bar, a RecyclerView and a search field. inflate builds the layout and delegates to
 * bind, which looks up the four ids in order. bind throws on the first id it cannot find, so any
 * returned instance has every field set.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout catalogMainView;

  /**
   * This holds the included progress-bar sub-layout wrapped in its own binding, not the raw view.
   */
  @NonNull
  public final OnlineShopProgressBarBinding catalogProgressBar;

  @NonNull
  public final RecyclerView catalogRecycler;

  @NonNull
  public final AppCompatEditText searchView;

  private FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catalogMainView,
      @NonNull OnlineShopProgressBarBinding catalogProgressBar,
      @NonNull RecyclerView catalogRecycler, @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.catalogMainView = catalogMainView;
    this.catalogProgressBar = catalogProgressBar;
    this.catalogRecycler = catalogRecycler;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root, which bind then casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the first of the four views that was
    // absent, for example R.id.catalogRecycler if that is the first missing one.
    missingId: {
      id = R.id.catalogMainView;
      ConstraintLayout catalogMainView = ViewBindings.findChildViewById(rootView, id);
      if (catalogMainView == null) {
        break missingId;
      }

      id = R.id.catalogProgressBar;
      View catalogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (catalogProgressBar == null) {
        break missingId;
      }
      // The progress-bar view is checked for null first, then wrapped; errors inside the
      // sub-layout surface from its own bind.
      OnlineShopProgressBarBinding binding_catalogProgressBar = OnlineShopProgressBarBinding.bind(catalogProgressBar);

      id = R.id.catalogRecycler;
      RecyclerView catalogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catalogRecycler == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, catalogMainView,
          binding_catalogProgressBar, catalogRecycler, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
