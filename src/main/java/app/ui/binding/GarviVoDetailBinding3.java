/*
 * Wraps the fragment_digital_port_detail layout in a holder with typed fields for a list and two
 * count labels. inflate builds the tree and passes it to bind, which looks up the three ids in
 * order and builds the holder only if all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * All fields are final and set once through the private constructor.
 */
public final class GarviVoDetailBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to rv_digital_port_detail; closeCountView and openCountView come from tvCloseCount and
   * tvOpenCount.
   */
  @NonNull
  public final RecyclerView portDetailList;

  @NonNull
  public final AppCompatTextView closeCountView;

  @NonNull
  public final AppCompatTextView openCountView;

  private GarviVoDetailBinding3(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGarviVoDetail, @NonNull AppCompatTextView tvCloseCount,
      @NonNull AppCompatTextView tvOpenCount) {
    this.rootView = rootView;
    this.portDetailList = rvGarviVoDetail;
    this.closeCountView = tvCloseCount;
    this.openCountView = tvOpenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must not be null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static GarviVoDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digital_port_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarviVoDetailBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block early reports it as missing.
    int id;
    // The first of the three ids not found is the one reported; bind casts the root to
    // LinearLayout only after all three are found.
    missingId: {
      id = R.id.rv_digital_port_detail;
      RecyclerView rvGarviVoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvGarviVoDetail == null) {
        break missingId;
      }

      id = R.id.tvCloseCount;
      AppCompatTextView tvCloseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCount == null) {
        break missingId;
      }

      id = R.id.tvOpenCount;
      AppCompatTextView tvOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCount == null) {
        break missingId;
      }

      return new GarviVoDetailBinding3((LinearLayout) rootView, rvGarviVoDetail,
          tvCloseCount, tvOpenCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
