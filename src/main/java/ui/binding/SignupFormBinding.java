/*
 * Gives the sign-up screen typed access to its eighteen named children under a ScrollView root.
 * inflate builds the layout and defers to bind, which looks the children up one at a time in
 * alphabetical order of their id names. It returns only when every one is found and otherwise
 * throws NullPointerException naming the first absent id. Each text field and its TextInputLayout
 * are separate lookups and separate fields, so the typed text and the hint or error around it are
 * reached through different references.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds fragment_signup_form: the sign-up form; the account id and name fields start hidden.
 */
public final class SignupFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is required like the others. A view that starts hidden still exists in the tree, so
   * bind finds it; only removing it from the layout would make bind throw.
   */
  @NonNull
  public final TextInputEditText accountIdField;

  @NonNull
  public final TextView checkboxDescription;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputEditText confirmPasswordField;

  /**
   * Each Tip field is typed TextInputLayout and each Field field TextInputEditText. If a view with
   * one of these ids has another class, the generic lookup throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final TextInputLayout confirmPasswordTip;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTip;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputLayout firstNameTip;

  /**
   * bind only checks that a RecyclerView with this id exists. It attaches no adapter, which is
   * left to the code using the binding.
   */
  @NonNull
  public final RecyclerView fragmentSignupFormExtraAuthOptionsRv;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputLayout lastNameTip;

  @NonNull
  public final CheckBox optOutMarketingCheckbox;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordTip;

  @NonNull
  public final TextView signUpTitle;

  @NonNull
  public final TextView termsOfServiceButton;

  private SignupFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText accountIdField, @NonNull TextView checkboxDescription,
      @NonNull ImageView closeButton, @NonNull TextInputEditText confirmPasswordField,
      @NonNull TextInputLayout confirmPasswordTip, @NonNull Button createAccountButton,
      @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailTip,
      @NonNull TextInputEditText firstNameField, @NonNull TextInputLayout firstNameTip,
      @NonNull RecyclerView fragmentSignupFormExtraAuthOptionsRv,
      @NonNull TextInputEditText lastNameField, @NonNull TextInputLayout lastNameTip,
      @NonNull CheckBox optOutMarketingCheckbox, @NonNull TextInputEditText passwordField,
      @NonNull TextInputLayout passwordTip, @NonNull TextView signUpTitle,
      @NonNull TextView termsOfServiceButton) {
    this.rootView = rootView;
    this.accountIdField = accountIdField;
    this.checkboxDescription = checkboxDescription;
    this.closeButton = closeButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordTip = confirmPasswordTip;
    this.createAccountButton = createAccountButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.firstNameField = firstNameField;
    this.firstNameTip = firstNameTip;
    this.fragmentSignupFormExtraAuthOptionsRv = fragmentSignupFormExtraAuthOptionsRv;
    this.lastNameField = lastNameField;
    this.lastNameTip = lastNameTip;
    this.optOutMarketingCheckbox = optOutMarketingCheckbox;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signUpTitle = signUpTitle;
    this.termsOfServiceButton = termsOfServiceButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. When attachToParent is true the
    // root is added by hand, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_signup_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that returned
    // null. If email_field and password_field were both absent, the error would name email_field
    // because it is checked earlier.
    missingId: {
      id = R.id.account_id_field;
      TextInputEditText accountIdField = ViewBindings.findChildViewById(rootView, id);
      if (accountIdField == null) {
        break missingId;
      }

      id = R.id.checkbox_description;
      TextView checkboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDescription == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_field;
      TextInputEditText confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.confirm_password_tip;
      TextInputLayout confirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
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

      // These ids keep their mixed case, as in firstName_field and lastName_tip, so renaming them
      // in the layout changes these R.id constants, and the names here must change to match.
      id = R.id.firstName_field;
      TextInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstName_tip;
      TextInputLayout firstNameTip = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTip == null) {
        break missingId;
      }

      id = R.id.fragment_signup_form_extra_auth_options_rv;
      RecyclerView fragmentSignupFormExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.lastName_field;
      TextInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastName_tip;
      TextInputLayout lastNameTip = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTip == null) {
        break missingId;
      }

      id = R.id.opt_out_marketing_checkbox;
      // The lookup is typed, so the view with this id has to be a CheckBox or a subclass of it.
      CheckBox optOutMarketingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optOutMarketingCheckbox == null) {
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

      id = R.id.sign_up_title;
      TextView signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }

      id = R.id.terms_of_service_button;
      TextView termsOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      // The root cast comes last, after all eighteen lookups, so a layout whose root is not a
      // ScrollView fails with ClassCastException only once every child has been found.
      return new SignupFormBinding((ScrollView) rootView, accountIdField, checkboxDescription,
          closeButton, confirmPasswordField, confirmPasswordTip, createAccountButton, emailField,
          emailTip, firstNameField, firstNameTip, fragmentSignupFormExtraAuthOptionsRv,
          lastNameField, lastNameTip, optOutMarketingCheckbox, passwordField, passwordTip,
          signUpTitle, termsOfServiceButton);
    }
    // getResourceName gives the full name of the missing id, such as one ending in
    // id/sign_up_title, and concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
