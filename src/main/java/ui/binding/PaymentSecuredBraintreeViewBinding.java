/*
 * Binds a LinearLayout row of an image and a text view, exposing the root itself as
 * secureWithBtLl. inflate builds the layout and calls bind, which finds imageView2 and textView by
 * id and throws a NullPointerException naming the first id that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

public final class PaymentSecuredBraintreeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout secureWithBtLl;

  @NonNull
  public final TextView textView;

  private PaymentSecuredBraintreeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull LinearLayout secureWithBtLl,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.secureWithBtLl = secureWithBtLl;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSecuredBraintreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSecuredBraintreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching through addView keeps the new root as what
    // bind receives.
    View root = inflater.inflate(R.layout.payment_secured_braintree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSecuredBraintreeViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Cast taken between the two lookups: a root that is not a LinearLayout fails with
      // ClassCastException only after imageView2 is found, and before textView is checked.
      LinearLayout secureWithBtLl = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PaymentSecuredBraintreeViewBinding((LinearLayout) rootView, imageView2,
          secureWithBtLl, textView);
    }
    // id holds whichever lookup failed, for example R.id.textView when only the text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
