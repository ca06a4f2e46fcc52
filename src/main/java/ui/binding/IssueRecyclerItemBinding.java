/*
 * Binds one issue card of a list: the card itself, an included checkable layer wrapped in its own
 * binding, a cover image and two text labels. inflate builds the layout and calls bind. bind
 * checks the children in order and either returns a full binding or throws naming the first
 * missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;
import com.google.android.material.card.MaterialCardView;

public final class IssueRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root: bind sets it by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView issueCard;

  /**
   * Binding of the included checkable layer, built from the child found under
   * issue_checkable_layer_id.
   */
  @NonNull
  public final CheckableLayerBinding issueCheckableLayerId;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private IssueRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView issueCard,
      @NonNull CheckableLayerBinding issueCheckableLayerId, @NonNull ImageView ivCover,
      @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.issueCard = issueCard;
    this.issueCheckableLayerId = issueCheckableLayerId;
    this.ivCover = ivCover;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the item's layout params are then not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the card itself, which bind casts.
    View root = inflater.inflate(R.layout.issue_recycler_item, parent, false);
    // A true flag needs a parent; null would throw NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Casting first means a root that is not a MaterialCardView throws ClassCastException before
      // any child is searched.
      MaterialCardView issueCard = (MaterialCardView) rootView;

      id = R.id.issue_checkable_layer_id;
      View issueCheckableLayerId = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckableLayerId == null) {
        break missingId;
      }
      // The nested bind gets the included layout's root and resolves its inner views itself.
      CheckableLayerBinding binding_issueCheckableLayerId = CheckableLayerBinding.bind(issueCheckableLayerId);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      // rootView and issueCard are passed the same card, so getRoot and the issueCard field return
      // one view.
      return new IssueRecyclerItemBinding((MaterialCardView) rootView, issueCard,
          binding_issueCheckableLayerId, ivCover, tvIssueName, tvPublicationName);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
