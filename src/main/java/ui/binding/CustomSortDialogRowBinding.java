/*
 * Binds one row of the sort dialog layout: a radio button, a title and a vertical guideline under
 * a ConstraintLayout root. inflate inflates the row, optionally attaches it to a parent, and
 * passes the root to bind. bind looks up the three children in order and throws with the resource
 * name of the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * View binding for views in layout custom_sort_dialog_row.xml
 */
public final class CustomSortDialogRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton sortRadiobutton;

  @NonNull
  public final TextView sortTitle;

  /**
   * A Guideline is a View, so it can be looked up and held like the other children even though it
   * only positions them.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private CustomSortDialogRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton sortRadiobutton, @NonNull TextView sortTitle,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.sortRadiobutton = sortRadiobutton;
    this.sortTitle = sortTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSortDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSortDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with the parent supplied for layout params but not attached. Attachment
    // is left to the check below, which dereferences parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_sort_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSortDialogRowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break from any step leaves the failing id
    // for the message built after the block.
    missingId: {
      id = R.id.sort_radiobutton;
      RadioButton sortRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (sortRadiobutton == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Runs only when all three views exist. A root that is not a ConstraintLayout fails on this
      // cast.
      return new CustomSortDialogRowBinding((ConstraintLayout) rootView, sortRadiobutton,
          sortTitle, verticalGuideline);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
