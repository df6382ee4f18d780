/*
 * Shows the drivers attached to a vehicle. The JSON in the DRIVER_INFO extra is parsed with Gson
 * into an array, and bindDriverInfo fills in the name, a list of phone numbers and a photo. The
 * photo is loaded through Glide from the stored base URL unless the image id is "0", in which case
 * a bundled drawable is used. The close button finishes the activity.
 */
package com.taltator.flitrack.vts.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.taltator.flitrack.vts.models.TooltipItem;
import com.taltator.flyinggps.vts.R;

import app.adapter.PhoneNumberAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.binding.DriverBinding;

import app.common.FlitrackPrefs;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import kotlin.text.StringsKt;

public final class DriverActivity extends BaseActivity<DriverBinding> {



    public DriverActivity() {
        super(DriverInflater.INSTANCE);
    }

    /**
     * Close-button handler; finishing returns to the screen that started this activity.
     */
    private static final void onCreate$lambda$0(DriverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Numbers are gathered from every entry, but the name and image id are overwritten on each
     * pass, so the last entry wins. For example, entries A ("111", "NONUMBER") and B ("222",
     * "333") give the list 111, 222, 333 with B's name and photo. Any exception, including a null
     * name or image id, is caught and logged and leaves the screen partly filled.
     */
    private final void bindDriverInfo(List<TooltipItem.DRIVER_INFO> driverInfo) {
        try {
            ArrayList<String> driver_contacts = new ArrayList<>();
            String driver_image = "0";
            String driver_name = "";
            if (driverInfo != null) {
                Iterator iterator = driverInfo.iterator();
                while (iterator.hasNext()) {
                    TooltipItem.DRIVER_INFO driverTnfo = (TooltipItem.DRIVER_INFO) iterator.next();
                    driver_name = driverTnfo.getDRIVER_NAME();
                    Intrinsics.checkNotNullExpressionValue(driver_name, "driverTnfo.driveR_NAME");
                    // "NONUMBER", matched in any letter case, marks an empty slot and is left out
                    // of the list.
                    if(!StringsKt.equals(driverTnfo.getDRIVER_NO(),"NONUMBER",true)){
                        driver_contacts.add(driverTnfo.getDRIVER_NO());
                    }
                    if(!StringsKt.equals(driverTnfo.getDRIVER_NO2(),"NONUMBER",true)){
                        driver_contacts.add(driverTnfo.getDRIVER_NO2());
                    }
                    driver_image = driverTnfo.getDRIVERIMG();
                    Intrinsics.checkNotNullExpressionValue(driver_image, "driverTnfo.driverimg");
                }

                PhoneNumberAdapter adapter = new PhoneNumberAdapter(getApplicationContext());
                adapter.submitList(driver_contacts);
                getBinding().rvDrivers.setAdapter(adapter);
                getBinding().tvDriverName.setText(driver_name);
                // An image id of "0" means there is no photo: the bundled drawable is shown and no
                // network request is made.
                if (Intrinsics.areEqual((Object) driver_image, (Object) "0")) {
                    getBinding().ivDriver.setImageResource(R.drawable.driver_image);
                    getBinding().progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                // "/" is appended only when it is missing, so a base URL ending in "app" becomes
                // "app/" before the jsp path is added. An empty base URL makes charAt throw, which
                // the catch below handles.
                String baseUrl = FlitrackPrefs.factory.get(this).getBaseUrl();
                if (!Intrinsics.areEqual((Object) String.valueOf(baseUrl.charAt(baseUrl.length() - 1)), (Object) "/")) {
                    baseUrl = baseUrl + "/";
                }
                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(baseUrl + "jsp/showimage.jsp?imageId=" + driver_image).apply(RequestOptions.circleCropTransform()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .listener(new RequestListener<Drawable>() {
                            // Returning false from either callback leaves Glide's normal handling
                            // in place; the callbacks here only hide the progress bar.
                            @Override
                            public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Intrinsics.checkNotNullParameter(model, "model");
                                Intrinsics.checkNotNullParameter(target, "target");
                                DriverActivity.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Intrinsics.checkNotNullParameter(model, "model");
                                Intrinsics.checkNotNullParameter(target, "target");
                                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                                // The bundled drawable is set first; because false is returned,
                                // Glide still puts the loaded image into ivDriver afterwards.
                                DriverActivity.this.getBinding().ivDriver.setImageResource(R.drawable.driver_image);
                                DriverActivity.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                                return false;
                            }
                        }).into(getBinding().ivDriver);
                return;
            }
            // Reached only when the list is null, as when the extra holds JSON null: the spinner
            // is hidden and the default photo is shown.
            getBinding().progressBar.setVisibility(View.INVISIBLE);
            getBinding().ivDriver.setImageResource(R.drawable.driver_image);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error_in_Driver", e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout manager is in place before bindDriverInfo attaches the adapter.
        getBinding().rvDrivers.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();

        // The live map (LiveTrackingFragment2) sends the tooltip's DRIVER_INFO as its JSON text: an array of drivers.
        String driverInfo = intent.getStringExtra("DRIVER_INFO");
        // Without the extra, bindDriverInfo is not called, and the name, list and photo keep
        // whatever the layout shows.
        if (driverInfo != null) {
            // Malformed JSON makes Gson throw here, outside the catch in bindDriverInfo.
            TooltipItem.DRIVER_INFO[] drivers = new Gson().fromJson(driverInfo, TooltipItem.DRIVER_INFO[].class);
            bindDriverInfo(drivers == null ? null : Arrays.asList(drivers));
        }

        // Tints the indeterminate spinner with colour -1, opaque white as an ARGB int, using
        // SRC_IN so only the spinner's shape is kept.
        getBinding().progressBar.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(-1, BlendModeCompat.SRC_IN));

        final DriverActivity this_ = this;
        getBinding().btnClose.setOnClickListener(view -> onCreate$lambda$0(this_, view));
    }
}
