/*
 * Wraps the activity_edit_gps_device layout in a holder of typed view fields. inflate builds the
 * tree and passes its root to bind. bind resolves each required id in a fixed order, builds the
 * nested PortAllocationBinding for the included sheet, and calls the private constructor only when
 * every lookup has succeeded. The first id not found ends binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flitrack.vts.widgets.AsteriskTextView;
import com.taltator.flitrack.vts.widgets.PasswordEditText;
import com.taltator.flyinggps.vts.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class EditGpsDeviceBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the root to CoordinatorLayout, so the layout must use
   * that type at its top.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView deviceModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested holder for the bottomSheetPortAllocation sub-view, built from it rather than found by
   * id.
   */
  @NonNull
  public final PortAllocationBinding portAllocation;

  /**
   * Bound to the btnPort id and typed as a plain TextView, not a button class.
   */
  @NonNull
  public final TextView btnPort;

  /**
   * Bound to edDeviceName; typed as PasswordEditText, like vehicleName and vehicleNumber.
   */
  @NonNull
  public final PasswordEditText deviceName;

  @NonNull
  public final AppCompatEditText imei;

  /**
   * Uses the snake_case id ed_installation_date, which is also used in the add-device layout,
   * while most neighbouring ids here are camelCase.
   */
  @NonNull
  public final AppCompatTextView installationDate;

  @NonNull
  public final AppCompatEditText simNumber;

  @NonNull
  public final PasswordEditText vehicleName;

  @NonNull
  public final PasswordEditText vehicleNumber;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final AppCompatSpinner timeZoneSpinner;

  /**
   * createdDate, documents, expireDate and location come from the tvCreatedDate, tvDocuments,
   * tvExpireDate and tvLocation ids, dropping the tv prefix.
   */
  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView documents;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final AsteriskTextView installationDateLabel;

  @NonNull
  public final TextView location;

  /**
   * Bound to the viewDocument id, with the words of the name reversed; portView likewise comes
   * from viewPort.
   */
  @NonNull
  public final View documentView;

  @NonNull
  public final View portView;

  /**
   * Parameters follow bind's lookup order, and the call at the end of bind must list them in
   * exactly that order. Several adjacent parameters share the TextView or View type, so a swap
   * would compile but attach the wrong view.
   */
  private EditGpsDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatAutoCompleteTextView deviceModel, @NonNull AppBarLayout appBarLayout,
      @NonNull PortAllocationBinding portAllocation, @NonNull TextView btnPort,
      @NonNull PasswordEditText deviceName, @NonNull AppCompatEditText imei,
      @NonNull AppCompatTextView installationDate, @NonNull AppCompatEditText simNumber,
      @NonNull PasswordEditText vehicleName, @NonNull PasswordEditText vehicleNumber,
      @NonNull TextView lblDocument, @NonNull AsteriskTextView lblPort,
      @NonNull LinearLayout panelExpireDate, @NonNull View portLine,
      @NonNull AppCompatSpinner spTimeZone, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvDocuments, @NonNull TextView tvExpireDate,
      @NonNull AsteriskTextView tvInstallationDate, @NonNull TextView tvLocation,
      @NonNull View documentView, @NonNull View portView) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
    this.appBarLayout = appBarLayout;
    this.portAllocation = portAllocation;
    this.btnPort = btnPort;
    this.deviceName = deviceName;
    this.imei = imei;
    this.installationDate = installationDate;
    this.simNumber = simNumber;
    this.vehicleName = vehicleName;
    this.vehicleNumber = vehicleNumber;
    this.panelExpireDate = panelExpireDate;
    this.timeZoneSpinner = spTimeZone;
    this.createdDate = tvCreatedDate;
    this.documents = tvDocuments;
    this.expireDate = tvExpireDate;
    this.installationDateLabel = tvInstallationDate;
    this.location = tvLocation;
    this.documentView = documentView;
    this.portView = portView;
  }

  /**
   * Returns the root passed to bind, already typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static EditGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static EditGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, when given,
    // only supplies layout parameters before the explicit addView below.
    View root = inflater.inflate(R.layout.activity_edit_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root of this layout. It returns a holder only when all lookups
   * succeed; otherwise control falls out of the labelled block into the throw.
   */
  @NonNull
  public static EditGpsDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block early reports it as missing.
    int id;
    missingId: {
      id = R.id.act_device_model;
      AppCompatAutoCompleteTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The sheet is located first and wrapped only after the null check, so
      // PortAllocationBinding.bind is never handed null from here.
      id = R.id.bottomSheetPortAllocation;
      View bottomSheetPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPortAllocation == null) {
        break missingId;
      }
      PortAllocationBinding portAllocation = PortAllocationBinding.bind(bottomSheetPortAllocation);

      id = R.id.btnPort;
      TextView btnPort = ViewBindings.findChildViewById(rootView, id);
      if (btnPort == null) {
        break missingId;
      }

      id = R.id.edDeviceName;
      PasswordEditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.edImei;
      AppCompatEditText imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.ed_installation_date;
      AppCompatTextView installationDate = ViewBindings.findChildViewById(rootView, id);
      if (installationDate == null) {
        break missingId;
      }

      id = R.id.edSimNumber;
      AppCompatEditText simNumber = ViewBindings.findChildViewById(rootView, id);
      if (simNumber == null) {
        break missingId;
      }

      id = R.id.edVehicleName;
      PasswordEditText vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.edVehicleNumber;
      PasswordEditText vehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.lblDocument;
      TextView lblDocument = ViewBindings.findChildViewById(rootView, id);
      if (lblDocument == null) {
        break missingId;
      }

      id = R.id.lblPort;
      AsteriskTextView lblPort = ViewBindings.findChildViewById(rootView, id);
      if (lblPort == null) {
        break missingId;
      }

      // In this layout the id is panelExpireDate in camelCase, while the add-device layout uses
      // panel_expire_date for its panel of the same name.
      id = R.id.panelExpireDate;
      LinearLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.portLine;
      View portLine = ViewBindings.findChildViewById(rootView, id);
      if (portLine == null) {
        break missingId;
      }

      id = R.id.spTimeZone;
      AppCompatSpinner spTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spTimeZone == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvInstallationDate;
      AsteriskTextView tvInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewDocument;
      View viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }

      id = R.id.viewPort;
      View viewPort = ViewBindings.findChildViewById(rootView, id);
      if (viewPort == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a CoordinatorLayout
      // fails here with ClassCastException instead of the missing-id message.
      return new EditGpsDeviceBinding((CoordinatorLayout) rootView, deviceModel, appBarLayout,
          portAllocation, btnPort, deviceName, imei, installationDate, simNumber, vehicleName,
          vehicleNumber, lblDocument, lblPort, panelExpireDate, portLine, spTimeZone, tvCreatedDate,
          tvDocuments, tvExpireDate, tvInstallationDate, tvLocation, viewDocument, viewPort);
    }
    // id still holds the lookup that broke out, for example R.id.portLine if only that view is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
