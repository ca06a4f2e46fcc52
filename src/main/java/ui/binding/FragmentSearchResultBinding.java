/*
 * Binds the search-result fragment layout, rooted in a RelativeLayout, to a recycler view, the
 * root as a search container, a ViewStub and a nested binding for an error view. inflate builds
 * the tree from the layout and passes it to bind. bind resolves the children in order and throws
 * with the resource name of the first missing id. The error view is bound through its own binding
 * class, which may do further lookups inside it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * View binding for views in layout fragment_search_result.xml
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same RelativeLayout object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Kept as a raw ViewStub, so showing its content is up to the caller.
   */
  @NonNull
  public final ViewStub viewstubEmtpySearchSearchResult;

  /**
   * Nested binding created from the view found under the error-view id, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorViewSearchResult;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchContainer,
      @NonNull ViewStub viewstubEmtpySearchSearchResult,
      @NonNull ErrorViewBinding viewstubErrorViewSearchResult) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.viewstubEmtpySearchSearchResult = viewstubEmtpySearchSearchResult;
    this.viewstubErrorViewSearchResult = viewstubErrorViewSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root. Attachment follows only when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken directly from the root, so no lookup is needed and id keeps the recycler view's id
      // if this point is reached.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      id = R.id.viewstub_emtpy_search_search_result;
      ViewStub viewstubEmtpySearchSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmtpySearchSearchResult == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view_search_result;
      View viewstubErrorViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorViewSearchResult == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a view missing inside the error
      // layout even after this id was found.
      ErrorViewBinding binding_viewstubErrorViewSearchResult = ErrorViewBinding.bind(viewstubErrorViewSearchResult);

      // Runs only when every lookup succeeded. The cast requires the root to be a RelativeLayout.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, recyclerView,
          searchContainer, viewstubEmtpySearchSearchResult, binding_viewstubErrorViewSearchResult);
    }
    // Resolves the id left by the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
