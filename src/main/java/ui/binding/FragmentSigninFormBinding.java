/*
 * Binds the e-mail sign-in form to typed fields. bind looks up nine required children under the
 * ScrollView root in a fixed order. The first absent id ends the labeled block and throws with
 * that id's name, so if two are missing, the earlier one in the order is reported. The inflate
 * overloads inflate without attaching and add the root to the parent only when asked, then run the
 * same bind. All fields are final, non-null and set once through the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_signin_form: the e-mail sign-in form, with the list of extra sign-up options.
 */
public final class FragmentSigninFormBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root. A layout whose root is another type fails
   * with ClassCastException, and only after all nine lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputEditText emailField;

  /**
   * The TextInputLayout wrapping emailField; passwordTip wraps passwordField in the same way.
   */
  @NonNull
  public final TextInputLayout emailTip;

  @NonNull
  public final Button forgotButton;

  /**
   * The list of extra sign-up options. bind finds it but sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView fragmentSigninFormExtraAuthOptionsRv;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordTip;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInTitle;

  private FragmentSigninFormBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailTip,
      @NonNull Button forgotButton, @NonNull RecyclerView fragmentSigninFormExtraAuthOptionsRv,
      @NonNull TextInputEditText passwordField, @NonNull TextInputLayout passwordTip,
      @NonNull Button signInButton, @NonNull TextView signInTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotButton = forgotButton;
    this.fragmentSigninFormExtraAuthOptionsRv = fragmentSigninFormExtraAuthOptionsRv;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signInButton = signInButton;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so this overload never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the form's own ScrollView. With
    // true, inflate would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_signin_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.forgot_button;
      Button forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.fragment_signin_form_extra_auth_options_rv;
      RecyclerView fragmentSigninFormExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.password_field;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      TextInputLayout passwordTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a missing child is
      // reported before a wrong root type.
      return new FragmentSigninFormBinding((ScrollView) rootView, closeButton, emailField,
          emailTip, forgotButton, fragmentSigninFormExtraAuthOptionsRv, passwordField, passwordTip,
          signInButton, signInTitle);
    }
    // The thrown message names the first missing id, for example package:id/email_tip when the
    // e-mail wrapper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
