/*
 * Shows and controls two remote vehicle switches, immobilize ("I") and security ("S"), for the
 * vehicle whose IMEI and id arrive in the launching intent. A timer view model drives repeated
 * status loads, and swipe-to-refresh can also trigger one. Each load fetches both statuses, stores
 * them in stImmo and stSec, and rebuilds each card with bindStatusViews. Tapping a card's button
 * sends the opposite command, after an optional security PIN dialog, and sendCommand reads the
 * stored status to pick the new state. History icons load a per-type list into a bottom sheet,
 * which the close button or Back collapses.
 */
package com.taltator.flitrack.vts.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HistoryAdapter;

import api.ApiResponse;

import app.ui.binding.ActivationImmobilizeBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.models.HistoryBean;
import com.taltator.flitrack.vts.models.StatusCommandBean;
import com.taltator.flyinggps.vts.R;

import app.common.MapSettings;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.data.ParkingRequests;

import kotlin.Pair;

import app.ui.BaseActivity;

import app.login.TimerViewModel;

import java.util.ArrayList;

public final class ImmobilizeActivity extends BaseActivity<ActivationImmobilizeBinding> implements View.OnClickListener {

    /**
     * Its timer value is the trigger for status loads: the observer in onCreate loads on any
     * non-null value and then resets it to null.
     */
    private TimerViewModel viewModel;
    private String sImeiNo, sVehicleId;
    /**
     * Latest immobilize and security statuses from the server, null until the first successful
     * load; sendCommand refuses to run while the matching one is null.
     */
    private StatusCommandBean.Status stImmo, stSec;

    private BottomSheetBehavior<?> bottomSheet;
    private HistoryAdapter adapter;

    private Context c;
    private long mLastRefreshTime;
    /**
     * showLoading lets the progress indicator appear only on the first load and after a failure,
     * so later loads run silently. moveCamera is cleared when a status load starts and set again
     * only in onSuccess, and swipe-to-refresh acts only while it is true.
     */
    private boolean showLoading = true, moveCamera = true;

    public ImmobilizeActivity() {
        super(ImmobilizeActivityBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c = this;

        initToolbar();
        enableHomeUp();

        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the later requests always get a non-null value.
        sImeiNo = String.valueOf(getIntent().getStringExtra("imeiNo"));
        sVehicleId = String.valueOf(getIntent().getStringExtra("vehicleId"));
        final String sVehicleNumber = getIntent().getStringExtra("vehicleNumber");
        final String sImmobilize = getIntent().getStringExtra("isImmobilize");
        final String sSecurity = getIntent().getStringExtra("isSecurity");

        viewModel = new ViewModelProvider(this).get(TimerViewModel.class);

        bottomSheet = BottomSheetBehavior.from(getBinding().historySheet.sheet);

        adapter = new HistoryAdapter(this);
        getBinding().historySheet.historyList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().historySheet.historyList.setAdapter(adapter);

        // The spinner is stopped at once because the load reports progress through
        // setProgressVisible, not the swipe indicator. Setting the timer to 0L fires the observer
        // below. For example, 4 seconds after the last success, 4000 is not above 10000, so the
        // pull does nothing.
        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            getBinding().swipeRefresh.setRefreshing(false);
            // reload at most once every 10 seconds
            if (isNetworkAvailable() && moveCamera)
                if (System.currentTimeMillis() - mLastRefreshTime > 10 * 1000)
                    viewModel.getTimer().setValue(0L);
        });

        setActionBarSubtitle(sVehicleNumber);

        // A card is hidden only when its extra is exactly "false" in any case; a missing extra
        // leaves it visible.
        if ("FALSE".equalsIgnoreCase(sImmobilize))
            getBinding().imbContainer.setVisibility(View.GONE);

        if ("FALSE".equalsIgnoreCase(sSecurity))
            getBinding().secContainer.setVisibility(View.GONE);

        viewModel.getTimer().observe(this, aLong -> {
            // Resetting the value to null after loading keeps the same value from triggering
            // another load; without a network the value stays as it is.
            if (aLong != null && isNetworkAvailable()) {
                loadCommandStatus();
                viewModel.getTimer().setValue(null);
            }
        });
        // Started with 0L and 10000L; each value the timer posts goes through the observer above.
        viewModel.start(0L, 10000L);

        getBinding().imbHistoryIcon.setOnClickListener(this);
        getBinding().secHistoryIcon.setOnClickListener(this);
        getBinding().historySheet.closeButton.setOnClickListener(this);
        getBinding().imbButton.setOnClickListener(this);
        getBinding().secButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Command buttons need the network check, while history icons leave it to loadHistory,
        // which shows the same no-internet message itself.
        switch (v.getId()) {
            case R.id.btn_imb:
                if (isNetworkAvailable())
                    requestCommand("I");
                else
                    showNoInternet();
                break;
            case R.id.btn_sec:
                if (isNetworkAvailable())
                    requestCommand("S");
                else
                    showNoInternet();
                break;
            case R.id.img_imb_history:
                loadHistory("I");
                break;
            case R.id.img_sec_history:
                loadHistory("S");
                break;
            case R.id.img_close_history:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    private void loadCommandStatus() {
        moveCamera = false;
        if (showLoading)
            setProgressVisible(true);

        // The progress indicator may already be visible when there is no network, because it is
        // turned on before this check and only the callbacks turn it off.
        if (isNetworkAvailable()) {
            getVtsService()
                    .getStatusCommand("getCommandStatus", getPrefs().getUserId(), sVehicleId, MapSettings.Companion.getDeviceName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<StatusCommandBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(ApiResponse<StatusCommandBean> response) {
                            mLastRefreshTime = System.currentTimeMillis();

                            moveCamera = true;
                            showLoading = false;

                            setProgressVisible(false);
                            if (response.isSuccess()) {
                                // Data counts as usable when at least one of the two statuses is
                                // present. A missing one is stored as null, and bindStatusViews
                                // then skips that card.
                                if (response.getData() != null && !(response.getData().getStatusImmobilize() == null && response.getData().getStatusSecurity() == null)) {
                                    stImmo = response.getData().getStatusImmobilize();
                                    stSec = response.getData().getStatusSecurity();

                                    bindStatusViews("I");
                                    bindStatusViews("S");

                                } else {
                                    showToast("No Data");
                                }
                            } else {
                                // Any server failure turns the progress indicator back on for the
                                // next load.
                                showLoading = true;
                                showServerError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoading = true;
                            showServerError();
                        }
                    });
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindStatusViews(String type) {
        // Any type other than "I" binds the security card. Both halves follow the same order. The
        // texts are set first, then the inactive check, then a status chain that can override
        // those visibilities. For "ok", the first step shows the status text, and the second shows
        // the result layout and hides the button. "inactive" matches nothing in the chain, so the
        // button keeps its earlier visibility. Unknown statuses also leave the result layout and
        // button as they were.
        if (type.equals("I")) {
            if (stImmo == null)
                return;

            getBinding().imbStatusText.setText(getString(R.string.status) + " - " + stImmo.getMessage());
            getBinding().imbStateText.setText(getString(R.string.immobilize) + " " + MapSettings.Companion.onOffLabel(c, stImmo.getCurrentStatus()));
            getBinding().imbCommandText.setText(getString(R.string.command_sent) + " - " + getString(R.string.immobilize) + " " + MapSettings.Companion.onOffLabel(c, stImmo.getLastAction()));

            getBinding().imbButton.setText(getString(R.string.turn) + " " + MapSettings.Companion.onOffLabel(c, stImmo.sendNewCommandStatus()) + " " + getString(R.string.immobilize));
            // Re-enables the button that a successful sendCommand disabled, so it stays disabled
            // until the next status load.
            getBinding().imbButton.setEnabled(true);

            if ("inactive".equalsIgnoreCase(stImmo.getStatus())) {
                getBinding().imbInactiveText.setVisibility(View.VISIBLE);
                getBinding().imbInactiveText.setText(stImmo.getMessage());
                getBinding().imbStatusText.setVisibility(View.GONE);
                getBinding().imbResultLayout.setVisibility(View.GONE);
            } else {
                getBinding().imbStatusText.setVisibility(View.VISIBLE);
                getBinding().imbInactiveText.setVisibility(View.GONE);
            }

            if ("ok".equalsIgnoreCase(stImmo.getStatus())) {
                getBinding().imbResultLayout.setVisibility(View.VISIBLE);
                getBinding().imbStatusText.setVisibility(View.VISIBLE);
                getBinding().imbButton.setVisibility(View.GONE);
            } else if ("success".equalsIgnoreCase(stImmo.getStatus()) || "fail".equalsIgnoreCase(stImmo.getStatus()) || "send".equalsIgnoreCase(stImmo.getStatus())) {
                getBinding().imbResultLayout.setVisibility(View.VISIBLE);
                getBinding().imbStatusText.setVisibility(View.VISIBLE);
                getBinding().imbButton.setVisibility(View.VISIBLE);
            } else if ("--".equalsIgnoreCase(stImmo.getStatus())) {
                getBinding().imbResultLayout.setVisibility(View.GONE);
                getBinding().imbStatusText.setVisibility(View.GONE);
                getBinding().imbButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (stSec == null)
                return;

            getBinding().secStatusText.setText(getString(R.string.status) + " - " + stSec.getMessage());
            getBinding().secStateText.setText(getString(R.string.security) + " " + MapSettings.Companion.onOffLabel(c, stSec.getCurrentStatus()));
            getBinding().secCommandText.setText(getString(R.string.command_sent) + " - " + getString(R.string.security) + " " + MapSettings.Companion.onOffLabel(c, stSec.getLastAction()));

            getBinding().secButton.setText(getString(R.string.turn) + " " + MapSettings.Companion.onOffLabel(c, stSec.sendNewCommandStatus()) + " " + getString(R.string.security));
            // Unlike the immobilize button, this one follows the server's isSwitchEnable flag.
            getBinding().secButton.setEnabled(stSec.isSwitchEnable());

            if ("inactive".equalsIgnoreCase(stSec.getStatus())) {
                getBinding().secInactiveText.setVisibility(View.VISIBLE);
                getBinding().secInactiveText.setText(stSec.getMessage());
                getBinding().secStatusText.setVisibility(View.GONE);
                getBinding().secResultLayout.setVisibility(View.GONE);
            } else {
                getBinding().secStatusText.setVisibility(View.VISIBLE);
                getBinding().secInactiveText.setVisibility(View.GONE);
            }

            if ("ok".equalsIgnoreCase(stSec.getStatus())) {
                getBinding().secResultLayout.setVisibility(View.VISIBLE);
                getBinding().secStatusText.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the button's space in the layout, while the immobilize card uses
                // GONE in the same case.
                getBinding().secButton.setVisibility(View.INVISIBLE);
            } else if ("success".equalsIgnoreCase(stSec.getStatus()) || "fail".equalsIgnoreCase(stSec.getStatus()) || "send".equalsIgnoreCase(stSec.getStatus())) {
                getBinding().secResultLayout.setVisibility(View.VISIBLE);
                getBinding().secStatusText.setVisibility(View.VISIBLE);
                getBinding().secButton.setVisibility(View.VISIBLE);
            } else if ("--".equalsIgnoreCase(stSec.getStatus())) {
                getBinding().secResultLayout.setVisibility(View.GONE);
                getBinding().secStatusText.setVisibility(View.GONE);
                getBinding().secButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestCommand(String type) {
        // Without a PIN setting, the command goes out directly with 0 as the PIN.
        if (getPrefs().isSecurityPinEnabled())
            showPinDialog(type);
        else
            sendCommand(type, 0);
    }

    private void showPinDialog(String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        final View rootView = LayoutInflater.from(this).inflate(R.layout.lay_immobilize_pin, null);

        AppCompatEditText edPassword = rootView.findViewById(R.id.edPassword);

        builder.setView(rootView)
                .setCancelable(false)
                .setTitle(getString(R.string.security_pin))
                .setPositiveButton(getString(R.string.submit), null)
                .setNegativeButton(getString(R.string.cancel), null);

        // The positive and negative listeners are attached after show() because getButton returns
        // null before the dialog is shown. Replacing the button listeners also stops the dialog
        // from closing by itself, so an empty PIN leaves it open with a prompt.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (edPassword.getText() != null && !edPassword.getText().toString().trim().equals("")) {
                // The trimmed text is parsed as an int and passed on, and the dialog closes only
                // after sendCommand has been called.
                sendCommand(type, Integer.parseInt(edPassword.getText().toString().trim()));
                dialog.dismiss();
            } else {
                showMessage(getString(R.string.enter_security_pin));
            }
        });
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            MapSettings.Companion.hideKeyboard(c, rootView);
            dialog.dismiss();
        });
    }

    private void sendCommand(String type, int nPin) {

        // Checks the status of the requested type, since the new state comes from that status
        // below.
        if ((type.equalsIgnoreCase("I") ? stImmo : stSec) == null) {
            showMessage(getString(R.string.try_again));
            return;
        }

        setProgressVisible(true);

        // The requested state is whatever the stored status reports as the next command, the same
        // value shown on the button label.
        String newStatus = type.equalsIgnoreCase("I") ? stImmo.sendNewCommandStatus() : stSec.sendNewCommandStatus();

        // The body also carries the PIN-enabled flag, so the server can tell a real PIN from the 0
        // sent when PINs are off.
        getVtsService().sendCommand(ParkingRequests.instance.toJsonBody(new Pair<>("user_id", getPrefs().getUserId()),
                new Pair<>("vehicle_id", sVehicleId),
                new Pair<>("project_id", getPrefs().getProjectId()),
                new Pair<>("imei_no", sImeiNo),
                new Pair<>("type", type),
                new Pair<>("status", newStatus),
                new Pair<>("is_security_pin_enable", getPrefs().isSecurityPinEnabled()),
                new Pair<>("security_pin", nPin)))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<JsonObject> response) {
                        setProgressVisible(false);
                        Log.e("IMB", response + "");
                        if (response.isSuccess()) {
                            Button btn = type.equals("I") ? getBinding().imbButton : getBinding().secButton;
                            // Disabling the button blocks a second send until bindStatusViews
                            // re-enables it, using the statuses from the next load.
                            btn.setEnabled(false);

                        } else {
                            showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setProgressVisible(false);
                        showMessage(getString(R.string.try_again));
                        Log.e("IMB", "Error : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both types share one adapter and one bottom sheet, so each call replaces what the sheet
     * shows.
     */
    private void loadHistory(String type) {
        if (isNetworkAvailable()) {
            setProgressVisible(true);
            getVtsService()
                    .getVehicleHistory("getImmobilizeAndSecurityHistory", getPrefs().getUserId(), sVehicleId, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<ArrayList<HistoryBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(ApiResponse<ArrayList<HistoryBean>> response) {
                            setProgressVisible(false);
                            if (response.isSuccess()) {
                                // If data is null, the adapter keeps its previous list, and the
                                // empty view below follows that list's count.
                                if (response.getData() != null) adapter.setHistory(response.getData());
                                if (adapter.getItemCount() == 0)
                                    getBinding().historySheet.emptyView.setVisibility(View.VISIBLE);
                                else
                                    getBinding().historySheet.emptyView.setVisibility(View.INVISIBLE);

                                // The sheet opens only on success and scrolls to the first entry.
                                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                                getBinding().historySheet.historyList.smoothScrollToPosition(0);
                            } else {
                                showServerError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showServerError();
                            setProgressVisible(false);
                        }
                    });
        } else {
            showNoInternet();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open history sheet and leaves the activity only when the sheet is
        // not expanded.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            super.onBackPressed();
    }

}
