/*
 * Gives typed access to the share location form: a LinearLayout root holding five text inputs, a
 * ListView, a spinner, a share button and an included toolbar. The inflate overloads build the
 * tree from R.layout.activity_share_location and always end in bind, which checks the nine
 * required children in declaration order and stops at the first absent one. The toolbar is exposed
 * as its own ToolbarBinding2 rather than a raw View, so callers reach its children through that
 * nested object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivityShareLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShareLocation;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etReceiverName;

  @NonNull
  public final AppCompatEditText etSenderName;

  @NonNull
  public final AppCompatEditText etShareTime;

  @NonNull
  public final ListView lvShareVehicle;

  @NonNull
  public final AppCompatSpinner spShareUnit;

  /**
   * A nested binding built inside bind from the view found under R.id.toolbar, so it wraps a child
   * of this same root tree.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  private ActivityShareLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShareLocation, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etMobileNumber, @NonNull AppCompatEditText etReceiverName,
      @NonNull AppCompatEditText etSenderName, @NonNull AppCompatEditText etShareTime,
      @NonNull ListView lvShareVehicle, @NonNull AppCompatSpinner spShareUnit,
      @NonNull ToolbarBinding2 toolbar) {
    this.rootView = rootView;
    this.btnShareLocation = btnShareLocation;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etReceiverName = etReceiverName;
    this.etSenderName = etSenderName;
    this.etShareTime = etShareTime;
    this.lvShareVehicle = lvShareVehicle;
    this.spShareUnit = spShareUnit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies the root's layout
    // params, and the explicit addView below does the attaching. Passing attachToParent as true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.btn_share_location;
      AppCompatButton btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.et_sender_name;
      AppCompatEditText etSenderName = ViewBindings.findChildViewById(rootView, id);
      if (etSenderName == null) {
        break missingId;
      }

      id = R.id.et_share_time;
      AppCompatEditText etShareTime = ViewBindings.findChildViewById(rootView, id);
      if (etShareTime == null) {
        break missingId;
      }

      id = R.id.lv_share_vehicle;
      ListView lvShareVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lvShareVehicle == null) {
        break missingId;
      }

      id = R.id.sp_share_unit;
      AppCompatSpinner spShareUnit = ViewBindings.findChildViewById(rootView, id);
      if (spShareUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only the included layout's binding is
      // kept. The null check runs before ToolbarBinding2.bind, so an absent toolbar is reported
      // here under R.id.toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      // The cast to LinearLayout happens only after every lookup and the toolbar bind have
      // succeeded; any other root type raises ClassCastException.
      return new ActivityShareLocationBinding((LinearLayout) rootView, btnShareLocation, etEmail,
          etMobileNumber, etReceiverName, etSenderName, etShareTime, lvShareVehicle, spShareUnit,
          binding_toolbar);
    }
    // Example: with et_share_time missing, the five earlier lookups pass, id holds
    // R.id.et_share_time at the break, and the exception text is the prefix followed by that id's
    // full resource name, ending in id/et_share_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
