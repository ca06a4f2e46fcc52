package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2022.R;

/**
 * Binds checkable_layer, the selection layer over an issue card. The layout names no child, so the
 * root is all there is to bind.
 */
public final class CheckableLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CheckableLayerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableLayerBinding bind(@NonNull View rootView) {
    // Nothing is looked up; a root that is not a ConstraintLayout throws ClassCastException.
    return new CheckableLayerBinding((ConstraintLayout) rootView);
  }
}
