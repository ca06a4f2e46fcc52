/*
 * Binds a layout of stacked cover images: eight ivCoverDeeper views and one ivCoverMiddle, all
 * ImageViews under a RelativeLayout root. Callers inflate the layout or pass an existing root to
 * bind. bind then looks up all nine children by id in declaration order and either returns a
 * binding holding every one or throws naming the first id not found. The private constructor means
 * no instance exists with a field left unset.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

public final class EntitlementsByTitleCoversBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is not looked up by id but cast from the view bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of eight covers numbered 1 to 8, the first without a suffix. Each is required by bind.
   */
  @NonNull
  public final ImageView ivCoverDeeper;

  @NonNull
  public final ImageView ivCoverDeeper2;

  @NonNull
  public final ImageView ivCoverDeeper3;

  @NonNull
  public final ImageView ivCoverDeeper4;

  @NonNull
  public final ImageView ivCoverDeeper5;

  @NonNull
  public final ImageView ivCoverDeeper6;

  @NonNull
  public final ImageView ivCoverDeeper7;

  @NonNull
  public final ImageView ivCoverDeeper8;

  /**
   * Ninth required image, looked up last, so it is only searched once all eight others are
   * present.
   */
  @NonNull
  public final ImageView ivCoverMiddle;

  private EntitlementsByTitleCoversBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverDeeper, @NonNull ImageView ivCoverDeeper2,
      @NonNull ImageView ivCoverDeeper3, @NonNull ImageView ivCoverDeeper4,
      @NonNull ImageView ivCoverDeeper5, @NonNull ImageView ivCoverDeeper6,
      @NonNull ImageView ivCoverDeeper7, @NonNull ImageView ivCoverDeeper8,
      @NonNull ImageView ivCoverMiddle) {
    this.rootView = rootView;
    this.ivCoverDeeper = ivCoverDeeper;
    this.ivCoverDeeper2 = ivCoverDeeper2;
    this.ivCoverDeeper3 = ivCoverDeeper3;
    this.ivCoverDeeper4 = ivCoverDeeper4;
    this.ivCoverDeeper5 = ivCoverDeeper5;
    this.ivCoverDeeper6 = ivCoverDeeper6;
    this.ivCoverDeeper7 = ivCoverDeeper7;
    this.ivCoverDeeper8 = ivCoverDeeper8;
    this.ivCoverMiddle = ivCoverMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is always the layout's own
    // RelativeLayout.
    View root = inflater.inflate(R.layout.entitlements_by_title_covers, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if iv_cover_deeper_3
      // is absent, the first two are found, id is left at iv_cover_deeper_3, and deeper_4 through
      // middle are never searched.
      id = R.id.iv_cover_deeper;
      ImageView ivCoverDeeper = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_2;
      ImageView ivCoverDeeper2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_3;
      ImageView ivCoverDeeper3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_4;
      ImageView ivCoverDeeper4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper4 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_5;
      ImageView ivCoverDeeper5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper5 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_6;
      ImageView ivCoverDeeper6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper6 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_7;
      ImageView ivCoverDeeper7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper7 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_8;
      ImageView ivCoverDeeper8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper8 == null) {
        break missingId;
      }

      id = R.id.iv_cover_middle;
      ImageView ivCoverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMiddle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all nine lookups succeed; a root of
      // another type throws ClassCastException.
      return new EntitlementsByTitleCoversBinding((RelativeLayout) rootView, ivCoverDeeper,
          ivCoverDeeper2, ivCoverDeeper3, ivCoverDeeper4, ivCoverDeeper5, ivCoverDeeper6,
          ivCoverDeeper7, ivCoverDeeper8, ivCoverMiddle);
    }
    // Runs only after a break; the message names the single id that failed, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
