package com.taltator.flitrack.vts.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.taltator.flyinggps.vts.R;

import app.common.FlitrackPrefs;
import app.common.VehicleMarkerIcons;
import app.ui.BaseActivity;
import app.ui.binding.ActivitySupportNormalUserBinding;

/**
 * The support contact the login gave a user who is neither the reseller's user nor a partner's (Settings, the
 * vehicle-expiry list): the support's logo, name, email (opens the mail app) and mobile number (opens the dialer).
 */
public final class SupportNormalUserActivity extends BaseActivity<ActivitySupportNormalUserBinding> {

    public SupportNormalUserActivity() {
        super(ActivitySupportNormalUserBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();
        setActionBarSubtitle(getString(R.string.SUPPORT));

        FlitrackPrefs prefs = getPrefs();
        VehicleMarkerIcons.Companion.loadImageSimple(this, getBinding().ivSupportLogo, prefs.getSupportLogo());
        getBinding().tvSupportName.setText(prefs.getSupportName());

        String email = prefs.getSupportEmail();
        getBinding().tvSupportEmail.setText(email);
        getBinding().tvSupportEmail.setVisibility(email.trim().isEmpty() ? View.GONE : View.VISIBLE);
        getBinding().tvSupportEmail.setOnClickListener(
                view -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));

        String mobile = prefs.getSupportMobile();
        getBinding().tvSupportMobile.setText(mobile);
        getBinding().tvSupportMobile.setVisibility(mobile.trim().isEmpty() ? View.GONE : View.VISIBLE);
        getBinding().tvSupportMobile.setOnClickListener(
                view -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile))));
    }
}
