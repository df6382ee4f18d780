/*
 * Runs a modal filter dialog in which the user narrows a tracking view by company, then branch,
 * then group, then object, plus a local "based on" list of two options. Tapping a filter header
 * opens its list: it saves the currently checked ids as a comma-separated search string, resets
 * the filters that depend on it, checks permission, and fetches rows over the API, re-checking
 * rows whose ids were saved. Each loader copies the response into a cached list and into an
 * adapter; the search boxes filter the adapter and fall back to the cached list when emptied.
 * Apply reads the checked ids from each adapter and passes them to whichever of the two callbacks
 * are set.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import api.ApiResponse;
import api.ApiService;
import api.RetrofitClient;

import app.adapter.BranchFilterAdapter;
import app.adapter.CompanyFilterAdapter;
import app.adapter.FilterDialogAdapter;
import app.adapter.GroupFilterAdapter;
import app.adapter.VehicleFilterAdapter;
import app.common.FlitrackPrefs;
import app.common.PermissionHelper;
import app.data.BaseObserver;
import app.data.LoadingView;
import app.ui.binding.DialogTrackingFilterBinding;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.BranchItem;
import com.taltator.flitrack.vts.models.CompanyItem;
import com.taltator.flitrack.vts.models.GroupItem;
import com.taltator.flitrack.vts.models.VehicleItem;
import com.taltator.flitrack.vts.widgets.TrackingFilterContainer;
import com.taltator.flyinggps.vts.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles clicks on the filter headers and the apply and cancel buttons through the single onClick
 * method, registered as the listener in the constructor.
 */
public final class TrackingFilterDialog implements View.OnClickListener {
    private final Context context;
    private final LoadingView baseView;
    /**
     * Receives company ids, branch ids, group ids, object ids and the count of selected objects
     * when apply is pressed; may stay null, in which case it is skipped.
     */
    private Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> applyCallback;
    /**
     * Called on apply right after applyCallback, with the same arguments except that the third one
     * is the "based on" selection held in selectedStatus instead of the group ids.
     */
    private Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> fallbackCallback;
    /**
     * Created once in the constructor with the app's dialog theme; show, dismiss and the cancel
     * button all act on this same instance.
     */
    private final AlertDialog dialog;
    private final CompanyFilterAdapter companyAdapter;
    private final BranchFilterAdapter branchAdapter;
    private final GroupFilterAdapter groupAdapter;
    /**
     * Backs the object filter list and holds VehicleItem rows loaded by loadVehicles.
     */
    private final VehicleFilterAdapter deviceSpinnerAdapter;
    /**
     * Backs the "based on" filter list and holds the two AddDeviceSpinnerItem options built in the
     * constructor, not rows from the server.
     */
    private final FilterDialogAdapter vehicleAdapter;
    /**
     * Full, unfiltered copy of the last company response; the search watcher resubmits it to the
     * adapter when the search box is emptied, because the adapter itself may only hold the
     * filtered rows.
     */
    private final ArrayList<CompanyItem> companyList;
    private final ArrayList<BranchItem> branchList;
    private final ArrayList<GroupItem> groupList;
    private final ArrayList<VehicleItem> vehicleList;
    /**
     * Replaced in the constructor by the two "based on" options; the watcher resubmits it when the
     * "based on" search box is cleared.
     */
    private ArrayList<AddDeviceSpinnerItem> spinnerItems;
    /**
     * Set only when apply is pressed, from the adapters' checked selections; the header handlers
     * reset some of these to null.
     */
    private String selectedCompanyId;
    private String selectedBranchId;
    private String selectedGroupId;
    private String selectedVehicleId;
    /**
     * Starts as "0" and is overwritten on apply with the first element of the "based on"
     * selection.
     */
    private String selectedStatus;
    /**
     * These four strings hold comma-separated ids captured from the previous selection; a loader
     * splits them and re-checks matching rows. The constructor sets them to "", which means
     * nothing is re-checked.
     */
    private String companySearch;
    private String branchSearch;
    private String groupSearch;
    private String vehicleSearch;
    /**
     * Each select-all flag mirrors whether every filtered row of its list is checked; the toggle
     * methods flip it and the selection listeners recompute it from counts.
     */
    private boolean objectSelectAll;
    /**
     * Starts true, unlike the other flags, so the "based on" select-all box is checked the first
     * time that list opens.
     */
    private boolean vehicleSelectAll;
    private boolean companySelectAll;
    private boolean branchSelectAll;
    private boolean groupSelectAll;
    /**
     * Inflated once in the constructor and used as the dialog's whole view; every visibility
     * change in this class goes through it.
     */
    private final DialogTrackingFilterBinding binding;

    static {
        // Creates one Companion without keeping a reference to it; Companion holds no state.
        new Companion(null);
    }

    /**
     * The static accessors from here to getCompanySearch each read or write one private field of
     * the given instance; the anonymous listeners and FilterTextWatcher use them to reach the
     * dialog's state.
     */
    public static final VehicleFilterAdapter getDeviceSpinnerAdapter(TrackingFilterDialog self) {
        return self.deviceSpinnerAdapter;
    }

    public static final void setObjectSelectAll(TrackingFilterDialog self, boolean value) {
        self.objectSelectAll = value;
    }

    public static final void setVehicleSelectAll(TrackingFilterDialog self, boolean value) {
        self.vehicleSelectAll = value;
    }

    public static final void setBranchSelectAll(TrackingFilterDialog self, boolean value) {
        self.branchSelectAll = value;
    }

    public static final void setCompanySelectAll(TrackingFilterDialog self, boolean value) {
        self.companySelectAll = value;
    }

    public static final void setGroupSelectAll(TrackingFilterDialog self, boolean value) {
        self.groupSelectAll = value;
    }

    /**
     * Returns whatever list spinnerItems points to at the time of the call, which after
     * construction is the two-option list.
     */
    public static final ArrayList getSpinnerItems(TrackingFilterDialog self) {
        return self.spinnerItems;
    }

    public static final ArrayList getBranchList(TrackingFilterDialog self) {
        return self.branchList;
    }

    public static final ArrayList getCompanyList(TrackingFilterDialog self) {
        return self.companyList;
    }

    public static final ArrayList getGroupList(TrackingFilterDialog self) {
        return self.groupList;
    }

    /**
     * This is the object filter's cache of VehicleItem rows, fed to deviceSpinnerAdapter, not to
     * vehicleAdapter.
     */
    public static final ArrayList getVehicleList(TrackingFilterDialog self) {
        return self.vehicleList;
    }

    public static final boolean isVehicleSelectAll(TrackingFilterDialog self) {
        return self.vehicleSelectAll;
    }

    public static final boolean isBranchSelectAll(TrackingFilterDialog self) {
        return self.branchSelectAll;
    }

    public static final boolean isCompanySelectAll(TrackingFilterDialog self) {
        return self.companySelectAll;
    }

    public static final boolean isGroupSelectAll(TrackingFilterDialog self) {
        return self.groupSelectAll;
    }

    public static final boolean isObjectSelectAll(TrackingFilterDialog self) {
        return self.objectSelectAll;
    }

    public static final FilterDialogAdapter getVehicleAdapter(TrackingFilterDialog self) {
        return self.vehicleAdapter;
    }

    public static final BranchFilterAdapter getBranchAdapter(TrackingFilterDialog self) {
        return self.branchAdapter;
    }

    public static final CompanyFilterAdapter getCompanyAdapter(TrackingFilterDialog self) {
        return self.companyAdapter;
    }

    public static final Context getContext(TrackingFilterDialog self) {
        return self.context;
    }

    public static final GroupFilterAdapter getGroupAdapter(TrackingFilterDialog self) {
        return self.groupAdapter;
    }

    public static final String getBranchSearch(TrackingFilterDialog self) {
        return self.branchSearch;
    }

    public static final String getGroupSearch(TrackingFilterDialog self) {
        return self.groupSearch;
    }

    public static final String getVehicleSearch(TrackingFilterDialog self) {
        return self.vehicleSearch;
    }

    public static final String getCompanySearch(TrackingFilterDialog self) {
        return self.companySearch;
    }

    /**
     * Closes the dialog without collecting selections or invoking any callback.
     */
    public final void dismiss() {
        this.dialog.dismiss();
    }

    public final DialogTrackingFilterBinding getBinding() {
        return this.binding;
    }

    /**
     * Passing null disables the second apply callback; the last value set is the one used.
     */
    public final void setFallbackCallback(Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> callback) {
        this.fallbackCallback = callback;
    }

    public final void setApplyCallback(Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> callback) {
        this.applyCallback = callback;
    }

    /**
     * Hides the group filter and shows the object and "based on" filters; the company and branch
     * filters keep whatever visibility they already had.
     */
    public final void showObjectOnly() {
        this.binding.filtersLayout.groupFilter.setVisibility(View.GONE);
        this.binding.filtersLayout.objectFilter.setVisibility(View.VISIBLE);
        this.binding.filtersLayout.vehicleFilter.setVisibility(View.VISIBLE);
    }

    public final void show() {
        this.dialog.show();
    }

    /**
     * Delegates to PermissionHelper with the dialog's context; every header handler checks this
     * before loading or showing a list.
     */
    private final boolean hasPermission() {
        return PermissionHelper.INSTANCE.hasPermission(this.context);
    }

    /**
     * The cast needs the context given to the constructor to be an Activity; any other Context
     * type makes this throw ClassCastException.
     */
    private final void requestPermission() {
        PermissionHelper.INSTANCE.requestPermission((Activity) this.context);
    }

    /**
     * Flips the flag with XOR, so one tap turns select-all on and the next turns it off; the check
     * box and the adapter are then set to the same new value so all three stay in step.
     */
    private static final void toggleCompanySelectAll(TrackingFilterDialog self, View view) {
        self.companySelectAll ^= true;
        self.binding.filtersLayout.companyFilter.getBindingTracking().selectAllCheck.setChecked(self.companySelectAll);
        self.companyAdapter.selectAll(self.companySelectAll);
    }

    private static final void toggleBranchSelectAll(TrackingFilterDialog self, View view) {
        self.branchSelectAll ^= true;
        self.binding.filtersLayout.branchFilter.getBindingTracking().selectAllCheck.setChecked(self.branchSelectAll);
        self.branchAdapter.selectAll(self.branchSelectAll);
    }

    private static final void toggleGroupSelectAll(TrackingFilterDialog self, View view) {
        self.groupSelectAll ^= true;
        self.binding.filtersLayout.groupFilter.getBindingTracking().selectAllCheck.setChecked(self.groupSelectAll);
        self.groupAdapter.selectAll(self.groupSelectAll);
    }

    /**
     * Same toggle pattern for the object list; the adapter call is selectAll on
     * deviceSpinnerAdapter.
     */
    private static final void toggleObjectSelectAll(TrackingFilterDialog self, View view) {
        self.objectSelectAll ^= true;
        self.binding.filtersLayout.objectFilter.getBindingTracking().selectAllCheck.setChecked(self.objectSelectAll);
        self.deviceSpinnerAdapter.selectAll(self.objectSelectAll);
    }

    /**
     * Same toggle pattern for the "based on" list, but this adapter's method is setAllChecked.
     */
    private static final void toggleVehicleSelectAll(TrackingFilterDialog self, View view) {
        self.vehicleSelectAll ^= true;
        self.binding.filtersLayout.vehicleFilter.getBindingTracking().selectAllCheck.setChecked(self.vehicleSelectAll);
        self.vehicleAdapter.setAllChecked(self.vehicleSelectAll);
    }

    /**
     * Fetches branches for the given company ids and shows them in the branch list. The query
     * passed in is the first element of the company adapter's checked selection, taken by the
     * branch header handler.
     */
    private final void loadBranches(String query) {
        // The progress indicator is hidden again on success or on error in the observer below.
        this.binding.filtersLayout.progress.setVisibility(View.VISIBLE);

        try {
            // The request runs on the io scheduler and its result is delivered on the Android main
            // thread, so the observer can touch views directly.
            Observable<ApiResponse<ArrayList<BranchItem>>> call = this.getApiService().getBranches("getBranch", this.getSession().getUserId(), query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // BaseObserver is given baseView; the overridden onError calls super first so the base
            // class's handling of the error still runs before the progress indicator is hidden.
            call.subscribe(new BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this.baseView) {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(ApiResponse<ArrayList<BranchItem>> response) {
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                    // Counts only rows re-checked from branchSearch; when the search string is
                    // empty the count stays 0 even though rows are shown.
                    int foundCount = 0;
                    if (response != null) {
                        ArrayList<BranchItem> branches = response.getData();
                        if (branches != null) {
                            TrackingFilterDialog owner = TrackingFilterDialog.this;
                            // An empty list leaves the filter panel and previous rows as they were
                            // and only shows a short toast.
                            if (branches.size() > 0) {
                                owner.getBinding().filtersLayout.filterPanel.setVisibility(View.GONE);
                                owner.getBinding().filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.VISIBLE);
                                String search = TrackingFilterDialog.getBranchSearch(owner);
                                // branchSearch was captured from the previous selection when the
                                // header was opened; re-checking those ids keeps the earlier
                                // choice after reloading.
                                if (search != null && search.length() != 0) {
                                    // Splits on commas and trims each part, so "4, 9" becomes the
                                    // ids "4" and "9"; a branch whose id is 9 is checked and
                                    // foundCount becomes 1.
                                    List<String> parts = StringsKt.split(search, new String[]{","}, false, 0);
                                    ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                    for (String part : parts) {
                                        ids.add(StringsKt.trim((CharSequence) part).toString());
                                    }

                                    Iterator<BranchItem> iterator = branches.iterator();
                                    while (iterator.hasNext()) {
                                        BranchItem item = iterator.next();
                                        // Ids are compared as strings, so a numeric branch id must
                                        // print exactly as saved; rows not in the list are
                                        // explicitly unchecked.
                                        if (ids.contains(String.valueOf(item.getBranchId()))) {
                                            item.setChecked(true);
                                            ++foundCount;
                                        } else {
                                            item.setChecked(false);
                                        }
                                    }
                                }

                                // The cache is replaced before the adapter receives the rows so
                                // that clearing the search box later restores this same response.
                                TrackingFilterDialog.getBranchList(owner).clear();
                                TrackingFilterDialog.getBranchList(owner).addAll(branches);
                                TrackingFilterDialog.getBranchAdapter(owner).submitList(branches);
                            } else {
                                Context ownerContext = TrackingFilterDialog.getContext(owner);
                                Toast.makeText(ownerContext, ownerContext.getString(R.string.no_branch_available), 0).show();
                            }
                        }
                    }

                    // Written on every success, including a null response or null data, in which
                    // case it shows "0".
                    TrackingFilterDialog.this.getBinding().filtersLayout.branchFilter.getBindingTracking().countText.setText(String.valueOf(foundCount));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads all companies for the user, passing null as the query, and fills the company list. It
     * differs from the other loaders in that it opens the list even when the response is empty and
     * does not show a no-data toast.
     */
    private final void loadCompanies() {
        this.binding.filtersLayout.progress.setVisibility(View.VISIBLE);

        try {
            Observable<ApiResponse<ArrayList<CompanyItem>>> call = this.getApiService().getCompanies("getCompany", this.getSession().getUserId(), null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            call.subscribe(new BaseObserver<ApiResponse<ArrayList<CompanyItem>>>(this.baseView) {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(ApiResponse<ArrayList<CompanyItem>> response) {
                    // Any exception inside the success handler, such as one from a missing view or
                    // bad data, is caught and printed so that it does not propagate from the
                    // observer.
                    try {
                        TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                        // The filter panel is hidden and the company list shown before the
                        // response is examined, so a null or empty response still opens an empty
                        // list.
                        TrackingFilterDialog.this.getBinding().filtersLayout.filterPanel.setVisibility(View.GONE);
                        int foundCount = 0;
                        TrackingFilterDialog.this.getBinding().filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.VISIBLE);
                        String search = TrackingFilterDialog.getCompanySearch(TrackingFilterDialog.this);
                        // Re-checks companies whose ids were saved in companySearch when the
                        // header was opened; the same comma split and trim as in loadBranches
                        // applies.
                        if (search != null && search.length() != 0) {
                            List<String> parts = StringsKt.split(search, new String[]{","}, false, 0);
                            ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                ids.add(StringsKt.trim((CharSequence) part).toString());
                            }

                            if (response != null) {
                                ArrayList<CompanyItem> companies = response.getData();
                                if (companies != null) {
                                    Iterator<CompanyItem> iterator = companies.iterator();
                                    while (iterator.hasNext()) {
                                        CompanyItem item = iterator.next();
                                        if (ids.contains(String.valueOf(item.getCompanyId()))) {
                                            item.setChecked(true);
                                            ++foundCount;
                                        } else {
                                            item.setChecked(false);
                                        }
                                    }
                                }
                            }
                        }

                        // The cache and the adapter are updated only when data is present; a null
                        // response leaves the previous rows in both.
                        if (response != null) {
                            ArrayList<CompanyItem> companies = response.getData();
                            if (companies != null) {
                                TrackingFilterDialog owner = TrackingFilterDialog.this;
                                TrackingFilterDialog.getCompanyList(owner).clear();
                                TrackingFilterDialog.getCompanyList(owner).addAll(companies);
                                TrackingFilterDialog.getCompanyAdapter(owner).submitList(companies);
                            }
                        }

                        TrackingFilterDialog.this.getBinding().filtersLayout.companyFilter.getBindingTracking().countText.setText(String.valueOf(foundCount));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, such as a non-numeric user id or
            // project id when getApiService parses them.
            e.printStackTrace();
        }

    }

    /**
     * Fetches groups for the given company ids and branch ids; the branch ids may be null when no
     * branch selection exists. The rest follows loadBranches, using groupSearch for re-checking
     * and a no-group toast when the list is empty.
     */
    private final void loadGroups(String companyId, String branchId) {
        this.binding.filtersLayout.progress.setVisibility(View.VISIBLE);

        try {
            Observable<ApiResponse<ArrayList<GroupItem>>> call = this.getApiService().getGroupItems("getGroup", this.getSession().getUserId(), companyId, branchId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            call.subscribe(new BaseObserver<ApiResponse<ArrayList<GroupItem>>>(this.baseView) {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(ApiResponse<ArrayList<GroupItem>> response) {
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                    int foundCount = 0;
                    if (response != null) {
                        ArrayList<GroupItem> groups = response.getData();
                        if (groups != null) {
                            TrackingFilterDialog owner = TrackingFilterDialog.this;
                            // Only a non-empty list hides the filter panel and opens the group
                            // list.
                            if (groups.size() > 0) {
                                owner.getBinding().filtersLayout.filterPanel.setVisibility(View.GONE);
                                owner.getBinding().filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.VISIBLE);
                                String search = TrackingFilterDialog.getGroupSearch(owner);
                                if (search != null && search.length() != 0) {
                                    List<String> parts = StringsKt.split(search, new String[]{","}, false, 0);
                                    ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                    for (String part : parts) {
                                        ids.add(StringsKt.trim((CharSequence) part).toString());
                                    }

                                    Iterator<GroupItem> iterator = groups.iterator();
                                    while (iterator.hasNext()) {
                                        GroupItem item = iterator.next();
                                        // A group is checked when its id, printed as a string, is
                                        // one of the saved ids; otherwise it is unchecked.
                                        if (ids.contains(String.valueOf(item.getGroupId()))) {
                                            item.setChecked(true);
                                            ++foundCount;
                                        } else {
                                            item.setChecked(false);
                                        }
                                    }
                                }

                                TrackingFilterDialog.getGroupList(owner).clear();
                                TrackingFilterDialog.getGroupList(owner).addAll(groups);
                                TrackingFilterDialog.getGroupAdapter(owner).submitList(groups);
                            } else {
                                Context ownerContext = TrackingFilterDialog.getContext(owner);
                                Toast.makeText(ownerContext, ownerContext.getString(R.string.no_group_available), 0).show();
                            }
                        }
                    }

                    // Reflects only the rows re-checked from groupSearch, or 0 when the response
                    // was null or empty.
                    TrackingFilterDialog.this.getBinding().filtersLayout.groupFilter.getBindingTracking().countText.setText(String.valueOf(foundCount));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches vehicles for the company, group and branch ids, in that order, and fills the object
     * list through deviceSpinnerAdapter. Unlike the other loaders, the progress indicator is shown
     * inside the try block.
     */
    private final void loadVehicles(String companyId, String groupId, String branchId) {
        try {
            this.binding.filtersLayout.progress.setVisibility(View.VISIBLE);
            Observable<ApiResponse<ArrayList<VehicleItem>>> call = this.getApiService().getVehicles("getAllVehicle", this.getSession().getUserId(), companyId, groupId, branchId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            call.subscribe(new BaseObserver<ApiResponse<ArrayList<VehicleItem>>>(this.baseView) {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(ApiResponse<ArrayList<VehicleItem>> response) {
                    TrackingFilterDialog.this.getBinding().filtersLayout.progress.setVisibility(View.GONE);
                    int foundCount = 0;
                    if (response != null) {
                        ArrayList<VehicleItem> list = response.getData();
                        if (list != null) {
                            TrackingFilterDialog owner = TrackingFilterDialog.this;
                            // An empty response shows a no-data toast and keeps the object list
                            // closed.
                            if (list.size() > 0) {
                                owner.getBinding().filtersLayout.filterPanel.setVisibility(View.GONE);
                                owner.getBinding().filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.VISIBLE);
                                String search = TrackingFilterDialog.getVehicleSearch(owner);
                                if (search != null && search.length() != 0) {
                                    List<String> parts = StringsKt.split(search, new String[]{","}, false, 0);
                                    ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                    for (String part : parts) {
                                        ids.add(StringsKt.trim((CharSequence) part).toString());
                                    }

                                    Iterator<VehicleItem> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        VehicleItem item = iterator.next();
                                        // Matches against getVehicelId as the model names it; the
                                        // saved ids come from vehicleSearch.
                                        if (ids.contains(String.valueOf(item.getVehicelId()))) {
                                            item.setChecked(true);
                                            ++foundCount;
                                        } else {
                                            item.setChecked(false);
                                        }
                                    }
                                }

                                // vehicleList is the cache the object search box restores from
                                // when it is emptied.
                                TrackingFilterDialog.getVehicleList(owner).clear();
                                TrackingFilterDialog.getVehicleList(owner).addAll(list);
                                TrackingFilterDialog.getDeviceSpinnerAdapter(owner).submitList(list);
                            } else {
                                Context ownerContext = TrackingFilterDialog.getContext(owner);
                                Toast.makeText(ownerContext, ownerContext.getString(R.string.no_data_avail), 0).show();
                            }
                        }
                    }

                    TrackingFilterDialog.this.getBinding().filtersLayout.objectFilter.getBindingTracking().countText.setText(String.valueOf(foundCount));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the dialog, its five adapters and their listeners, and wires clicks and search boxes.
     * Nothing is loaded here; data arrives only when the user opens a header in onClick.
     */
    public TrackingFilterDialog(Context context, LoadingView baseView) {
        super();
        this.context = context;
        this.baseView = baseView;
        // The dialog is created here but not shown; callers must call show.
        this.dialog = (new AlertDialog.Builder(context, R.style.AlerDialogTheme)).create();
        // Empty search strings mean the first load of each list re-checks nothing.
        this.companySearch = "";
        this.groupSearch = "";
        this.vehicleSearch = "";
        this.branchSearch = "";
        this.selectedStatus = "0";
        this.vehicleSelectAll = true;
        this.companyAdapter = new CompanyFilterAdapter();
        this.branchAdapter = new BranchFilterAdapter();
        this.groupAdapter = new GroupFilterAdapter();
        // The arguments are passed as given; the last is a placeholder the constructor ignores in
        // its shape.
        this.deviceSpinnerAdapter = new VehicleFilterAdapter(false, 1, (DefaultConstructorMarker) null);
        this.vehicleAdapter = new FilterDialogAdapter();
        // the search boxes find the rows by their names
        this.companyAdapter.addFilters(CompanyItem::getCompanyName);
        this.branchAdapter.addFilters(BranchItem::getBranchName);
        this.groupAdapter.addFilters(GroupItem::getGroupName);
        this.deviceSpinnerAdapter.addFilters(VehicleItem::getVehicleName);
        this.vehicleAdapter.addFilters(AddDeviceSpinnerItem::getName);
        this.companyList = new ArrayList<>();
        this.branchList = new ArrayList<>();
        this.groupList = new ArrayList<>();
        this.vehicleList = new ArrayList<>();
        this.spinnerItems = new ArrayList<>();
        // The binding must exist before any of the setAdapter and listener calls below, because
        // they all reach views through it.
        this.binding = DialogTrackingFilterBinding.inflate(LayoutInflater.from(context));
        this.dialog.setView(this.binding.getRoot());
        // Non-cancelable, so the back key does not close the dialog; the cancel button is the
        // in-dialog way to dismiss it.
        this.dialog.setCancelable(false);
        // Starts on the filters layout with the error layout hidden.
        this.binding.filtersLayout.getRoot().setVisibility(View.VISIBLE);
        this.binding.errorLayout.getRoot().setVisibility(View.GONE);
        this.binding.filtersLayout.companyFilter.getBindingTracking().recyclerView.setAdapter(this.companyAdapter);
        this.binding.filtersLayout.branchFilter.getBindingTracking().recyclerView.setAdapter(this.branchAdapter);
        this.binding.filtersLayout.groupFilter.getBindingTracking().recyclerView.setAdapter(this.groupAdapter);
        this.binding.filtersLayout.objectFilter.getBindingTracking().recyclerView.setAdapter(this.deviceSpinnerAdapter);
        this.binding.filtersLayout.vehicleFilter.getBindingTracking().recyclerView.setAdapter(this.vehicleAdapter);
        String distanceLabel = context.getString(R.string.distance);
        String durationLabel = context.getString(R.string.duration);
        // The two "based on" options have ids 1 and 2 with the distance and duration labels; they
        // live only in memory and are never fetched.
        this.spinnerItems = CollectionsKt.arrayListOf(new AddDeviceSpinnerItem[]{new AddDeviceSpinnerItem(1, distanceLabel), new AddDeviceSpinnerItem(2, durationLabel)});
        // Row clicks do nothing here; selection changes arrive through the selection listeners
        // instead.
        this.companyAdapter.setItemClickListener((position, item) -> Unit.INSTANCE);
        // Called with the number of checked companies as a string. Select-all is on only when that
        // count equals the filtered row count, for example "5" of 5 rows gives true and "4" gives
        // false. Because branches, groups and objects depend on the company, their adapters are
        // cleared and their counts reset to "0".
        this.companyAdapter.setSelectionListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String count) {
                // parseInt needs the adapter to report a plain decimal count; any other text
                // throws NumberFormatException inside the listener.
                TrackingFilterDialog.setCompanySelectAll(TrackingFilterDialog.this, Integer.parseInt(count) == TrackingFilterDialog.getCompanyAdapter(TrackingFilterDialog.this).getFilteredList().size());
                TrackingFilterDialog.this.getBinding().filtersLayout.companyFilter.getBindingTracking().selectAllCheck.setChecked(TrackingFilterDialog.isCompanySelectAll(TrackingFilterDialog.this));
                TrackingFilterDialog.this.getBinding().filtersLayout.companyFilter.getBindingTracking().countText.setText(count);
                TrackingFilterDialog.getBranchAdapter(TrackingFilterDialog.this).clearItems();
                TrackingFilterDialog.this.getBinding().filtersLayout.branchFilter.getBindingTracking().countText.setText("0");
                TrackingFilterDialog.getGroupAdapter(TrackingFilterDialog.this).clearItems();
                TrackingFilterDialog.this.getBinding().filtersLayout.groupFilter.getBindingTracking().countText.setText("0");
                TrackingFilterDialog.getDeviceSpinnerAdapter(TrackingFilterDialog.this).clearItems();
                TrackingFilterDialog.this.getBinding().filtersLayout.objectFilter.getBindingTracking().countText.setText("0");
                return Unit.INSTANCE;
            }
        });
        this.branchAdapter.setItemClickListener((position, item) -> Unit.INSTANCE);
        // Branch changes update only the branch check box and count; unlike the company listener,
        // they do not clear the group or object lists.
        this.branchAdapter.setSelectionListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String count) {
                TrackingFilterDialog.setBranchSelectAll(TrackingFilterDialog.this, Integer.parseInt(count) == TrackingFilterDialog.getBranchAdapter(TrackingFilterDialog.this).getFilteredList().size());
                TrackingFilterDialog.this.getBinding().filtersLayout.branchFilter.getBindingTracking().selectAllCheck.setChecked(TrackingFilterDialog.isBranchSelectAll(TrackingFilterDialog.this));
                TrackingFilterDialog.this.getBinding().filtersLayout.branchFilter.getBindingTracking().countText.setText(count);
                return Unit.INSTANCE;
            }
        });
        this.groupAdapter.setItemClickListener((position, item) -> Unit.INSTANCE);
        this.groupAdapter.setSelectionListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String count) {
                TrackingFilterDialog.setGroupSelectAll(TrackingFilterDialog.this, Integer.parseInt(count) == TrackingFilterDialog.getGroupAdapter(TrackingFilterDialog.this).getFilteredList().size());
                TrackingFilterDialog.this.getBinding().filtersLayout.groupFilter.getBindingTracking().selectAllCheck.setChecked(TrackingFilterDialog.isGroupSelectAll(TrackingFilterDialog.this));
                TrackingFilterDialog.this.getBinding().filtersLayout.groupFilter.getBindingTracking().countText.setText(count);
                return Unit.INSTANCE;
            }
        });
        this.deviceSpinnerAdapter.setItemClickListener((position, item) -> Unit.INSTANCE);
        // The object adapter reports its count through setOnCountChanged rather than a selection
        // listener, but the select-all rule is the same.
        this.deviceSpinnerAdapter.setOnCountChanged(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String count) {
                TrackingFilterDialog.setObjectSelectAll(TrackingFilterDialog.this, Integer.parseInt(count) == TrackingFilterDialog.getDeviceSpinnerAdapter(TrackingFilterDialog.this).getFilteredList().size());
                TrackingFilterDialog.this.getBinding().filtersLayout.objectFilter.getBindingTracking().selectAllCheck.setChecked(TrackingFilterDialog.isObjectSelectAll(TrackingFilterDialog.this));
                TrackingFilterDialog.this.getBinding().filtersLayout.objectFilter.getBindingTracking().countText.setText(count);
                return Unit.INSTANCE;
            }
        });
        this.vehicleAdapter.setItemClickListener((position, item) -> Unit.INSTANCE);
        // For the "based on" list only the select-all box is updated; its count text is left
        // unchanged.
        this.vehicleAdapter.setOnSelectionChanged(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String count) {
                TrackingFilterDialog.setVehicleSelectAll(TrackingFilterDialog.this, Integer.parseInt(count) == TrackingFilterDialog.getVehicleAdapter(TrackingFilterDialog.this).getFilteredList().size());
                TrackingFilterDialog.this.getBinding().filtersLayout.vehicleFilter.getBindingTracking().selectAllCheck.setChecked(TrackingFilterDialog.isVehicleSelectAll(TrackingFilterDialog.this));
                return Unit.INSTANCE;
            }
        });
        // Each header container routes its taps to onClick, while its toggle view gets its own
        // lambda for select-all.
        this.binding.filtersLayout.companyFilter.setOnClickListener(this);
        // Captured so the lambdas pass this instance to the static toggle methods.
        TrackingFilterDialog self = this;
        this.binding.filtersLayout.companyFilter.getBindingTracking().toggleView.setOnClickListener(view -> toggleCompanySelectAll(self, view));
        this.binding.filtersLayout.branchFilter.setOnClickListener(this);
        this.binding.filtersLayout.branchFilter.getBindingTracking().toggleView.setOnClickListener(view -> toggleBranchSelectAll(self, view));
        this.binding.filtersLayout.groupFilter.setOnClickListener(this);
        this.binding.filtersLayout.groupFilter.getBindingTracking().toggleView.setOnClickListener(view -> toggleGroupSelectAll(self, view));
        this.binding.filtersLayout.objectFilter.setOnClickListener(this);
        this.binding.filtersLayout.objectFilter.getBindingTracking().toggleView.setOnClickListener(view -> toggleObjectSelectAll(self, view));
        this.binding.filtersLayout.vehicleFilter.setOnClickListener(this);
        this.binding.filtersLayout.vehicleFilter.getBindingTracking().toggleView.setOnClickListener(view -> toggleVehicleSelectAll(self, view));
        // Apply and cancel are handled in the second switch of onClick.
        this.binding.filtersLayout.applyButton.setOnClickListener(this);
        this.binding.filtersLayout.cancelButton.setOnClickListener(this);
        EditText companySearchEdit = this.binding.filtersLayout.companyFilter.getBindingTracking().searchEdit;
        // The first argument selects which container the watcher updates, following the codes
        // listed in FilterTextWatcher; each watcher filters only the adapter passed with it.
        companySearchEdit.addTextChangedListener(new FilterTextWatcher<>(1, companySearchEdit, this.companyAdapter));
        EditText branchSearchEdit = this.binding.filtersLayout.branchFilter.getBindingTracking().searchEdit;
        branchSearchEdit.addTextChangedListener(new FilterTextWatcher<>(2, branchSearchEdit, this.branchAdapter));
        EditText groupSearchEdit = this.binding.filtersLayout.groupFilter.getBindingTracking().searchEdit;
        groupSearchEdit.addTextChangedListener(new FilterTextWatcher<>(3, groupSearchEdit, this.groupAdapter));
        EditText objectSearchEdit = this.binding.filtersLayout.objectFilter.getBindingTracking().searchEdit;
        objectSearchEdit.addTextChangedListener(new FilterTextWatcher<>(4, objectSearchEdit, this.deviceSpinnerAdapter));
        EditText vehicleSearchEdit = this.binding.filtersLayout.vehicleFilter.getBindingTracking().searchEdit;
        vehicleSearchEdit.addTextChangedListener(new FilterTextWatcher<>(5, vehicleSearchEdit, this.vehicleAdapter));
    }

    /**
     * Builds a new preferences object on every call; user id, project id and base URL are read
     * fresh each time.
     */
    private final FlitrackPrefs getSession() {
        return new FlitrackPrefs(this.context);
    }

    private final ApiService getApiService() {
        // Both ids are parsed with Integer.parseInt, so a missing or non-numeric stored value
        // throws NumberFormatException; the loaders catch it in their outer try.
        Object service = RetrofitClient.INSTANCE.getInstance(this.getSession().getBaseUrl(), Integer.parseInt(this.getSession().getUserId()), Integer.parseInt(this.getSession().getProjectId())).create(ApiService.class);
        return (ApiService) service;
    }

    /**
     * Called with the number of rows left after filtering; 0 shows the no-data view and hides the
     * results, any other count shows the results.
     */
    private static final void updateFilterVisibility(TrackingFilterContainer filterView, int count) {
        // Resetting to the results view first means a previous no-data state is cleared whenever
        // the count is non-zero.
        filterView.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
        filterView.getBindingTracking().noDataView.setVisibility(View.GONE);
        if (count == 0) {
            filterView.getBindingTracking().resultsView.setVisibility(View.GONE);
            filterView.getBindingTracking().noDataView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs two switches on the clicked view's id: the first opens or closes a filter list, the
     * second handles apply and cancel. A given id matches at most one case across both switches,
     * so each click does one of these things.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The "based on" header shows local options only and does not call the server.
            case R.id.layFilterBasedOn:
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                // 8 is the value of View.GONE, so this branch opens the list when it is currently
                // closed and the else branch closes it.
                if (this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.getVisibility() == 8) {
                    String selectedCategory = (String) this.vehicleAdapter.getSelection().getFirst();
                    Editable basedOnText = this.binding.filtersLayout.vehicleFilter.getBindingTracking().searchEdit.getText();
                    // Clearing the search box fires FilterTextWatcher with an empty query, which
                    // resubmits the cached options and resets the no-data view.
                    basedOnText.clear();
                    if (this.hasPermission()) {
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().selectedLabel.setText(this.context.getString(R.string.all));
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().selectAllCheck.setChecked(this.vehicleSelectAll);
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().extraView.setVisibility(View.GONE);
                        this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        // The two local options are submitted directly, and the list is shown at
                        // once since there is nothing to wait for.
                        this.vehicleAdapter.submitList(this.spinnerItems);
                        this.binding.filtersLayout.progress.setVisibility(View.GONE);
                        this.binding.filtersLayout.filterPanel.setVisibility(View.GONE);
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Without permission the list stays closed and the filter panel stays
                        // visible.
                        this.requestPermission();
                    }
                } else {
                    // Closing: the panel comes back, the list is hidden, and the results view is
                    // restored so a stale no-data state does not show next time.
                    this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                    this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                    this.binding.filtersLayout.vehicleFilter.getBindingTracking().noDataView.setVisibility(View.GONE);
                    this.binding.filtersLayout.vehicleFilter.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layFilterBranch:
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                if (this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.getVisibility() == 8) {
                    // The branch selection is saved as the search string before the box is cleared
                    // and the list reloaded, so loadBranches can re-check the same ids.
                    this.branchSearch = (String) this.branchAdapter.getSelectedFilter().getFirst();
                    this.selectedBranchId = null;
                    Editable branchText = this.binding.filtersLayout.branchFilter.getBindingTracking().searchEdit.getText();
                    branchText.clear();
                    // Groups and objects are filtered by branch, so their saved ids, search
                    // strings and select-all flags are reset when branches are reopened.
                    this.selectedGroupId = null;
                    this.groupSearch = "";
                    this.groupSelectAll = false;
                    this.selectedVehicleId = null;
                    this.vehicleSearch = "";
                    this.objectSelectAll = false;
                    if (this.hasPermission()) {
                        this.binding.filtersLayout.branchFilter.getBindingTracking().selectedLabel.setText(this.context.getString(R.string.all));
                        this.binding.filtersLayout.branchFilter.getBindingTracking().selectAllCheck.setChecked(this.branchSelectAll);
                        this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        // Branches are loaded only for the checked companies; with no company
                        // selection the first element is null and a toast asks the user to pick a
                        // company first.
                        String companyIds = (String) this.companyAdapter.getCheckedSelection().getFirst();
                        if (companyIds != null) {
                            this.loadBranches(companyIds);
                        } else {
                            Toast.makeText(this.context, this.context.getString(R.string.please_select_company), 0).show();
                        }
                    } else {
                        this.requestPermission();
                    }
                } else {
                    this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                    this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                    this.binding.filtersLayout.branchFilter.getBindingTracking().noDataView.setVisibility(View.GONE);
                    this.binding.filtersLayout.branchFilter.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layFilterCompany:
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                if (this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.getVisibility() == 8) {
                    // The checked company ids are saved so loadCompanies can re-check them in the
                    // fresh response.
                    this.companySearch = (String) this.companyAdapter.getCheckedSelection().getFirst();
                    Editable companyText = this.binding.filtersLayout.companyFilter.getBindingTracking().searchEdit.getText();
                    companyText.clear();
                    // Every filter below company depends on it, so branch, group and object state
                    // is reset before reloading.
                    this.selectedBranchId = null;
                    this.branchSearch = "";
                    this.branchSelectAll = false;
                    this.selectedGroupId = null;
                    this.groupSearch = "";
                    this.groupSelectAll = false;
                    this.selectedVehicleId = null;
                    this.vehicleSearch = "";
                    this.objectSelectAll = false;
                    if (this.hasPermission()) {
                        this.binding.filtersLayout.companyFilter.getBindingTracking().selectedLabel.setText(this.context.getString(R.string.all));
                        this.binding.filtersLayout.companyFilter.getBindingTracking().selectAllCheck.setChecked(this.companySelectAll);
                        this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        // The company list opens from onSuccess in loadCompanies, not here.
                        this.loadCompanies();
                    } else {
                        this.requestPermission();
                    }
                } else {
                    this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                    this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                    this.binding.filtersLayout.companyFilter.getBindingTracking().noDataView.setVisibility(View.GONE);
                    this.binding.filtersLayout.companyFilter.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layFilterGroupBy:
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                if (this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.getVisibility() == 8) {
                    // Saves the group selection for re-checking; the search text is cleared only
                    // when the EditText returns non-null text.
                    this.groupSearch = (String) this.groupAdapter.getSelectedFilter().getFirst();
                    this.selectedGroupId = null;
                    Editable groupText = this.binding.filtersLayout.groupFilter.getBindingTracking().searchEdit.getText();
                    if (groupText != null) {
                        groupText.clear();
                    }

                    // Objects depend on the group, so their saved ids, search string and
                    // select-all flag are reset.
                    this.selectedVehicleId = null;
                    this.vehicleSearch = "";
                    this.objectSelectAll = false;
                    if (this.hasPermission()) {
                        this.binding.filtersLayout.groupFilter.getBindingTracking().selectedLabel.setText(this.context.getString(R.string.all));
                        this.binding.filtersLayout.groupFilter.getBindingTracking().selectAllCheck.setChecked(this.groupSelectAll);
                        this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        String companyIds = (String) this.companyAdapter.getCheckedSelection().getFirst();
                        String branchIds = (String) this.branchAdapter.getSelectedFilter().getFirst();
                        // The load goes ahead whenever companyIds is non-null; branchIds may be
                        // null and is passed to loadGroups as it is.
                        if (companyIds != null && branchIds != null || companyIds != null) {
                            this.loadGroups(companyIds, branchIds);
                        } else {
                            Toast.makeText(this.context, this.context.getString(R.string.please_select_company), 0).show();
                        }
                    } else {
                        this.requestPermission();
                    }
                } else {
                    this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                    this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                    this.binding.filtersLayout.groupFilter.getBindingTracking().noDataView.setVisibility(View.GONE);
                    this.binding.filtersLayout.groupFilter.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layFilterObject:
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                // Unlike the other headers, the object selection is captured on every tap, whether
                // the list is being opened or closed.
                this.vehicleSearch = (String) this.deviceSpinnerAdapter.getSelectionResult().getFirst();
                if (this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.getVisibility() == 8) {
                    this.selectedVehicleId = null;
                    Editable objectText = this.binding.filtersLayout.objectFilter.getBindingTracking().searchEdit.getText();
                    if (objectText != null) {
                        objectText.clear();
                    }

                    if (this.hasPermission()) {
                        this.binding.filtersLayout.objectFilter.getBindingTracking().selectedLabel.setText(this.context.getString(R.string.all));
                        this.binding.filtersLayout.objectFilter.getBindingTracking().selectAllCheck.setChecked(this.objectSelectAll);
                        this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        // The object list is hidden here as well; loadVehicles shows it again only
                        // when the response has rows.
                        this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                        String companyIds = (String) this.companyAdapter.getCheckedSelection().getFirst();
                        String branchIds = (String) this.branchAdapter.getSelectedFilter().getFirst();
                        String groupIds = (String) this.groupAdapter.getSelectedFilter().getFirst();
                        // As with groups, a non-null companyIds is enough to load; null branch or
                        // group ids are passed through to the request.
                        if (companyIds != null && branchIds != null && groupIds != null || companyIds != null && branchIds != null || companyIds != null) {
                            this.loadVehicles(companyIds, groupIds, branchIds);
                        } else {
                            Toast.makeText(this.context, this.context.getString(R.string.please_select_company), 0).show();
                        }
                    } else {
                        this.requestPermission();
                    }
                } else {
                    this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                    this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                    this.binding.filtersLayout.objectFilter.getBindingTracking().noDataView.setVisibility(View.GONE);
                    this.binding.filtersLayout.objectFilter.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
                }
        }

        // Assigned only in the apply case, where it holds the number of objects in the selection.
        int selectedCount;
        switch (v.getId()) {
            case R.id.btnApply:
                // Every list is closed and the panel shown before the selections are read; the
                // dialog itself stays open after apply.
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                // Each id string is the first element of a pair returned by the adapter; the first
                // element of the object pair is the id string and its second element is a list
                // whose size becomes selectedCount.
                this.selectedCompanyId = (String) this.companyAdapter.getCheckedSelection().getFirst();
                this.selectedBranchId = (String) this.branchAdapter.getSelectedFilter().getFirst();
                this.selectedGroupId = (String) this.groupAdapter.getSelectedFilter().getFirst();
                selectedCount = ((ArrayList) this.deviceSpinnerAdapter.getSelectionResult().getSecond()).size();
                this.selectedVehicleId = (String) this.deviceSpinnerAdapter.getSelectionResult().getFirst();
                this.selectedStatus = (String) this.vehicleAdapter.getSelection().getFirst();
                Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> callback = this.applyCallback;
                if (callback != null) {
                    // Receives group ids in third position and the object count last, for example
                    // 3 checked objects gives 3.
                    callback.invoke(this.selectedCompanyId, this.selectedBranchId, this.selectedGroupId, this.selectedVehicleId, selectedCount);
                }

                callback = this.fallbackCallback;
                if (callback != null) {
                    // Invoked after applyCallback when both are set; here the third argument is
                    // the "based on" selection.
                    callback.invoke(this.selectedCompanyId, this.selectedBranchId, this.selectedStatus, this.selectedVehicleId, selectedCount);
                }
                break;
            case R.id.btnCancel:
                // Cancel collapses all lists and dismisses the dialog without reading selections
                // or calling either callback.
                this.binding.filtersLayout.filterPanel.setVisibility(View.VISIBLE);
                this.binding.filtersLayout.companyFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.branchFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.groupFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.objectFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.binding.filtersLayout.vehicleFilter.getBindingTracking().listLayout.setVisibility(View.GONE);
                this.dialog.dismiss();
        }

    }

    /**
     * Filters one adapter as its search box changes and keeps the matching container's result and
     * no-data views in step. An empty box restores the owner's cached full list instead of
     * filtering.
     */
    public final class FilterTextWatcher<T> implements TextWatcher {
        // 1 company, 2 branch, 3 group, 4 object, 5 based on
        private final int filter;
        /**
         * The watcher reads the query from this field rather than from the Editable passed to
         * afterTextChanged; both are the same box as long as the constructor receives the box the
         * watcher is attached to.
         */
        private final EditText mEditText;
        /**
         * The adapter to filter; its element type matches the list cached for the same filter
         * code.
         */
        private final BaseRecyclerAdapter<T, ?> adapter;

        @Override
        public void afterTextChanged(Editable s) {
            // The query is lowercased with a fixed English locale so the result does not depend on
            // the device's language setting.
            String query = mEditText.getText().toString().toLowerCase(Locale.ENGLISH);

            TrackingFilterContainer filterView;
            switch (this.filter) {
                case 1:
                    filterView = TrackingFilterDialog.this.getBinding().filtersLayout.companyFilter;
                    break;
                case 2:
                    filterView = TrackingFilterDialog.this.getBinding().filtersLayout.branchFilter;
                    break;
                case 3:
                    filterView = TrackingFilterDialog.this.getBinding().filtersLayout.groupFilter;
                    break;
                case 4:
                    filterView = TrackingFilterDialog.this.getBinding().filtersLayout.objectFilter;
                    break;
                case 5:
                    filterView = TrackingFilterDialog.this.getBinding().filtersLayout.vehicleFilter;
                    break;
                // Codes outside 1 to 5 fall back to the company container.
                default:
                    filterView = TrackingFilterDialog.this.getBinding().filtersLayout.companyFilter;
            }

            // An empty query skips the adapter filter; the comparison ignores case but only
            // matches the empty string.
            if (!StringsKt.equals(query, "", true)) {
                TrackingFilterContainer container = filterView;
                // The filter result arrives as a row count, which updateFilterVisibility turns
                // into the results or no-data view; the container is held in its own local
                // variable for the lambda.
                this.adapter.getFilter().filter(query, count -> updateFilterVisibility(container, count));
            } else {
                // Each list is cleared and refilled from the cache its loader last wrote, so an
                // empty search shows the last full server response; code 5 restores the two local
                // options.
                switch (this.filter) {
                    case 1:
                        TrackingFilterDialog.getCompanyAdapter(TrackingFilterDialog.this).clearItems();
                        TrackingFilterDialog.getCompanyAdapter(TrackingFilterDialog.this).submitList(TrackingFilterDialog.getCompanyList(TrackingFilterDialog.this));
                        break;
                    case 2:
                        TrackingFilterDialog.getBranchAdapter(TrackingFilterDialog.this).clearItems();
                        TrackingFilterDialog.getBranchAdapter(TrackingFilterDialog.this).submitList(TrackingFilterDialog.getBranchList(TrackingFilterDialog.this));
                        break;
                    case 3:
                        TrackingFilterDialog.getGroupAdapter(TrackingFilterDialog.this).clearItems();
                        TrackingFilterDialog.getGroupAdapter(TrackingFilterDialog.this).submitList(TrackingFilterDialog.getGroupList(TrackingFilterDialog.this));
                        break;
                    case 4:
                        TrackingFilterDialog.getDeviceSpinnerAdapter(TrackingFilterDialog.this).clearItems();
                        TrackingFilterDialog.getDeviceSpinnerAdapter(TrackingFilterDialog.this).submitList(TrackingFilterDialog.getVehicleList(TrackingFilterDialog.this));
                        break;
                    case 5:
                        TrackingFilterDialog.getVehicleAdapter(TrackingFilterDialog.this).clearItems();
                        TrackingFilterDialog.getVehicleAdapter(TrackingFilterDialog.this).submitList(TrackingFilterDialog.getSpinnerItems(TrackingFilterDialog.this));
                }

                // Any no-data view left by an earlier empty search is replaced with the results
                // view.
                filterView.getBindingTracking().resultsView.setVisibility(View.VISIBLE);
                filterView.getBindingTracking().noDataView.setVisibility(View.GONE);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Stores the filter code, the search box and the adapter; it does not attach itself, so
         * the caller must pass this watcher to addTextChangedListener on the same box.
         */
        public FilterTextWatcher(int filter, EditText mEditText, BaseRecyclerAdapter<T, ?> adapter) {
            this.filter = filter;
            this.mEditText = mEditText;
            this.adapter = adapter;
        }

    }

    /**
     * Has no fields or methods beyond its two constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
