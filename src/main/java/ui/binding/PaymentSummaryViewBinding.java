/*
 * Binds the saved-payment panel: two buttons plus a nested PaymentInformationViewBinding for the
 * details block inside it. bind finds the buttons, then the root of the included block, and hands
 * that root to PaymentInformationViewBinding.bind. The whole tree is therefore checked in one call
 * and is either fully bound or rejected with a NullPointerException naming a missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * Binds payment_summary_view: the saved payment profile with its update and delete buttons.
 * paymentSummaryRoot is the same object as the root.
 */
public final class PaymentSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final PaymentInformationViewBinding paymentInformationViewId;

  @NonNull
  public final LinearLayout paymentSummaryRoot;

  private PaymentSummaryViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnUpdate, @NonNull PaymentInformationViewBinding paymentInformationViewId,
      @NonNull LinearLayout paymentSummaryRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.paymentInformationViewId = paymentInformationViewId;
    this.paymentSummaryRoot = paymentSummaryRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.payment_information_view_id;
      View paymentInformationViewId = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformationViewId == null) {
        break missingId;
      }
      // A child missing inside the included block is reported by the inner bind, using that inner
      // view's id, not by this method's labelled block.
      PaymentInformationViewBinding binding_paymentInformationViewId = PaymentInformationViewBinding.bind(paymentInformationViewId);

      // This field needs no lookup. The cast throws ClassCastException if the root is not a
      // LinearLayout, and it runs only after the three children have been found.
      LinearLayout paymentSummaryRoot = (LinearLayout) rootView;

      return new PaymentSummaryViewBinding((LinearLayout) rootView, btnDelete, btnUpdate,
          binding_paymentInformationViewId, paymentSummaryRoot);
    }
    // Reached only by a break, so id is whichever of btn_delete, btn_update or
    // payment_information_view_id was searched last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
