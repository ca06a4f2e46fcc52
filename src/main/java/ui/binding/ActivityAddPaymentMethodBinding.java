/*
 * Collects typed references to the views of the add-payment-method screen so callers use fields
 * instead of repeated id lookups. Callers either go through inflate, which builds the layout and
 * passes its root to bind, or call bind on a view that already exists. bind resolves each id in a
 * fixed order inside one labelled block, and the first id that cannot be found ends the block and
 * is named in a NullPointerException. Three found views are not kept as plain views but wrapped in
 * their own binding objects: billingInfoFormViewId, cardFormViewId and paypalFormViewId.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * Instances do not change after construction: every field is final and set once by the private
 * constructor.
 */
public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  /**
   * Holds the same object as activityPaymentInfoRoot, because bind passes the cast rootView for
   * both; getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityPaymentInfoRoot;

  /**
   * Wraps the view found under an app_bar id taken from another package's R class rather than this
   * app's, so the layout must carry that exact id for bind to succeed.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout billingInfoFormContainer;

  /**
   * Child binding for the nested billing form; its own views are reached through this object, not
   * as fields here.
   */
  @NonNull
  public final BillingInfoFormBinding billingInfoFormViewId;

  @NonNull
  public final RelativeLayout billingInfoRl;

  @NonNull
  public final LinearLayout cardFormContainer;

  @NonNull
  public final CardFormViewBinding cardFormViewId;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final RelativeLayout creditCardRl;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final LinearLayout paymentInfoFooter;

  @NonNull
  public final LinearLayout paypalFormContainer;

  @NonNull
  public final PaypalFormBinding paypalFormViewId;

  @NonNull
  public final RelativeLayout paypalHeaderContainer;

  @NonNull
  public final RelativeLayout paypalRl;

  /**
   * Its id also comes from another package's R class, so the layout must give the progress bar
   * that exact id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioCards;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that no
   * argument is null.
   */
  private ActivityAddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentInfoRoot, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout billingInfoFormContainer,
      @NonNull BillingInfoFormBinding billingInfoFormViewId, @NonNull RelativeLayout billingInfoRl,
      @NonNull LinearLayout cardFormContainer, @NonNull CardFormViewBinding cardFormViewId,
      @NonNull LinearLayout cardHeaderContainer, @NonNull RelativeLayout creditCardRl,
      @NonNull CardView mainContent, @NonNull LinearLayout paymentInfoFooter,
      @NonNull LinearLayout paypalFormContainer, @NonNull PaypalFormBinding paypalFormViewId,
      @NonNull RelativeLayout paypalHeaderContainer, @NonNull RelativeLayout paypalRl,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioCards,
      @NonNull RadioButton radioPaypal, @NonNull ScrollView scrollView,
      @NonNull TextView tvBillingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container-specific layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns parent rather
    // than the new layout, and bind would then search and cast the wrong view; passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout: the cast that opens the block throws
   * ClassCastException before any id is checked otherwise.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path with id still holding the lookup that
    // failed. For example, if credit_card_rl is absent, id equals R.id.credit_card_rl at the
    // break, every later lookup is skipped, and the message names that id.
    missingId: {
      CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;

      id = com.calnovo.sdk.R.id.app_bar;
      // The app bar is found as a plain View and only wrapped by AppBarBinding.bind after the null
      // check, so the nested bind never receives null.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding appBarBinding = AppBarBinding.bind(appBar);

      id = R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }

      id = R.id.billing_info_form_view_id;
      View billingInfoFormViewId = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormViewId == null) {
        break missingId;
      }
      BillingInfoFormBinding billingInfoFormViewIdBinding = BillingInfoFormBinding.bind(billingInfoFormViewId);

      id = R.id.billing_info_rl;
      RelativeLayout billingInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoRl == null) {
        break missingId;
      }

      id = R.id.card_form_container;
      LinearLayout cardFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = R.id.card_form_view_id;
      View cardFormViewId = ViewBindings.findChildViewById(rootView, id);
      if (cardFormViewId == null) {
        break missingId;
      }
      CardFormViewBinding cardFormViewIdBinding = CardFormViewBinding.bind(cardFormViewId);

      id = R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = R.id.credit_card_rl;
      RelativeLayout creditCardRl = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRl == null) {
        break missingId;
      }

      id = R.id.main_content;
      CardView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoFooter == null) {
        break missingId;
      }

      id = R.id.paypal_form_container;
      LinearLayout paypalFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalFormContainer == null) {
        break missingId;
      }

      id = R.id.paypal_form_view_id;
      View paypalFormViewId = ViewBindings.findChildViewById(rootView, id);
      if (paypalFormViewId == null) {
        break missingId;
      }
      PaypalFormBinding paypalFormViewIdBinding = PaypalFormBinding.bind(paypalFormViewId);

      id = R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }

      id = R.id.paypal_rl;
      RelativeLayout paypalRl = ViewBindings.findChildViewById(rootView, id);
      if (paypalRl == null) {
        break missingId;
      }

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_cards;
      RadioButton radioCards = ViewBindings.findChildViewById(rootView, id);
      if (radioCards == null) {
        break missingId;
      }

      id = R.id.radio_paypal;
      RadioButton radioPaypal = ViewBindings.findChildViewById(rootView, id);
      if (radioPaypal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_billing_title;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; argument order must match the constructor,
      // since several neighbouring parameters share a type and a swap would still compile.
      return new ActivityAddPaymentMethodBinding((CoordinatorLayout) rootView,
          activityPaymentInfoRoot, appBarBinding, billingInfoFormContainer,
          billingInfoFormViewIdBinding, billingInfoRl, cardFormContainer, cardFormViewIdBinding,
          cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter, paypalFormContainer,
          paypalFormViewIdBinding, paypalHeaderContainer, paypalRl, progressBar, radioCards,
          radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry form; an id with no
    // resource entry would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
