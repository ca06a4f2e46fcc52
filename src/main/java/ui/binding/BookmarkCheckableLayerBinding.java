/*
 * Binds a small ConstraintLayout overlay holding a checkbox image and a vertical guideline, with
 * the root itself exposed as checkableLayer. inflate builds the layout and hands its root to bind,
 * which finds the two children by id and throws a NullPointerException naming the first one
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

public final class BookmarkCheckableLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkCheckbox;

  @NonNull
  public final ConstraintLayout checkableLayer;

  /**
   * A Guideline is a layout helper, yet bind still requires it to be found, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private BookmarkCheckableLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkCheckbox, @NonNull ConstraintLayout checkableLayer,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.bookmarkCheckbox = bookmarkCheckbox;
    this.checkableLayer = checkableLayer;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkCheckableLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkCheckableLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is done by addView so that bind receives
    // the new root, not parent.
    View root = inflater.inflate(R.layout.bookmark_checkable_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkCheckableLayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The root is cast only after bookmark_checkbox is found, so a missing checkbox is reported
    // even when rootView is not a ConstraintLayout.
    missingId: {
      id = R.id.bookmark_checkbox;
      ImageView bookmarkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCheckbox == null) {
        break missingId;
      }

      // checkableLayer is rootView itself, so it and getRoot return the same object.
      ConstraintLayout checkableLayer = (ConstraintLayout) rootView;

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new BookmarkCheckableLayerBinding((ConstraintLayout) rootView, bookmarkCheckbox,
          checkableLayer, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
