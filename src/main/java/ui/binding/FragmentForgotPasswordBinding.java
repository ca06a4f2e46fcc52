/*
 * Binds the forgot-password form: a back image, an email TextInputLayout with its
 * TextInputEditText, two text views, a send button and a title container, all under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind, which looks up the
 * seven ids in order and either returns a binding holding them or throws a NullPointerException
 * naming the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * emailField and emailTip are separate lookups, each searched from rootView, so the binding does
   * not depend on the edit text sitting inside the input layout.
   */
  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTip;

  @NonNull
  public final TextView forgotPasswordDescription;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private, reached only from bind after every argument passed its null check.
   */
  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailTip, @NonNull TextView forgotPasswordDescription,
      @NonNull TextView forgotPasswordTitle, @NonNull Button sendButton,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotPasswordDescription = forgotPasswordDescription;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.sendButton = sendButton;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the new root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and a break leaves id at the failing one. With send_button
    // absent, the first five succeed, id holds R.id.send_button, and title_container is never
    // searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      TextInputLayout emailTip = ViewBindings.findChildViewById(rootView, id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.forgot_password_description;
      TextView forgotPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, after all seven lookups, so a root of another type
      // passes the id checks and then throws ClassCastException.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, backButton, emailField,
          emailTip, forgotPasswordDescription, forgotPasswordTitle, sendButton, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
