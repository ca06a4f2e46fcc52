/*
 * Binds the activity_thank_you screen: a cover image, the publication name, a total price, a title
 * and content text for the order's contents, and read and back buttons, all under a
 * CoordinatorLayout root. inflate creates the view and passes it to bind, which finds the seven
 * children in a fixed order. It returns a binding only when all of them exist and otherwise throws
 * NullPointerException naming the first missing id. The lookup order here follows the field order,
 * not alphabetical id order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * View binding for views in layout activity_thank_you.xml
 */
public final class ThankYouBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivPublicationCover;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvOrderContainsTitle;

  @NonNull
  public final TextView tvOrderContainsContent;

  @NonNull
  public final Button readButton;

  @NonNull
  public final Button backButton;

  private ThankYouBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivPublicationCover, @NonNull TextView tvPublicationName,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvOrderContainsTitle,
      @NonNull TextView tvOrderContainsContent, @NonNull Button readButton,
      @NonNull Button backButton) {
    this.rootView = rootView;
    this.ivPublicationCover = ivPublicationCover;
    this.tvPublicationName = tvPublicationName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvOrderContainsTitle = tvOrderContainsTitle;
    this.tvOrderContainsContent = tvOrderContainsContent;
    this.readButton = readButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload the parent is null, so layout_ attributes on the XML root are
    // dropped until the view gets layout params from whatever it is added to.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups run in the order below, a layout missing both read_button and
    // back_button is reported as missing read_button.
    missingId: {
      id = R.id.iv_publication_cover;
      // The generic lookup casts to ImageView at this assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the missing-id path.
      ImageView ivPublicationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicationCover == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_title;
      TextView tvOrderContainsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContainsTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_content;
      TextView tvOrderContainsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContainsContent == null) {
        break missingId;
      }

      id = R.id.read_button;
      Button readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded. The CoordinatorLayout cast is the
      // last check and throws ClassCastException for any other root type.
      return new ThankYouBinding((CoordinatorLayout) rootView, ivPublicationCover,
          tvPublicationName, tvTotalPrice, tvOrderContainsTitle, tvOrderContainsContent,
          readButton, backButton);
    }
    // id here is the one whose lookup returned null, turned into its resource name so the message
    // shows the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
