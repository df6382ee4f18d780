/*
 * Lists the camera and fine-location permissions with their current grant status, and opens this
 * app's system settings page when a row is chosen. onCreate wires an empty list and a
 * PermissionAdapter into the RecyclerView. Each onResume reapplies the saved language, refills
 * that same list in place through updatePermissionList, and hands it to the adapter. The statuses
 * therefore reflect any change made in settings while the activity was in the background.
 */
package com.taltator.flitrack.vts.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltator.flitrack.vts.models.PermissionItem;
import com.taltator.flyinggps.vts.R;

import app.adapter.PermissionAdapter;
import app.ui.binding.PermissionBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BaseActivity;

import java.util.ArrayList;

public final class PermissionActivity extends BaseActivity<PermissionBinding> implements PermissionAdapter.PermissionClickListener {

    private PermissionAdapter permissionAdapter;
    private ArrayList<PermissionItem> permissionItems;

    public PermissionActivity() {
        super(PermissionActivityBindingInflater.INSTANCE);
    }

    @Override
    public void onPermissionSelected(int position) {
        this.openAppSettings();
    }

    @Override
    public void openAppSettings() {
        // Targets the system app-details screen for this package, with three raw intent flag
        // values added to the launch.
        Intent intent = (new Intent()).setAction("android.settings.APPLICATION_DETAILS_SETTINGS").addCategory("android.intent.category.DEFAULT").setData(
                Uri.parse("package:" + this.getPackageName())).addFlags(268435456).addFlags(1073741824).addFlags(8388608);
        this.startActivity(intent);
    }

    /**
     * Clears the caller's list and refills it in place with exactly two entries, camera then fine
     * location. Each entry carries the int returned by ContextCompat.checkSelfPermission, which is
     * PERMISSION_GRANTED or PERMISSION_DENIED. A null list throws at checkNotNull.
     */
    public final void updatePermissionList(ArrayList<PermissionItem> permissionList) {
        Intrinsics.checkNotNull(permissionList);
        if (permissionList.size() > 0) {

            permissionList.clear();
        }

        permissionList.add(new PermissionItem(this.getResources().getString(R.string.camera),

                ContextCompat.checkSelfPermission(this, "android.permission.CAMERA"), this.getResources().getString(R.string.camera_permission_description)));
        permissionList.add(new PermissionItem(this.getResources().getString(R.string.location),
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION"), this.getResources().getString(R.string.access_fine_location_short_description)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initToolbar();
        this.enableHomeUp();
        this.permissionItems = new ArrayList<>();
        this.permissionAdapter = new PermissionAdapter(this);

        this.getBinding().permissionList.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().permissionList.setAdapter(this.permissionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The language is applied before the subtitle and permission labels are read from
        // resources, so those strings are fetched only after that step.
        this.setLanguage(this.getPrefs().getAppLanguage());
        this.applyLanguage();
        Log.e("lng:", this.getPrefs().getAppLanguage());
        this.setActionBarSubtitle(this.getResources().getString(R.string.permission));
        this.updatePermissionList(this.permissionItems);
        PermissionAdapter adapter = this.permissionAdapter;
        Intrinsics.checkNotNull(adapter);
        ArrayList<PermissionItem> items = this.permissionItems;
        Intrinsics.checkNotNull(items);
        adapter.setPermissions(items);

    }
}
