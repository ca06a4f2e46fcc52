/*
 * Binds a cart-summary layout made of a cover image, an optional guideline and an embedded cart
 * view. bind requires the cover and the embedded view, wraps the latter in its own
 * PurchaseCartViewBinding, and tolerates an absent guideline by storing null. The root is stored
 * uncast as a View and also exposed as purchaseCartSummaryView. inflate produces the tree and bind
 * assembles these pieces into one object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2022.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseCartSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  @Nullable
  public final Guideline leftGuide;

  @NonNull
  public final View purchaseCartSummaryView;

  @NonNull
  public final PurchaseCartViewBinding purchaseCartViewId;

  private PurchaseCartSummaryViewBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @Nullable Guideline leftGuide, @NonNull View purchaseCartSummaryView,
      @NonNull PurchaseCartViewBinding purchaseCartViewId) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.leftGuide = leftGuide;
    this.purchaseCartSummaryView = purchaseCartSummaryView;
    this.purchaseCartViewId = purchaseCartViewId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, provides layout params only. Attaching is done afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_cart_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name;
    // the guideline is optional.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This lookup does not assign id and is not null-checked. A missing left_guide leaves
      // leftGuide null and never triggers the exception, while id keeps the iv_cover value until
      // the next required lookup.
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, R.id.left_guide);

      // The root is reused as purchaseCartSummaryView with no cast, so any View type is accepted.
      View purchaseCartSummaryView = rootView;

      id = R.id.purchase_cart_view_id;
      View purchaseCartViewId = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCartViewId == null) {
        break missingId;
      }
      // The found child is handed to PurchaseCartViewBinding.bind, and the resulting nested
      // binding is what gets stored, not the raw view.
      PurchaseCartViewBinding binding_purchaseCartViewId = PurchaseCartViewBinding.bind(purchaseCartViewId);

      return new PurchaseCartSummaryViewBinding(rootView, ivCover, leftGuide,
          purchaseCartSummaryView, binding_purchaseCartViewId);
    }
    // When the exception fires, id is either iv_cover or purchase_cart_view_id; the guideline can
    // never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
