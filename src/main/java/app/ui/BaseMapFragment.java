/*
 * Hosts a Google map inside a child SupportMapFragment placed in the container that subclasses
 * name through getLayoutId, and hands the ready map to a subclass hook. On onViewCreated it reuses
 * or adds the child map fragment. Each onResume asks for the map, but only until one has arrived.
 * onMapReady stores the map, turns on zoom controls and centres the camera before calling
 * onMapFragmentReady. The class also gives subclasses a preferences helper created in onAttach,
 * lazily built marker icons, an ApiService built from stored settings, a GPS check and short
 * toasts.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import api.ApiService;
import api.RetrofitClient;

import app.common.FlitrackPrefs;
import app.common.MapSettings;
import app.common.PermissionHelper;
import app.common.VehicleMarkerIcons;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs. attachMapFragment checks it to decide whether a map request is
     * still needed.
     */
    private GoogleMap googleMap;
    /**
     * Set by setupMapFragment during onViewCreated.
     */
    private SupportMapFragment mapFragment;
    /**
     * Created in onAttach, so getHelper throws if it is called before the fragment is attached.
     */
    private FlitrackPrefs helper;

    /**
     * Built on the first getAlertHelper call and reused after that.
     */
    private VehicleMarkerIcons alertHelper;


    private void attachMapFragment() {
        if (googleMap == null) {
            // Relies on setupMapFragment having run in onViewCreated, which the fragment lifecycle
            // places before onResume. A null here makes checkNotNull throw.
            SupportMapFragment fragment = this.mapFragment;
            Intrinsics.checkNotNull(fragment);
            fragment.getMapAsync(this);
        }
    }

    private SupportMapFragment createMapFragment() {
        SupportMapFragment fragment = SupportMapFragment.newInstance();
        Intrinsics.checkNotNullExpressionValue(fragment, "newInstance()");
        return fragment;
    }

    private void setupMapFragment() {
        FragmentManager fm = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
        // A child already held in the container, such as one restored by the fragment manager, is
        // reused so a second map is not stacked on top of it.
        SupportMapFragment fragment = (SupportMapFragment) fm.findFragmentById(getLayoutId());
        this.mapFragment = fragment;
        if (fragment == null) {
            this.mapFragment = createMapFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "fm.beginTransaction()");
            int layoutId = getLayoutId();
            SupportMapFragment newFragment = this.mapFragment;
            Intrinsics.checkNotNull(newFragment);
            transaction.add(layoutId, newFragment);
            // commit schedules the add rather than running it at once.
            transaction.commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.helper = new FlitrackPrefs(activity);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Every map starts at the fixed point (21, 78) at zoom 4 before the subclass hook runs, so
        // subclasses move the camera from there.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.0d, 78.0d), 4.0f));
        // From this call on, getGoogleMap returns a non-null map.
        onMapFragmentReady();
    }

    protected abstract void onMapFragmentReady();

    @Override
    public void onResume() {
        super.onResume();
        attachMapFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupMapFragment();
    }

    protected final GoogleMap getGoogleMap() {
        return this.googleMap;
    }

    public final FlitrackPrefs getHelper() {
        FlitrackPrefs flitrackPrefs = this.helper;
        if (flitrackPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helper");
            return null;
        }
        return flitrackPrefs;
    }

    public final VehicleMarkerIcons getAlertHelper() {
        if (alertHelper == null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            alertHelper = new VehicleMarkerIcons(activity);
        }

        return alertHelper;
    }


    protected abstract int getLayoutId();

    public final ApiService getApiService() {
        // Reads the base URL, user id and project id from preferences on every call. parseInt
        // throws NumberFormatException when an id is not a decimal integer: "12" gives 12, but
        // "12a" throws.
        Object service = RetrofitClient.INSTANCE.getInstance(getHelper().getBaseUrl(), Integer.parseInt(getHelper().getUserId()), Integer.parseInt(getHelper().getProjectId())).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "MyRetrofit.getInstance(h…e(VtsService::class.java)");
        return (ApiService) service;
    }

    public final boolean isGpsEnabled() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        FragmentActivity activity = requireActivity();
        // requireActivity throws IllegalStateException when the fragment is detached. The same
        // applies to showToast and getAlertHelper.
        return permissionHelper.isGpsEnabled(activity);
    }

    public final void showToast(String str) {
        MapSettings.Companion companion = MapSettings.Companion;
        FragmentActivity activity = requireActivity();
        // A null message makes checkNotNull throw before any toast is shown.
        Intrinsics.checkNotNull(str);
        companion.showShortToast(activity, str);
    }
}
