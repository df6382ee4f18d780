/*
 * Exposes the eight children of the temperature summary detail row, one ImageView and seven
 * TextViews, as final typed fields on one binding object. inflate creates the tree from
 * R.layout.lay_temperature_summary_detail_item and always routes its root through bind, so both
 * entry points share the same checks. bind looks up the children in the order the fields are
 * declared. It builds the binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LayTemperatureSummaryDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed as ImageView; if the view under R.id.temperatureIcon is of another type,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView temperatureIcon;

  @NonNull
  public final TextView tvAvgTemp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvStartLocation;

  private LayTemperatureSummaryDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView temperatureIcon, @NonNull TextView tvAvgTemp, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvEndLocation, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvStartLocation) {
    this.rootView = rootView;
    this.temperatureIcon = temperatureIcon;
    this.tvAvgTemp = tvAvgTemp;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvEndLocation = tvEndLocation;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTemperatureSummaryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root's layout_
    // attributes are not applied until some container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTemperatureSummaryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the
    // inflated root as the return value for bind.
    View root = inflater.inflate(R.layout.lay_temperature_summary_detail_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTemperatureSummaryDetailItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Example: if tvMaxTemp is absent, id holds R.id.tvMaxTemp when the break runs, and tvMinTemp
    // and tvStartLocation are never searched for.
    missingId: {
      id = R.id.temperatureIcon;
      ImageView temperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIcon == null) {
        break missingId;
      }

      id = R.id.tvAvgTemp;
      TextView tvAvgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemp == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvMaxTemp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout for the
      // cast.
      return new LayTemperatureSummaryDetailItemBinding((LinearLayout) rootView, temperatureIcon,
          tvAvgTemp, tvDate, tvDistance, tvEndLocation, tvMaxTemp, tvMinTemp, tvStartLocation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
