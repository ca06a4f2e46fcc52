/*
 * Binds the payment-details block by finding ten named children under its LinearLayout root and
 * keeping them as final fields. inflate builds the view and defers to bind, which looks up each id
 * in alphabetical order of the id names and throws NullPointerException naming the first one that
 * is absent. PaymentSummaryViewBinding calls bind on the view it finds under
 * payment_information_view_id, so a child missing here also makes that outer bind fail.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * Binds payment_information_view: the payment method, up to two label/value rows, and the billing
 * address. secondRow holds the second label/value pair.
 */
public final class PaymentInformationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * secondRow is typed LinearLayout, so bind requires the view with that id to be one. The two
   * TextViews of that row are looked up separately, across the whole root.
   */
  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFirstRowItem;

  @NonNull
  public final TextView tvFirstRowLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSecondRowItem;

  @NonNull
  public final TextView tvSecondRowLabel;

  @NonNull
  public final TextView tvState;

  private PaymentInformationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondRow, @NonNull TextView tvAddress, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvFirstRowItem,
      @NonNull TextView tvFirstRowLabel, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvSecondRowItem, @NonNull TextView tvSecondRowLabel,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.secondRow = secondRow;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvFirstRowItem = tvFirstRowItem;
    this.tvFirstRowLabel = tvFirstRowLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSecondRowItem = tvSecondRowItem;
    this.tvSecondRowLabel = tvSecondRowLabel;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the layout_ attributes on the XML root are
    // not applied until the view is added somewhere that supplies layout params.
    View root = inflater.inflate(R.layout.payment_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInformationViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the view that was missing.
    // If tv_city and tv_state were both absent, the message would name tv_city, since it is
    // checked first.
    missingId: {
      id = R.id.second_row;
      // findChildViewById is generic, so a view that exists but is not a LinearLayout fails with
      // ClassCastException at this assignment rather than reaching the missing-id error.
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_first_row_item;
      TextView tvFirstRowItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRowItem == null) {
        break missingId;
      }

      id = R.id.tv_first_row_label;
      TextView tvFirstRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_second_row_item;
      TextView tvSecondRowItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRowItem == null) {
        break missingId;
      }

      id = R.id.tv_second_row_label;
      TextView tvSecondRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new PaymentInformationViewBinding((LinearLayout) rootView, secondRow, tvAddress,
          tvCity, tvCountry, tvFirstRowItem, tvFirstRowLabel, tvPaymentMethod, tvSecondRowItem,
          tvSecondRowLabel, tvState);
    }
    // getResourceName turns the int id into the form package:id/entry, for example ending in
    // id/tv_address, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
