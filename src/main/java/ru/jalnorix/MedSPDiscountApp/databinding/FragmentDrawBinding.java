/*
 * Binds the views of the fragment_draw layout to typed final fields under a CoordinatorLayout
 * root, including an included progress-bar layout wrapped in its own OnlineShopProgressBarBinding.
 * Both inflate methods finish in bind, so both routes run the same checks. bind resolves the
 * children in a fixed order, leaves the block at the first missing id and throws a
 * NullPointerException naming it. Only when all are present does it call the private constructor.
 * No field can be reassigned after construction, so a binding stays tied to the views found at
 * bind time.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentDrawBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView authenticationView;

  @NonNull
  public final MaterialButton btnRepeat;

  @NonNull
  public final CardView cardDraw;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Nested binding for the included progress-bar layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final OnlineShopProgressBarBinding itemProgressBar;

  @NonNull
  public final ImageView ivPresentLeft;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBeforeDrawDays;

  @NonNull
  public final TextView tvBeforeDrawTime;

  @NonNull
  public final TextView tvCardBeforeDrawTitle;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the NonNull markers
   * hold for each stored field.
   */
  private FragmentDrawBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView authenticationView, @NonNull MaterialButton btnRepeat,
      @NonNull CardView cardDraw, @NonNull LinearLayout errorContainer,
      @NonNull OnlineShopProgressBarBinding itemProgressBar, @NonNull ImageView ivPresentLeft,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBeforeDrawDays, @NonNull TextView tvBeforeDrawTime,
      @NonNull TextView tvCardBeforeDrawTitle, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.authenticationView = authenticationView;
    this.btnRepeat = btnRepeat;
    this.cardDraw = cardDraw;
    this.errorContainer = errorContainer;
    this.itemProgressBar = itemProgressBar;
    this.ivPresentLeft = ivPresentLeft;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvBeforeDrawDays = tvBeforeDrawDays;
    this.tvBeforeDrawTime = tvBeforeDrawTime;
    this.tvCardBeforeDrawTitle = tvCardBeforeDrawTitle;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching; the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; attaching is then done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If btnRepeat is absent, id still holds R.id.btnRepeat at the break, so the later lookups are
    // skipped and the message names btnRepeat even if other views are missing too.
    missingId: {
      id = R.id.authentication_view;
      CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationView == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      MaterialButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.cardDraw;
      CardView cardDraw = ViewBindings.findChildViewById(rootView, id);
      if (cardDraw == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      // Looked up as a plain View and wrapped only after the null check, so the nested bind is
      // never given null; an exception thrown inside that bind is not caught here.
      View itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }
      OnlineShopProgressBarBinding binding_itemProgressBar = OnlineShopProgressBarBinding.bind(itemProgressBar);

      id = R.id.ivPresentLeft;
      ImageView ivPresentLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPresentLeft == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBeforeDrawDays;
      TextView tvBeforeDrawDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDrawDays == null) {
        break missingId;
      }

      id = R.id.tvBeforeDrawTime;
      TextView tvBeforeDrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDrawTime == null) {
        break missingId;
      }

      id = R.id.tvCardBeforeDrawTitle;
      TextView tvCardBeforeDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBeforeDrawTitle == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a lookup; a root of another type makes this
      // throw ClassCastException instead of the missing-view error below.
      return new FragmentDrawBinding((CoordinatorLayout) rootView, authenticationView, btnRepeat,
          cardDraw, errorContainer, binding_itemProgressBar, ivPresentLeft, llContent, recyclerView,
          tvBeforeDrawDays, tvBeforeDrawTime, tvCardBeforeDrawTitle, tvCardTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
