/*
 * Lists drivers in a RecyclerView, filters them from a search box, and dials a driver's first
 * contact number when one is tapped. loadDrivers fetches the list with RxJava on the io scheduler,
 * handles the result on the main thread and hands a non-empty list to the adapter; refreshDrivers
 * clears the adapter first. Each text change runs the adapter filter, and the match count decides
 * whether a "no match" message with the query highlighted is shown. Dialing needs the CALL_PHONE
 * permission: the tapped driver is stored, the launcher asks for the permission, and a grant
 * repeats onDriverSelected with that driver.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiResponse;

import app.adapter.DriverAdapter;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DriverInfoFragmentBinding;

import com.taltator.flitrack.vts.models.DriverBean;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DriverInfoFragment extends BaseBindingFragment<DriverInfoFragmentBinding> implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, DriverAdapter.DriverClickListener {

    /**
     * Registered in the constructor because AndroidX result launchers must be registered before
     * the fragment is created; the callback goes to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher;

    /**
     * Holds the driver waiting for the call permission. It stays set after use, so a later grant
     * dials the last driver that asked.
     */
    private DriverBean selectedDriver;
    /**
     * Holds only the most recent subscription, which each onSubscribe replaces and onDestroyView
     * disposes.
     */
    private Disposable disposable;
    private DriverAdapter driverAdapter;
    /**
     * Parsed from the helper's user id in onViewCreated and sent as the request parameter.
     */
    private int fleetId;

    public DriverInfoFragment() {
        super(Inflater.INSTANCE);
        DriverInfoFragment fragment = this;
        ActivityResultLauncher<String> register = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onPermissionResult(fragment, granted));
        this.permissionLauncher = register;
    }

    public static final DriverAdapter getDriverAdapter(DriverInfoFragment fragment) {
        return fragment.driverAdapter;
    }

    public static final void setDisposable(DriverInfoFragment fragment, Disposable d) {
        fragment.disposable = d;
    }

    /**
     * When online, clears the list, hides the keyboard and reloads; when offline, only shows the
     * no-internet message and keeps the current items.
     */
    private final Unit refreshDrivers() {
        if (isConnected()) {
            BaseRecyclerAdapter<?, ?> baseRecyclerAdapter = this.driverAdapter;
            baseRecyclerAdapter.clearItems();
            MapSettings.Companion.hideKeyboard(requireContext(), getBinding().searchBar.searchInput);
            loadDrivers();
        } else {
            showNoInternet();
        }
        return Unit.INSTANCE;
    }

    private final Unit loadDrivers() {
        // A non-empty query is cleared before reloading; setText("") fires onTextChanged, whose
        // empty-text filter hides the no-match message.
        CharSequence text = getBinding().searchBar.searchInput.getText();
        Boolean valueOf = text == null ? null : Boolean.valueOf(text.length() > 0);
        if (valueOf.booleanValue()) {
            getBinding().searchBar.searchInput.setText("");
            getBinding().searchBar.searchInput.clearFocus();
            getBinding().tvNoMatch.setVisibility(View.INVISIBLE);
        }
        // The progress bar is shown only when the load comes from pull-to-refresh; both callbacks
        // hide it and stop the refresh indicator.
        if (getBinding().refreshLayout.isRefreshing()) {
            getBinding().progressBar.setVisibility(View.VISIBLE);
        }
        String tag = "driver";
        Log.e(tag, "getDriverInfoFleetGraud\t" + fleetId + "true");
        getApiService().getDrivers("getDriverInfoFleetGraud", fleetId, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<ArrayList<DriverBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                DriverInfoFragment.setDisposable(DriverInfoFragment.this, d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reset the indicators; no message is shown.
                if (getBinding().refreshLayout.isRefreshing()) {
                    getBinding().refreshLayout.setRefreshing(false);
                }
                getBinding().progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<DriverBean>> response) {
                if (getBinding().refreshLayout.isRefreshing()) {
                    getBinding().refreshLayout.setRefreshing(false);
                }
                getBinding().progressBar.setVisibility(View.INVISIBLE);
                if ("SUCCESS".equals(response.getStatus())) {
                    final ArrayList<DriverBean> it = response.getData();
                    if (it != null) {
                        // An empty or null list is not submitted, so after refreshDrivers the list
                        // stays empty.
                        if (it.size() > 0) {
                            BaseRecyclerAdapter adapter = DriverInfoFragment.getDriverAdapter(DriverInfoFragment.this);
                            adapter.submitList(it);
                        }
                    }
                } else {
                    showServerError();
                }
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * The third argument is an end offset, not a length. With a 10-character prompt and a
     * 3-character query, the colour and style spans cover offsets 10 to 13, which is only the
     * query.
     */
    private final void highlightSearchText(String result, int startIndex, int length) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(result);
        StyleSpan bss = new StyleSpan(1);
        spannable.setSpan(new ForegroundColorSpan(-65536), startIndex, length, 33);
        spannable.setSpan(bss, startIndex, length, 18);
        getBinding().tvNoMatch.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    private static final void onFilterResult(CharSequence s, DriverInfoFragment fragment, int count) {
        // The message is hidden when the filter found items or the text is empty, so clearing the
        // search always removes it.
        if (count != 0 || "".equals(s.toString())) {
            fragment.getBinding().tvNoMatch.setVisibility(View.INVISIBLE);
            return;
        }
        String searchTxt = fragment.getString(R.string.no_match_found_for);
        // The prompt is followed by the current search text, and the highlight starts right after
        // the prompt.
        String result = searchTxt + fragment.getBinding().searchBar.searchInput.getText();
        int itemNameLength = searchTxt.length();
        Editable textSearch = fragment.getBinding().searchBar.searchInput.getText();
        Integer valueOf = textSearch == null ? null : Integer.valueOf(textSearch.length());
        fragment.highlightSearchText(result, itemNameLength, valueOf.intValue() + searchTxt.length());
        fragment.getBinding().tvNoMatch.setVisibility(View.VISIBLE);
    }

    /**
     * A grant retries the call for the stored driver; a denial shows a toast and leaves
     * selectedDriver set.
     */
    private static final void onPermissionResult(DriverInfoFragment fragment, Boolean permissions) {
        if (permissions.booleanValue()) {
            DriverBean driverBean = fragment.selectedDriver;
            if (driverBean != null) {
                fragment.onDriverSelected(driverBean);
                return;
            }
            return;
        }
        fragment.showToast(fragment.getString(R.string.permission_application));
    }

    /**
     * Disposing the subscription keeps a pending response from reaching the callbacks, which use
     * the binding, after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static final class Inflater extends FunctionReferenceImpl implements Function3 {

        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, DriverInfoFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/DriverInfoFragmentBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final DriverInfoFragmentBinding inflate(LayoutInflater p0, ViewGroup p1, boolean attachToParent) {
            return DriverInfoFragmentBinding.inflate(p0, p1, attachToParent);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // app.adapter.DriverAdapter.DriverClickListener
    public void onDriverSelected(DriverBean item) {
        requireActivity().getWindow().setSoftInputMode(3);
        String strContactNoFirst = item.getContactNo1();
        // A blank number or "--" is treated as no number, and only a toast is shown.
        if (!"".equals(strContactNoFirst) && !"--".equals(strContactNoFirst)) {
            MapSettings.Companion compn = MapSettings.Companion;
            Context contextX1 = requireContext();
            String[] permissions = {"android.permission.CALL_PHONE"};
            // If the permission is already held, the number is dialed at once and selectedDriver
            // is left untouched.
            if (compn.hasPermissions(contextX1, permissions)) {
                Context contextX12 = requireContext();
                String strContactNo12 = item.getContactNo1();
                compn.dialNumber(contextX12, strContactNo12);
                return;
            }
            // remembered so the call can continue once the permission is granted
            this.selectedDriver = item;
            this.permissionLauncher.launch("android.permission.CALL_PHONE");
            return;
        }
        showToast(getString(R.string.no_number_found));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        BaseRecyclerAdapter<?, ?> baseRecyclerAdapter = this.driverAdapter;
        DriverInfoFragment fragment = this;
        // Filters by the full current text on every change and passes the match count to
        // onFilterResult.
        baseRecyclerAdapter.getFilter().filter(s.toString(), filterCount -> onFilterResult(s, fragment, filterCount));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context contextX1 = requireContext();
        // The adapter must exist before the text listener is added and refreshDrivers runs, since
        // both use it.
        this.driverAdapter = new DriverAdapter(contextX1, this);
        RecyclerView recyclerView = getBinding().rvDrivers;
        Context contextX12 = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(contextX12));
        getBinding().rvDrivers.setAdapter(this.driverAdapter);
        this.fleetId = Integer.parseInt(getHelper().getUserId());
        getBinding().refreshLayout.setColorSchemeResources(R.color.blue, R.color.green, R.color.yellow, R.color.red);
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().searchBar.searchInput.addTextChangedListener(this);
        setToolbarSubtitle(getString(R.string.driver_info));
        refreshDrivers();
    }

    @Override
    public void onRefresh() {
        // A value of 0 is View.VISIBLE, so a shown no-match message is hidden before the reload.
        if (getBinding().tvNoMatch.getVisibility() == 0) {
            getBinding().tvNoMatch.setVisibility(View.INVISIBLE);
        }
        refreshDrivers();
    }
}
