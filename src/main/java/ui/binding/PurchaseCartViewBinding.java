package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2022.R;

/**
 * Binds purchase_cart_view. The layout names no child, so the root is all there is to bind.
 */
public final class PurchaseCartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PurchaseCartViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCartViewBinding bind(@NonNull View rootView) {
    // Nothing is looked up; a root that is not a LinearLayout throws ClassCastException.
    return new PurchaseCartViewBinding((LinearLayout) rootView);
  }
}
