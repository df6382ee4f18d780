package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.h_2;
import androidx.fragment.app.q_2;

import com.google.android.gms.maps.model.LatLng;

import api.ApiService;
import api.RetrofitClient;

import app.common.AppUtils;
import app.common.FlitrackPrefs;
import app.common.PermissionHelper;
import app.common.VehicleMarkerIcons;

import kotlin.jvm.internal.Intrinsics;

import q4.g_2;

public abstract class BaseMapFragment extends Fragment implements q4.d_2 {
    private q4.c_2 googleMap;
    private g_2 mapFragment;
    private FlitrackPrefs helper;

    private VehicleMarkerIcons alertHelper;


    private void attachMapFragment() {
        if (googleMap == null) {
            g_2 fragment = this.mapFragment;
            Intrinsics.checkNotNull(fragment);
            fragment.r2(this);
        }
    }

    private g_2 createMapFragment() {
        g_2 fragment = g_2.s2();
        Intrinsics.checkNotNullExpressionValue(fragment, "newInstance()");
        return fragment;
    }

    private void setupMapFragment() {
        q_2 fm = K();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
        g_2 fragment = (g_2) fm.e0(getLayoutId());
        this.mapFragment = fragment;
        if (fragment == null) {
            this.mapFragment = createMapFragment();
            a0_2 transaction = fm.l();
            Intrinsics.checkNotNullExpressionValue(transaction, "fm.beginTransaction()");
            int layoutId = getLayoutId();
            g_2 newFragment = this.mapFragment;
            Intrinsics.checkNotNull(newFragment);
            transaction.b(layoutId, newFragment);
            transaction.i();
        }
    }

    @Override
    public void Q0(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.Q0(context);
        h_2 activity = V1();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.helper = new FlitrackPrefs(activity);
    }

    @Override
    public void e(q4.c_2 googleMap) {
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        this.googleMap = googleMap;
        googleMap.k().d(true);
        googleMap.l(q4.b_2.c(new LatLng(21.0d, 78.0d), 4.0f));
        onMapFragmentReady();
    }

    protected abstract void onMapFragmentReady();

    @Override
    public void o1() {
        super.o1();
        attachMapFragment();
    }

    @Override
    public void s1(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.s1(view, bundle);
        setupMapFragment();
    }

    protected final q4.c_2 getGoogleMap() {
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
            h_2 activity = V1();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            alertHelper = new VehicleMarkerIcons(activity);
        }

        return alertHelper;
    }


    protected abstract int getLayoutId();

    public final ApiService getApiService() {
        Object service = RetrofitClient.INSTANCE.getInstance(getHelper().getBaseUrl(), Integer.parseInt(getHelper().getUserId()), Integer.parseInt(getHelper().getProjectId())).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "MyRetrofit.getInstance(h…e(VtsService::class.java)");
        return (ApiService) service;
    }

    public final boolean isGpsEnabled() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        h_2 activity = V1();
        return permissionHelper.isGpsEnabled(activity);
    }

    public final void showToast(String str) {
        AppUtils.Companion companion = AppUtils.Companion;
        h_2 activity = V1();
        Intrinsics.checkNotNull(str);
        companion.showShortToast(activity, str);
    }
}
