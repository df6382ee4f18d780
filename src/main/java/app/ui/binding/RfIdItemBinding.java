/*
 * Binds the rf_id_item layout, whose LinearLayout root holds five TextView children: tvBranch,
 * tvCompany, tvDateTime, tvRfId and tvWeapon. inflate builds the tree and passes it to bind. bind
 * finds the five views in that order and returns a binding only when all exist; otherwise it
 * throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class RfIdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvRfId;

  @NonNull
  public final TextView tvWeapon;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as passed and relies
   * on bind's null checks.
   */
  private RfIdItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBranch,
      @NonNull TextView tvCompany, @NonNull TextView tvDateTime, @NonNull TextView tvRfId,
      @NonNull TextView tvWeapon) {
    this.rootView = rootView;
    this.tvBranch = tvBranch;
    this.tvCompany = tvCompany;
    this.tvDateTime = tvDateTime;
    this.tvRfId = tvRfId;
    this.tvWeapon = tvWeapon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params; the
   * caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static RfIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below does it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rf_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfIdItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // With tvRfId and tvWeapon both absent, the three lookups above succeed and the error names
      // tvRfId, the earlier of the two.
      id = R.id.tvRfId;
      TextView tvRfId = ViewBindings.findChildViewById(rootView, id);
      if (tvRfId == null) {
        break missingId;
      }

      id = R.id.tvWeapon;
      TextView tvWeapon = ViewBindings.findChildViewById(rootView, id);
      if (tvWeapon == null) {
        break missingId;
      }

      return new RfIdItemBinding((LinearLayout) rootView, tvBranch, tvCompany, tvDateTime, tvRfId,
          tvWeapon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
