/*
 * Binds the select-all layout, rooted in a ConstraintLayout, to its checkbox and to the root
 * itself. inflate builds the tree and passes it to bind. bind does one id lookup and throws with
 * that view's resource name if the checkbox is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * View binding for views in layout select_all_view.xml
 */
public final class SelectAllViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectAll;

  /**
   * Same object as rootView, because bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout selectAllRoot;

  private SelectAllViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox selectAll,
      @NonNull ConstraintLayout selectAllRoot) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.selectAllRoot = selectAllRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the layout root. Attachment, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The root needs no lookup, so it cannot trigger the missing-id path.
      ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;

      // Both root arguments are the same view, and the cast requires it to be a ConstraintLayout.
      return new SelectAllViewBinding((ConstraintLayout) rootView, selectAll, selectAllRoot);
    }
    // Only the checkbox lookup can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
