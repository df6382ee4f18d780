/*
 * Shows vehicle service records with pull-to-refresh and a search box. onViewCreated builds the
 * adapter and the list and registers the fragment as refresh listener and text watcher. It then
 * calls loadVehicleServices, which clears the search text and the adapter and subscribes to the
 * RxJava API call on Schedulers.io(), with results observed on the main thread. Typed text goes to
 * the adapter's Filter, and onFilterComplete shows or hides the no-data text by the match count.
 * The Disposable captured in onSubscribe is kept so onDestroyView can dispose it.
 */
package app.gartedor;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.VehicleServiceInfoBinding;
import com.taltator.flitrack.vts.models.VehicleServiceBean;
import com.taltator.flyinggps.vts.R;

import api.ApiResponse;

import app.adapter.VehicleServiceAdapter;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VehicleServiceFragment extends BaseBindingFragment<VehicleServiceInfoBinding> implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    private VehicleServiceAdapter adapter;
    /**
     * Holds the Disposable from the latest load's onSubscribe and is disposed in onDestroyView.
     */
    private Disposable disposable;

    public VehicleServiceFragment() {
        super(VehicleServiceInfoInflater.INSTANCE);
    }

    /**
     * Runs only when connected and otherwise shows the no-internet message; it always returns
     * Unit.INSTANCE. Because the fragment is already a text watcher, clearing the search text can
     * fire onTextChanged before the adapter is emptied.
     */
    private final Unit loadVehicleServices() {
        if (isConnected()) {
            getBinding().searchLayout.searchInput.setText("");
            VehicleServiceAdapter vehicleServiceAdapter = this.adapter;
            if (vehicleServiceAdapter != null) {
                vehicleServiceAdapter.clearItems();
            }
            getBinding().progressBar.setVisibility(View.VISIBLE);
            // Work runs on the io scheduler and callbacks run on the main thread, so the callbacks
            // can update the binding directly.
            getApiService().getVehicleServices("getVehicleService", getHelper().getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<ArrayList<VehicleServiceBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    VehicleServiceFragment.this.disposable = d;
                }

                @Override
                public void onError(Throwable th) {
                    VehicleServiceFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                    VehicleServiceFragment.this.showServerError();
                }

                @Override
                public void onNext(ApiResponse<ArrayList<VehicleServiceBean>> apiResponse) {
                    try {
                        VehicleServiceFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                        // A status other than SUCCESS, or any exception while handling the
                        // response, shows the server error. SUCCESS with null data leaves the
                        // emptied list and the no-data text as they were.
                        if (Intrinsics.areEqual(apiResponse.getStatus(), "SUCCESS")) {
                            ArrayList<VehicleServiceBean> data = apiResponse.getData();
                            if (data != null) {
                                VehicleServiceFragment vehicleServiceFragment = VehicleServiceFragment.this;
                                // An empty list shows the no-data text instead of being submitted.
                                if (data.size() > 0) {
                                    ((VehicleServiceInfoBinding) vehicleServiceFragment.getBinding()).noDataText.setVisibility(View.GONE);
                                    VehicleServiceAdapter serviceAdapter = vehicleServiceFragment.adapter;
                                    Intrinsics.checkNotNull(serviceAdapter);
                                    serviceAdapter.submitList(data);
                                } else {
                                    ((VehicleServiceInfoBinding) vehicleServiceFragment.getBinding()).noDataText.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            VehicleServiceFragment.this.showServerError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VehicleServiceFragment.this.showServerError();
                    }
                }

                // No work is needed on completion; onNext and onError already hide the progress
                // bar.
                @Override
                public void onComplete() {
                }
            });
        } else {
            showNoInternet();
        }
        return Unit.INSTANCE;
    }

    /**
     * Filter callback with the number of matches: 0 shows the no-data text, and any other count
     * hides it and scrolls to position 0 so the first match is in view.
     */
    private static final void onFilterComplete(VehicleServiceFragment vehicleServiceFragment, int count) {
        if (count == 0) {
            ((VehicleServiceInfoBinding) vehicleServiceFragment.getBinding()).noDataText.setVisibility(View.VISIBLE);
            return;
        }
        ((VehicleServiceInfoBinding) vehicleServiceFragment.getBinding()).noDataText.setVisibility(View.GONE);
        ((VehicleServiceInfoBinding) vehicleServiceFragment.getBinding()).recyclerView.scrollToPosition(0);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending response from reaching getBinding() after the view is
        // destroyed.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            disposable.dispose();
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Skipped while the adapter or its filter is null; filtering is asynchronous and reports
        // its count to onFilterComplete.
        VehicleServiceAdapter vehicleServiceAdapter = this.adapter;
        if (vehicleServiceAdapter != null) {
            Filter filter = vehicleServiceAdapter.getFilter();
            if (filter != null) {
                VehicleServiceFragment fragment = this;
                filter.filter(charSequence, resultCount -> onFilterComplete(fragment, resultCount));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = requireContext();
        this.adapter = new VehicleServiceAdapter(context);
        RecyclerView recyclerView = getBinding().recyclerView;
        Context layoutContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        getBinding().recyclerView.setAdapter(this.adapter);
        setToolbarSubtitle(getString(R.string.vehicle_info));
        getBinding().swipeRefresh.setOnRefreshListener(this);
        // The watcher is attached before the first load, so the search reset in
        // loadVehicleServices reaches onTextChanged.
        getBinding().searchLayout.searchInput.addTextChangedListener(this);
        loadVehicleServices();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MapSettings.Companion.hideKeyboard(requireContext(), getBinding().searchLayout.searchInput);
        // The swipe spinner stops at once, and the progress bar shown by loadVehicleServices marks
        // the reload instead.
        getBinding().swipeRefresh.setRefreshing(false);
        loadVehicleServices();
    }
}
