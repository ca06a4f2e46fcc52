/*
 * Gives typed access to the partial-signup screen, which offers an e-mail option and an account-id
 * option, each with an indicator image, title, subtitle and input field, plus a RecyclerView of
 * extra options and a next button. inflate builds the fragment_partial_signup tree and bind
 * resolves eleven children by id. The root ConstraintLayout is also exposed as
 * fragmentPartialSignupTitle, so that field is not a separate title view. Every lookup must
 * succeed for a binding to be returned; the first one missing, in the order checked, is named in
 * the thrown exception.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app2022.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPartialSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPartialNext;

  @NonNull
  public final EditText etPartialAccountId;

  @NonNull
  public final EditText etPartialEmail;

  @NonNull
  public final ImageView fragmentPartialSignupAccountidOptionIndicator;

  @NonNull
  public final TextView fragmentPartialSignupAccountidOptionSubtitle;

  @NonNull
  public final ImageView fragmentPartialSignupEmailOptionIndicator;

  @NonNull
  public final TextView fragmentPartialSignupEmailOptionSubtitle;

  @NonNull
  public final TextView fragmentPartialSignupEmailOptionTitle;

  @NonNull
  public final RecyclerView fragmentPartialSignupExtraOptions;

  @NonNull
  public final TextView fragmentPartialSignupOptionAccounidTitle;

  @NonNull
  public final TextView fragmentPartialSignupSubtitle;

  @NonNull
  public final ConstraintLayout fragmentPartialSignupTitle;

  @NonNull
  public final TextView textView2;

  private FragmentPartialSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPartialNext, @NonNull EditText etPartialAccountId,
      @NonNull EditText etPartialEmail, @NonNull ImageView fragmentPartialSignupAccountidOptionIndicator,
      @NonNull TextView fragmentPartialSignupAccountidOptionSubtitle,
      @NonNull ImageView fragmentPartialSignupEmailOptionIndicator,
      @NonNull TextView fragmentPartialSignupEmailOptionSubtitle,
      @NonNull TextView fragmentPartialSignupEmailOptionTitle,
      @NonNull RecyclerView fragmentPartialSignupExtraOptions,
      @NonNull TextView fragmentPartialSignupOptionAccounidTitle,
      @NonNull TextView fragmentPartialSignupSubtitle,
      @NonNull ConstraintLayout fragmentPartialSignupTitle, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnPartialNext = btnPartialNext;
    this.etPartialAccountId = etPartialAccountId;
    this.etPartialEmail = etPartialEmail;
    this.fragmentPartialSignupAccountidOptionIndicator = fragmentPartialSignupAccountidOptionIndicator;
    this.fragmentPartialSignupAccountidOptionSubtitle = fragmentPartialSignupAccountidOptionSubtitle;
    this.fragmentPartialSignupEmailOptionIndicator = fragmentPartialSignupEmailOptionIndicator;
    this.fragmentPartialSignupEmailOptionSubtitle = fragmentPartialSignupEmailOptionSubtitle;
    this.fragmentPartialSignupEmailOptionTitle = fragmentPartialSignupEmailOptionTitle;
    this.fragmentPartialSignupExtraOptions = fragmentPartialSignupExtraOptions;
    this.fragmentPartialSignupOptionAccounidTitle = fragmentPartialSignupOptionAccounidTitle;
    this.fragmentPartialSignupSubtitle = fragmentPartialSignupSubtitle;
    this.fragmentPartialSignupTitle = fragmentPartialSignupTitle;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartialSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root gets no container-derived layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartialSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it only influences layout params; the optional addView below
    // then attaches the exact root being bound. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_partial_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartialSignupBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById looks below the root only and yields null for a non-ViewGroup root, so
      // each null check also covers that case.
      id = R.id.btn_partial_next;
      Button btnPartialNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPartialNext == null) {
        break missingId;
      }

      id = R.id.et_partial_account_id;
      EditText etPartialAccountId = ViewBindings.findChildViewById(rootView, id);
      if (etPartialAccountId == null) {
        break missingId;
      }

      id = R.id.et_partial_email;
      EditText etPartialEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPartialEmail == null) {
        break missingId;
      }

      // Both option indicators are ImageViews looked up like the other children; neither is
      // optional.
      id = R.id.fragment_partial_signup_accountid_option_indicator;
      ImageView fragmentPartialSignupAccountidOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupAccountidOptionIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_accountid_option_subtitle;
      TextView fragmentPartialSignupAccountidOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupAccountidOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_email_option_indicator;
      ImageView fragmentPartialSignupEmailOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupEmailOptionIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_email_option_subtitle;
      TextView fragmentPartialSignupEmailOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupEmailOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_email_option_title;
      TextView fragmentPartialSignupEmailOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupEmailOptionTitle == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are not set by the
      // binding.
      id = R.id.fragment_partial_signup_extra_options;
      RecyclerView fragmentPartialSignupExtraOptions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupExtraOptions == null) {
        break missingId;
      }

      // The lookup uses the id fragment_partial_signup_option_accounid_title exactly as spelled,
      // and the field follows it.
      id = R.id.fragment_partial_signup_option_accounid_title;
      TextView fragmentPartialSignupOptionAccounidTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupOptionAccounidTitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_subtitle;
      TextView fragmentPartialSignupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPartialSignupSubtitle == null) {
        break missingId;
      }

      // No id is set for this one, because the root itself is used. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the eleven earlier lookups have
      // passed.
      ConstraintLayout fragmentPartialSignupTitle = (ConstraintLayout) rootView;

      // textView2 is checked last, so it is reported only when every earlier child is present.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is passed both as the root and as fragmentPartialSignupTitle, so the two fields
      // point to the same object.
      return new FragmentPartialSignupBinding((ConstraintLayout) rootView, btnPartialNext,
          etPartialAccountId, etPartialEmail, fragmentPartialSignupAccountidOptionIndicator,
          fragmentPartialSignupAccountidOptionSubtitle, fragmentPartialSignupEmailOptionIndicator,
          fragmentPartialSignupEmailOptionSubtitle, fragmentPartialSignupEmailOptionTitle,
          fragmentPartialSignupExtraOptions, fragmentPartialSignupOptionAccounidTitle,
          fragmentPartialSignupSubtitle, fragmentPartialSignupTitle, textView2);
    }
    // The name of the failed id, as returned by getResourceName, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
