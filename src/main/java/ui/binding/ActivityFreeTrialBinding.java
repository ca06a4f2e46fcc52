/*
 * Holds typed references to the six views of the free-trial screen, whose root is a FrameLayout. A
 * caller gets an instance in one of two ways: inflate builds the view tree from the layout
 * resource and passes it to bind, or the caller hands an already inflated tree straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find. It then turns that numeric id into a resource name for the exception message. After
 * construction the binding only exposes the views and keeps no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * View binding for views in layout activity_free_trial.xml
 */
public final class ActivityFreeTrialBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers get the top-level view through the
   * ViewBinding contract rather than a field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView activityFreeTrialContainerCv;

  @NonNull
  public final Button activityFreeTrialCtaB;

  @NonNull
  public final TextView activityFreeTrialDisclaimerTv;

  @NonNull
  public final LinearLayout activityFreeTrialLoadingContainerLl;

  @NonNull
  public final ProgressBar activityFreeTrialLoadingPb;

  @NonNull
  public final TextView activityFreeTrialMessageTv;

  private ActivityFreeTrialBinding(@NonNull FrameLayout rootView,
      @NonNull CardView activityFreeTrialContainerCv, @NonNull Button activityFreeTrialCtaB,
      @NonNull TextView activityFreeTrialDisclaimerTv,
      @NonNull LinearLayout activityFreeTrialLoadingContainerLl,
      @NonNull ProgressBar activityFreeTrialLoadingPb,
      @NonNull TextView activityFreeTrialMessageTv) {
    this.rootView = rootView;
    this.activityFreeTrialContainerCv = activityFreeTrialContainerCv;
    this.activityFreeTrialCtaB = activityFreeTrialCtaB;
    this.activityFreeTrialDisclaimerTv = activityFreeTrialDisclaimerTv;
    this.activityFreeTrialLoadingContainerLl = activityFreeTrialLoadingContainerLl;
    this.activityFreeTrialLoadingPb = activityFreeTrialLoadingPb;
    this.activityFreeTrialMessageTv = activityFreeTrialMessageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // instead of the inflated root. Attaching is done separately below so that bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_free_trial, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrialBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its resource id into id before searching. Breaking out of this labelled
    // block therefore leaves id holding the id of the first missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.activity_free_trial_container_cv;
      CardView activityFreeTrialContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrialContainerCv == null) {
        break missingId;
      }

      id = R.id.activity_free_trial_cta_b;
      Button activityFreeTrialCtaB = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrialCtaB == null) {
        break missingId;
      }

      id = R.id.activity_free_trial_disclaimer_tv;
      TextView activityFreeTrialDisclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrialDisclaimerTv == null) {
        break missingId;
      }

      id = R.id.activity_free_trial_loading_container_ll;
      LinearLayout activityFreeTrialLoadingContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrialLoadingContainerLl == null) {
        break missingId;
      }

      id = R.id.activity_free_trial_loading_pb;
      ProgressBar activityFreeTrialLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrialLoadingPb == null) {
        break missingId;
      }

      id = R.id.activity_free_trial_message_tv;
      TextView activityFreeTrialMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrialMessageTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root passed to bind to
      // be a FrameLayout; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new ActivityFreeTrialBinding((FrameLayout) rootView, activityFreeTrialContainerCv,
          activityFreeTrialCtaB, activityFreeTrialDisclaimerTv,
          activityFreeTrialLoadingContainerLl, activityFreeTrialLoadingPb,
          activityFreeTrialMessageTv);
    }
    // Converts the integer id into its full resource name so the exception message names the
    // absent view instead of showing an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
