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

import app.collections.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.binding.DriverBinding;

import app.common.FlitrackPrefs;

import q1.j_2;
import q1.q_2;

import g2.e_2;

import h2.h_2;

import com.bumptech.glide.load.DataSource;

import app.text.StringUtils;

public final class DriverActivity extends BaseActivity<DriverBinding> {



    public DriverActivity() {
        super(DriverInflater.INSTANCE);
    }

    private static final void onCreate$lambda$0(DriverActivity this$0, View it) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void bindDriverInfo(TooltipItem tooltip) {
        try {
            List<String> driver_contacts = new ArrayList<>();
            TooltipItem tooltipItem = tooltip;
            String driver_image = "0";
            String driver_name = "";
            Checks.checkNotNull(tooltipItem);
            if (tooltipItem.getDRIVER_INFO() != null) {
                Iterator iterator = tooltip.getDRIVER_INFO().iterator();
                while (iterator.hasNext()) {
                    TooltipItem.DRIVER_INFO driverTnfo = (TooltipItem.DRIVER_INFO) iterator.next();
                    driver_name = driverTnfo.getDRIVER_NAME();
                    Checks.checkNotNullExpressionValue(driver_name, "driverTnfo.driveR_NAME");
                    if(!StringUtils.equals(driverTnfo.getDRIVER_NO(),"NONUMBER",true)){
                        driver_contacts.add(driverTnfo.getDRIVER_NO());
                    }
                    if(!StringUtils.equals(driverTnfo.getDRIVER_NO2(),"NONUMBER",true)){
                        driver_contacts.add(driverTnfo.getDRIVER_NO2());
                    }
                    driver_image = driverTnfo.getDRIVERIMG();
                    Checks.checkNotNullExpressionValue(driver_image, "driverTnfo.driverimg");
                }

                PhoneNumberAdapter adapter = new PhoneNumberAdapter(getApplicationContext());
                adapter.submitList(driver_contacts);
                ((DriverBinding) getBinding()).rvDrivers.setAdapter(adapter);
                ((DriverBinding) getBinding()).tvDriverName.setText(driver_name);
                if (Checks.areEqual((Object) driver_image, (Object) "0")) {
                    ((DriverBinding) getBinding()).ivDriver.setImageResource(R.drawable.driver_image);
                    ((DriverBinding) getBinding()).progressBar.setVisibility(4);
                    return;
                }
                String baseUrl = FlitrackPrefs.factory.getInstance(this).getBaseUrl();
                if (!Checks.areEqual((Object) String.valueOf(baseUrl.charAt(baseUrl.length() - 1)), (Object) "/")) {
                    baseUrl = baseUrl + "/";
                }
                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(baseUrl + "jsp/showimage.jsp?imageId=" + driver_image).apply(g2.f_2.o0()).e()).j(j_2.a))
                        .B0(new e_2<Drawable>() {
                            @Override
                            public boolean a(q_2 error, Object model, h_2<Drawable> target, boolean isFirstResource) {
                                Checks.checkNotNullParameter(model, "model");
                                Checks.checkNotNullParameter(target, "target");
                                ((DriverBinding) DriverActivity.this.getBinding()).progressBar.setVisibility(4);
                                return false;
                            }

                            @Override
                            public boolean b(Drawable resource, Object model, h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Checks.checkNotNullParameter(model, "model");
                                Checks.checkNotNullParameter(target, "target");
                                Checks.checkNotNullParameter(dataSource, "dataSource");
                                ((DriverBinding) DriverActivity.this.getBinding()).ivDriver.setImageResource(R.drawable.driver_image);
                                ((DriverBinding) DriverActivity.this.getBinding()).progressBar.setVisibility(4);
                                return false;
                            }
                        }).into(((DriverBinding) getBinding()).ivDriver);
                return;
            }
            ((DriverBinding) getBinding()).progressBar.setVisibility(4);
            ((DriverBinding) getBinding()).ivDriver.setImageResource(R.drawable.driver_image);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error_in_Driver", e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DriverBinding) getBinding()).rvDrivers.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();

        if (!(intent.getSerializableExtra("DRIVER_INFO") == null)) {
            bindDriverInfo((TooltipItem) intent.getSerializableExtra("DRIVER_INFO"));
        }

        ((DriverBinding) getBinding()).progressBar.getIndeterminateDrawable().setColorFilter(b0.a_2.a(-1, b0.b_2.SRC_IN));

        final DriverActivity this_ = this;
        ((DriverBinding) getBinding()).btnClose.setOnClickListener(view -> onCreate$lambda$0(this_, view));
    }
}
