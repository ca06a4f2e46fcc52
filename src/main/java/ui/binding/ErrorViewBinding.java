/*
 * Turns an inflated error_view into typed fields. bind looks up four required children by id in a
 * fixed order and stops at the first one missing, throwing with that id's resource name. Both
 * inflate overloads inflate without attaching and add the root themselves when asked, so inflated
 * and already-inflated views go through the same bind. The fields are final and set once in the
 * private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * Binds error_view: the full-screen empty or error state with an image, a title, a message and
 * one call-to-action button. errorView is the same object as the root.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyStateViewCtaB;

  @NonNull
  public final ImageView emptyStateViewIv;

  @NonNull
  public final TextView emptyStateViewMessageTv;

  @NonNull
  public final TextView emptyStateViewTitleTv;

  @NonNull
  public final LinearLayout errorView;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull Button emptyStateViewCtaB,
      @NonNull ImageView emptyStateViewIv, @NonNull TextView emptyStateViewMessageTv,
      @NonNull TextView emptyStateViewTitleTv, @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.emptyStateViewCtaB = emptyStateViewCtaB;
    this.emptyStateViewIv = emptyStateViewIv;
    this.emptyStateViewMessageTv = emptyStateViewMessageTv;
    this.emptyStateViewTitleTv = emptyStateViewTitleTv;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent, and it is added by hand. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.empty_state_view_cta_b;
      Button emptyStateViewCtaB = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewCtaB == null) {
        break missingId;
      }

      id = R.id.empty_state_view_iv;
      ImageView emptyStateViewIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewIv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_message_tv;
      TextView emptyStateViewMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewMessageTv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_title_tv;
      TextView emptyStateViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewTitleTv == null) {
        break missingId;
      }

      // The root carries the id error_view only when not included under another id, so it is
      // taken by cast.
      LinearLayout errorView = (LinearLayout) rootView;

      return new ErrorViewBinding((LinearLayout) rootView, emptyStateViewCtaB,
          emptyStateViewIv, emptyStateViewMessageTv, emptyStateViewTitleTv, errorView);
    }
    // getResourceName gives the full package:type/name form, such as
    // package:id/empty_state_view_iv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
