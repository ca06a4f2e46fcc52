/*
 * Binds the migration-info screen, whose root is a CoordinatorLayout, to typed fields: three text
 * views, a progress bar and a nested binding for an included app bar. inflate creates the tree
 * from the layout and hands it to bind. bind resolves each child in order and fails with an
 * exception naming the first id it cannot find. The included app bar is bound by delegating to
 * that layout's own binding class, so its inner views are checked there.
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

import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

/**
 * View binding for views in layout activity_giap_migration_info.xml
 */
public final class ActivityGiapMigrationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout object as rootView, because bind fills it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  /**
   * Nested binding built from the app_bar child, so the included layout's views are reached
   * through this field rather than being looked up in this class.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialTextView infoText1;

  @NonNull
  public final MaterialTextView infoText2;

  @NonNull
  public final MaterialTextView infoText3;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityGiapMigrationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull MaterialTextView infoText1, @NonNull MaterialTextView infoText2,
      @NonNull MaterialTextView infoText3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout root, not the parent, is what reaches
    // bind. Attaching is handled by the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(com.audiencemedia.app2022.R.layout.activity_giap_migration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is the root itself, so no lookup or missing-id check applies to it, and id is
      // not yet assigned at this point.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which does its own child lookups and can
      // throw for a view missing inside the app bar even though app_bar itself was found.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app2022.R.id.info_text1;
      MaterialTextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = com.audiencemedia.app2022.R.id.info_text2;
      MaterialTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = com.audiencemedia.app2022.R.id.info_text3;
      MaterialTextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      // The ids in this method come from several generated resource classes. Each constant is only
      // an integer to the lookup, so mixing classes does not change how the search works.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and activityPaymentSummaryRoot both receive the same CoordinatorLayout instance,
      // and the cast throws ClassCastException if the root passed in is some other type.
      return new ActivityGiapMigrationInfoBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, infoText1, infoText2, infoText3, progressBar);
    }
    // Turns the id left by the failed step into its resource name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
