/*
 * Wraps the views of the payment summary screen layout so callers reach them as typed fields
 * instead of repeated id lookups. A caller either inflates the layout, which then hands the root
 * to bind, or calls bind on a view already inflated. bind looks up each required child by id in a
 * fixed order and throws on the first one absent. Three of the children are included layouts, each
 * wrapped in its own binding class. The constructor is private, so every instance comes out of
 * bind with all fields filled.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

public final class ActivityPaymentSummaryBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind passes the same view in as activityPaymentSummaryRoot,
   * so both fields point at one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  /**
   * Binding of the included app bar, built from the child found under the app_bar id.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ErrorViewBinding errorViewId;

  @NonNull
  public final PaymentMethodCallToActionBinding paymentMethodCallToActionId;

  @NonNull
  public final PaymentSummaryViewBinding paymentSummaryViewId;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPaymentSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull ErrorViewBinding errorViewId,
      @NonNull PaymentMethodCallToActionBinding paymentMethodCallToActionId,
      @NonNull PaymentSummaryViewBinding paymentSummaryViewId, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.errorViewId = errorViewId;
    this.paymentMethodCallToActionId = paymentMethodCallToActionId;
    this.paymentSummaryViewId = paymentSummaryViewId;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself rather than the parent,
    // which is what bind needs. The parent is still used to build layout params.
    View root = inflater.inflate(com.audiencemedia.app2022.R.layout.activity_payment_summary,
        parent, false);
    // Attaching needs a non-null parent; passing true with a null parent fails with
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found child is the root of the included layout; the nested bind wraps that layout's
      // own views.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app2022.R.id.error_view_id;
      View errorViewId = ViewBindings.findChildViewById(rootView, id);
      if (errorViewId == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorViewId = ErrorViewBinding.bind(errorViewId);

      id = com.audiencemedia.app2022.R.id.payment_method_call_to_action_id;
      View paymentMethodCallToActionId = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCallToActionId == null) {
        break missingId;
      }
      PaymentMethodCallToActionBinding binding_paymentMethodCallToActionId = PaymentMethodCallToActionBinding.bind(paymentMethodCallToActionId);

      id = com.audiencemedia.app2022.R.id.payment_summary_view_id;
      View paymentSummaryViewId = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryViewId == null) {
        break missingId;
      }
      PaymentSummaryViewBinding binding_paymentSummaryViewId = PaymentSummaryViewBinding.bind(paymentSummaryViewId);

      id = com.facebook.R.id.progress_bar;
      // The lookup's generic result takes ProgressBar from the variable, so a view of another type
      // under this id throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPaymentSummaryBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, binding_errorViewId,
          binding_paymentMethodCallToActionId, binding_paymentSummaryViewId, progressBar);
    }
    // Reached only by a break. getResourceName turns the last id set into a full name of the form
    // package:type/entry, so a missing progress bar is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
