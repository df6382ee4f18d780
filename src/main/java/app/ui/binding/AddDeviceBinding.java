/*
 * Wraps the add_device_activity layout in a holder whose fields give typed access to each widget,
 * so callers avoid repeated lookups. Control enters through inflate, which creates the view tree
 * and passes its root to bind. bind looks up every required child by resource id in a fixed order
 * and calls the private constructor only once all of them are found, so a holder never exists with
 * a view missing. The included port-allocation sheet gets its own PortAllocationBinding, kept as a
 * field. The first absent id stops binding with a NullPointerException that carries that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flitrack.vts.widgets.AsteriskTextView;
import com.taltator.flitrack.vts.widgets.PasswordEditText;
import com.taltator.flyinggps.vts.R;

/**
 * Immutable once built: every field is final and is assigned once in the private constructor,
 * which only bind calls, so a caller cannot obtain an instance with an unset view.
 */
public final class AddDeviceBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the given root to
   * CoordinatorLayout, so the layout's outermost element must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to act_device_model; the field name does not follow the id, so tracing it in the layout
   * means looking for that id.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView deviceModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the views inside the bottomSheetPortAllocation sub-view. It is built by
   * PortAllocationBinding.bind instead of a direct lookup, so those children are reached as fields
   * of this nested holder.
   */
  @NonNull
  public final PortAllocationBinding portAllocation;

  @NonNull
  public final View btnDocuments;

  /**
   * Bound to ch_vehicle_licence.
   */
  @NonNull
  public final AppCompatCheckBox vehicleLicenceCheck;

  /**
   * Bound to ed_branch and typed as PasswordEditText, like company, loginId, password, vehicleName
   * and vehicleNumber, so any behaviour of that widget type applies to all six.
   */
  @NonNull
  public final PasswordEditText branch;

  @NonNull
  public final PasswordEditText company;

  /**
   * A plain text view rather than an editable field, even though its id is ed_expire_date;
   * installationDate is built the same way from ed_installation_date.
   */
  @NonNull
  public final AppCompatTextView expireDate;

  @NonNull
  public final AppCompatEditText imei;

  @NonNull
  public final AppCompatTextView installationDate;

  @NonNull
  public final PasswordEditText loginId;

  @NonNull
  public final AppCompatEditText mobileNumber;

  @NonNull
  public final PasswordEditText password;

  @NonNull
  public final AppCompatEditText simNumber;

  @NonNull
  public final PasswordEditText vehicleName;

  @NonNull
  public final PasswordEditText vehicleNumber;

  /**
   * Each panel field holds the LinearLayout with the matching panel_ id, for example
   * panelBranchName from panel_branch_name.
   */
  @NonNull
  public final LinearLayout panelBranchName;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelCompanyName;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final LinearLayout panelProject;

  @NonNull
  public final LinearLayout panelReseller;

  /**
   * Spinner fields drop the sp prefix of their ids: branchSpinner comes from sp_branch, and
   * projectClassificationSpinner from sp_project_clasification, which must keep that exact
   * spelling to match the layout.
   */
  @NonNull
  public final AppCompatSpinner branchSpinner;

  @NonNull
  public final AppCompatSpinner companySpinner;

  @NonNull
  public final AppCompatSpinner projectClassificationSpinner;

  @NonNull
  public final AppCompatSpinner resellerSpinner;

  @NonNull
  public final AppCompatSpinner themeSpinner;

  @NonNull
  public final AppCompatSpinner timeZoneSpinner;

  @NonNull
  public final AppCompatSpinner userSpinner;

  @NonNull
  public final AppCompatSpinner userGroupSpinner;

  @NonNull
  public final AppCompatSpinner vehicleModelSpinner;

  @NonNull
  public final AppCompatTextView documentsLabel;

  /**
   * The only label of the AsteriskTextView type in this holder, bound to tvInstallationDate;
   * documentsLabel and portAllocationLabel are plain AppCompatTextView.
   */
  @NonNull
  public final AsteriskTextView installationDateLabel;

  @NonNull
  public final AppCompatTextView portAllocationLabel;

  /**
   * Receives one argument per view that bind resolved, in bind's lookup order, and assigns fields
   * from them. The order must match the call at the end of bind exactly: many parameters share a
   * type, so a swap would still compile but wire the wrong view to a field.
   */
  private AddDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatAutoCompleteTextView deviceModel, @NonNull AppBarLayout appBarLayout,
      @NonNull PortAllocationBinding portAllocation, @NonNull View btnDocuments,
      @NonNull View btnPortAllocation, @NonNull AppCompatCheckBox chVehicleLicence,
      @NonNull PasswordEditText edBranch, @NonNull PasswordEditText edCompany,
      @NonNull AppCompatTextView edExpireDate, @NonNull AppCompatEditText edImeiNumber,
      @NonNull AppCompatTextView edInstallationDate, @NonNull PasswordEditText edLoginId,
      @NonNull AppCompatEditText edMobileNumber, @NonNull PasswordEditText edPassword,
      @NonNull PasswordEditText edRetypePassword, @NonNull AppCompatEditText edSimNumber,
      @NonNull PasswordEditText edVehicleName, @NonNull PasswordEditText edVehicleNumber,
      @NonNull LinearLayout panelAddUser, @NonNull LinearLayout panelBranchName,
      @NonNull LinearLayout panelCompany, @NonNull LinearLayout panelCompanyName,
      @NonNull LinearLayout panelExpireDate, @NonNull LinearLayout panelInstallationDate,
      @NonNull LinearLayout panelProject, @NonNull LinearLayout panelReseller,
      @NonNull NestedScrollView scrollView,
      @NonNull AppCompatSpinner spBranch, @NonNull AppCompatSpinner spCompany,
      @NonNull AppCompatSpinner spProjectClasification, @NonNull AppCompatSpinner spReseller,
      @NonNull AppCompatSpinner spTheme, @NonNull AppCompatSpinner spTimeZone,
      @NonNull AppCompatSpinner spUser, @NonNull AppCompatSpinner spUserGroup,
      @NonNull AppCompatSpinner spVehicleModel, @NonNull AppCompatTextView tvDocuments,
      @NonNull AsteriskTextView tvInstallationDate, @NonNull AppCompatTextView tvPortAllocation) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
    this.appBarLayout = appBarLayout;
    this.portAllocation = portAllocation;
    this.btnDocuments = btnDocuments;
    this.vehicleLicenceCheck = chVehicleLicence;
    this.branch = edBranch;
    this.company = edCompany;
    this.expireDate = edExpireDate;
    this.imei = edImeiNumber;
    this.installationDate = edInstallationDate;
    this.loginId = edLoginId;
    this.mobileNumber = edMobileNumber;
    this.password = edPassword;
    this.simNumber = edSimNumber;
    this.vehicleName = edVehicleName;
    this.vehicleNumber = edVehicleNumber;
    this.panelBranchName = panelBranchName;
    this.panelCompany = panelCompany;
    this.panelCompanyName = panelCompanyName;
    this.panelExpireDate = panelExpireDate;
    this.panelProject = panelProject;
    this.panelReseller = panelReseller;
    this.branchSpinner = spBranch;
    this.companySpinner = spCompany;
    this.projectClassificationSpinner = spProjectClasification;
    this.resellerSpinner = spReseller;
    this.themeSpinner = spTheme;
    this.timeZoneSpinner = spTimeZone;
    this.userSpinner = spUser;
    this.userGroupSpinner = spUserGroup;
    this.vehicleModelSpinner = spVehicleModel;
    this.documentsLabel = tvDocuments;
    this.installationDateLabel = tvInstallationDate;
    this.portAllocationLabel = tvPortAllocation;
  }

  /**
   * Returns the same root that bind received, already typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The form with no parent: the root is inflated without a parent to supply layout parameters and
   * is not attached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters. Attaching
    // happens in the next step, so the value returned is the inflated root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.add_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing and bind throws, the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout, not only the one from inflate. Each
   * required view is looked up among the root's descendants. Success returns a new holder; any
   * null lookup leaves the labelled block and ends in an exception.
   */
  @NonNull
  public static AddDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block early reports it as missing.
    int id;
    // A break out of this labelled block skips the return inside it, so bind ends only with a
    // fully built holder or with the throw below.
    missingId: {
      // Each step writes id before searching, so id always names the lookup that failed. For
      // example, if act_device_model is found but appBarLayout is not, id equals R.id.appBarLayout
      // when the break runs.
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

      // The sheet is first found as a plain View and only then wrapped in its own binding; the
      // null check comes first, so PortAllocationBinding.bind never receives null from here.
      id = R.id.bottomSheetPortAllocation;
      View bottomSheetPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPortAllocation == null) {
        break missingId;
      }
      PortAllocationBinding portAllocation = PortAllocationBinding.bind(bottomSheetPortAllocation);

      id = R.id.btnDocuments;
      View btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent, only the earliest one in
      // the sequence is reported.
      id = R.id.btnPortAllocation;
      View btnPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPortAllocation == null) {
        break missingId;
      }

      id = R.id.ch_vehicle_licence;
      AppCompatCheckBox chVehicleLicence = ViewBindings.findChildViewById(rootView, id);
      if (chVehicleLicence == null) {
        break missingId;
      }

      id = R.id.ed_branch;
      PasswordEditText edBranch = ViewBindings.findChildViewById(rootView, id);
      if (edBranch == null) {
        break missingId;
      }

      id = R.id.ed_company;
      PasswordEditText edCompany = ViewBindings.findChildViewById(rootView, id);
      if (edCompany == null) {
        break missingId;
      }

      id = R.id.ed_expire_date;
      AppCompatTextView edExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (edExpireDate == null) {
        break missingId;
      }

      id = R.id.ed_imei_number;
      AppCompatEditText edImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edImeiNumber == null) {
        break missingId;
      }

      id = R.id.ed_installation_date;
      AppCompatTextView edInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (edInstallationDate == null) {
        break missingId;
      }

      id = R.id.ed_login_id;
      PasswordEditText edLoginId = ViewBindings.findChildViewById(rootView, id);
      if (edLoginId == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      AppCompatEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.ed_password;
      PasswordEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_retype_password;
      PasswordEditText edRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePassword == null) {
        break missingId;
      }

      id = R.id.ed_sim_number;
      AppCompatEditText edSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSimNumber == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_name;
      PasswordEditText edVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleName == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_number;
      PasswordEditText edVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleNumber == null) {
        break missingId;
      }

      // No lookup is optional: a layout variant lacking any one of these ids cannot be bound at
      // all.
      id = R.id.panel_add_user;
      LinearLayout panelAddUser = ViewBindings.findChildViewById(rootView, id);
      if (panelAddUser == null) {
        break missingId;
      }

      id = R.id.panel_branch_name;
      LinearLayout panelBranchName = ViewBindings.findChildViewById(rootView, id);
      if (panelBranchName == null) {
        break missingId;
      }

      id = R.id.panel_company;
      LinearLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panel_company_name;
      LinearLayout panelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (panelCompanyName == null) {
        break missingId;
      }

      id = R.id.panel_expire_date;
      LinearLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.panel_installation_date;
      LinearLayout panelInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (panelInstallationDate == null) {
        break missingId;
      }

      id = R.id.panel_project;
      LinearLayout panelProject = ViewBindings.findChildViewById(rootView, id);
      if (panelProject == null) {
        break missingId;
      }

      id = R.id.panel_reseller;
      LinearLayout panelReseller = ViewBindings.findChildViewById(rootView, id);
      if (panelReseller == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_branch;
      AppCompatSpinner spBranch = ViewBindings.findChildViewById(rootView, id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.sp_company;
      AppCompatSpinner spCompany = ViewBindings.findChildViewById(rootView, id);
      if (spCompany == null) {
        break missingId;
      }

      id = R.id.sp_project_clasification;
      AppCompatSpinner spProjectClasification = ViewBindings.findChildViewById(rootView, id);
      if (spProjectClasification == null) {
        break missingId;
      }

      id = R.id.sp_reseller;
      AppCompatSpinner spReseller = ViewBindings.findChildViewById(rootView, id);
      if (spReseller == null) {
        break missingId;
      }

      id = R.id.sp_theme;
      AppCompatSpinner spTheme = ViewBindings.findChildViewById(rootView, id);
      if (spTheme == null) {
        break missingId;
      }

      id = R.id.sp_time_zone;
      AppCompatSpinner spTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spTimeZone == null) {
        break missingId;
      }

      id = R.id.sp_user;
      AppCompatSpinner spUser = ViewBindings.findChildViewById(rootView, id);
      if (spUser == null) {
        break missingId;
      }

      id = R.id.sp_user_group;
      AppCompatSpinner spUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (spUserGroup == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_model;
      AppCompatSpinner spVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleModel == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      AppCompatTextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tvInstallationDate;
      AsteriskTextView tvInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationDate == null) {
        break missingId;
      }

      id = R.id.tvPortAllocation;
      AppCompatTextView tvPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPortAllocation == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another type fails here
      // with ClassCastException rather than with the missing-id error.
      return new AddDeviceBinding((CoordinatorLayout) rootView, deviceModel, appBarLayout,
          portAllocation, btnDocuments, btnPortAllocation, chVehicleLicence, edBranch, edCompany,
          edExpireDate, edImeiNumber, edInstallationDate, edLoginId, edMobileNumber, edPassword,
          edRetypePassword, edSimNumber, edVehicleName, edVehicleNumber, panelAddUser,
          panelBranchName, panelCompany, panelCompanyName, panelExpireDate,
          panelInstallationDate, panelProject, panelReseller, scrollView, spBranch, spCompany,
          spProjectClasification, spReseller, spTheme, spTimeZone, spUser, spUserGroup,
          spVehicleModel, tvDocuments, tvInstallationDate, tvPortAllocation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, so the message names the view instead of showing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
