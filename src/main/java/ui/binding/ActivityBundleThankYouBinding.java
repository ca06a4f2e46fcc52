/*
 * Gives typed access to the views of the activity_bundle_thank_you layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id and stores it in a
 * final field. The toolbar child is wrapped in a nested AppBarBinding. The root is also exposed as
 * activityThankYou, so that field and getRoot() return the same RelativeLayout. An instance exists
 * only when every lookup succeeds; otherwise bind throws before the constructor runs.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiencemedia.app2022.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBundleThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityThankYou;

  @NonNull
  public final AppBarBinding toolbarThankYou;

  @NonNull
  public final TextView tvReadyMessage;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final Button tyExploreButton;

  private ActivityBundleThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityThankYou, @NonNull AppBarBinding toolbarThankYou,
      @NonNull TextView tvReadyMessage, @NonNull TextView tvWelcomeMessage,
      @NonNull Button tyExploreButton) {
    this.rootView = rootView;
    this.activityThankYou = activityThankYou;
    this.toolbarThankYou = toolbarThankYou;
    this.tvReadyMessage = tvReadyMessage;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tyExploreButton = tyExploreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root gets no layout params from a container and
    // is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundleThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params.
    // Attaching is done separately below, so the same root is bound either way. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bundle_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundleThankYouBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as activityThankYou. A root that is not a RelativeLayout fails this
      // cast with ClassCastException instead of the missing-view error.
      RelativeLayout activityThankYou = (RelativeLayout) rootView;

      id = R.id.toolbar_thank_you;
      // findChildViewById searches the views beneath rootView but not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      View toolbarThankYou = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThankYou == null) {
        break missingId;
      }
      AppBarBinding binding_toolbarThankYou = AppBarBinding.bind(toolbarThankYou);

      id = R.id.tv_ready_message;
      TextView tvReadyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyMessage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.ty_explore_button;
      Button tyExploreButton = ViewBindings.findChildViewById(rootView, id);
      if (tyExploreButton == null) {
        break missingId;
      }

      return new ActivityBundleThankYouBinding((RelativeLayout) rootView, activityThankYou,
          binding_toolbarThankYou, tvReadyMessage, tvWelcomeMessage, tyExploreButton);
    }
    // id still holds the last id tried. For example, if tv_welcome_message is absent, the message
    // ends with that resource's package:id/tv_welcome_message name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
