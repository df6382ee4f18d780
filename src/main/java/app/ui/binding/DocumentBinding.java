/*
 * Binds the document layout to typed fields. The layout is a row with a thumbnail, a title, a
 * progress bar and three icons. inflate builds the tree from the layout and hands its root to
 * bind. bind looks up the six views under that root in field order. It returns them with the
 * LinearLayout root, or throws a NullPointerException carrying the resource name of the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * Every public field is final and set once, so a binding keeps pointing at the same views for its
 * whole life.
 */
public final class DocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadedIcon;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which checks all six views before construction.
   */
  private DocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadedIcon,
      @NonNull ImageView openIcon, @NonNull ProgressBar progress, @NonNull ImageView selectIcon,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadedIcon = downloadedIcon;
    this.openIcon = openIcon;
    this.progress = progress;
    this.selectIcon = selectIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the inflater has no container to build
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false applies its layout parameters but returns the layout's own
    // root, which bind needs. Attaching is done separately below, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Lookups run in field order, which makes the reported id predictable. For example, if
    // downloadedIcon exists but openIcon does not, the message names openIcon, and progress,
    // selectIcon, thumbnail and title are never searched.
    missingId: {
      id = R.id.downloadedIcon;
      ImageView downloadedIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadedIcon == null) {
        break missingId;
      }

      id = R.id.openIcon;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DocumentBinding((LinearLayout) rootView, downloadedIcon, openIcon, progress,
          selectIcon, thumbnail, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
