/*
 * Binds the card_form_view_expires_cvv layout into a caller-supplied container rather than owning
 * its own root. inflate attaches the layout's views directly to parent and then binds parent
 * itself, so getRoot() returns the caller's ViewGroup. bind then finds the CVV field, its wrapper
 * and the month and year spinners among that container's descendants. There is no single-argument
 * inflate, because a parent is always required.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.audiencemedia.app2022.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardFormViewExpiresCvvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText cardCvvField;

  @NonNull
  public final TextInputLayout cardCvvTip;

  @NonNull
  public final AppCompatSpinner spinnerExpiresOnMonth;

  @NonNull
  public final AppCompatSpinner spinnerExpiresOnYear;

  private CardFormViewExpiresCvvBinding(@NonNull View rootView,
      @NonNull TextInputEditText cardCvvField, @NonNull TextInputLayout cardCvvTip,
      @NonNull AppCompatSpinner spinnerExpiresOnMonth,
      @NonNull AppCompatSpinner spinnerExpiresOnYear) {
    this.rootView = rootView;
    this.cardCvvField = cardCvvField;
    this.cardCvvTip = cardCvvTip;
    this.spinnerExpiresOnMonth = spinnerExpiresOnMonth;
    this.spinnerExpiresOnYear = spinnerExpiresOnYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormViewExpiresCvvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException labelled "parent" instead of
    // failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's top-level views become parent's
    // children instead of being returned as a separate root.
    inflater.inflate(R.layout.card_form_view_expires_cvv, parent);
    // bind receives the container, not the inflated views. The search therefore spans everything
    // in parent, including children added before this call.
    return bind(parent);
  }

  @NonNull
  public static CardFormViewExpiresCvvBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_cvv_field;
      TextInputEditText cardCvvField = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvField == null) {
        break missingId;
      }

      id = R.id.card_cvv_tip;
      TextInputLayout cardCvvTip = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvTip == null) {
        break missingId;
      }

      id = R.id.spinner_expires_on_month;
      AppCompatSpinner spinnerExpiresOnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpiresOnMonth == null) {
        break missingId;
      }

      id = R.id.spinner_expires_on_year;
      AppCompatSpinner spinnerExpiresOnYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpiresOnYear == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type is accepted here.
      return new CardFormViewExpiresCvvBinding(rootView, cardCvvField, cardCvvTip,
          spinnerExpiresOnMonth, spinnerExpiresOnYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
