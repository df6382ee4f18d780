/*
 * Shows report rows for one chosen vehicle over a chosen date range, with a searchable dialog for
 * picking the vehicle and a map screen for any row. onViewCreated builds every collaborator and
 * sets the range to the current day. When online, it then calls loadVehicleList, whose response
 * fills the shared vehicles list and opens the dialog through show(). Picking a vehicle stores
 * vehicleId and calls loadTravelDetails with "Open", and confirming a new range from the calendar
 * menu calls it again with "Filter". The late-set fields (calendars, formatter, picker, adapters,
 * dialog and its binding) must be assigned in onViewCreated before any other method runs, because
 * each read throws when its field is still null.
 */
package app.gartedor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.StoppageMap;
import com.taltator.flitrack.vts.models.GarteDorItem;
import com.taltator.flitrack.vts.models.VehicleItem;

import app.adapter.GarteDorAdapter;
import app.adapter.VehicleFilterAdapter;

import app.ui.binding.DialogBinding;
import app.ui.binding.GarteDorDetailBinding;

import app.common.MapSettings;

import app.ui.BaseBindingFragment;
import app.ui.BaseRecyclerAdapter;
import app.ui.DateRangePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.DashboardResponse;

/**
 * Registers itself as the listener of its own range picker, so onDateRangeSelected and onCancelled
 * arrive here after the calendar menu item opens that picker.
 */
public final class GarteDorFragment extends BaseBindingFragment<GarteDorDetailBinding> implements DateRangePicker.DateRangeListener {
    /**
     * Start of the report range; set to 00:00:00 of the current day in onViewCreated and
     * overwritten in place when a range is confirmed.
     */
    private Calendar calFrom;
    /**
     * End of the report range; forced to 23:59:00 of its day both at setup and whenever a range is
     * confirmed.
     */
    private Calendar calTo;
    private GarteDorAdapter adapter;
    /**
     * Turns both range ends into request strings with the pattern dd-MM-yyyy HH:mm:ss, obtained
     * through the user's settings.
     */
    private SimpleDateFormat dateFormat;
    private DateRangePicker dateTimePickerDialog;
    /**
     * Vehicle picker dialog, created once in onViewCreated; show() opens it and the vehicle
     * selection callback dismisses it.
     */
    private AlertDialog filterDialog;
    /**
     * Views inside the filter dialog; only the search section is used, because the spinner section
     * is hidden during setup.
     */
    private DialogBinding dialogBinding;
    /**
     * Lists and filters vehicles inside the dialog; its selection callback is what triggers the
     * first report load.
     */
    private VehicleFilterAdapter objectAdapter;
    /**
     * Full, unfiltered vehicle list from the last vehicle-list response; cleared before each
     * request and put back into the adapter whenever the search text becomes empty.
     */
    private final ArrayList<VehicleItem> vehicles = new ArrayList<>();
    /**
     * Id of the chosen vehicle; it stays 0 until a vehicle is picked, and the calendar menu item
     * will not open the picker while it is not positive.
     */
    private int vehicleId;

    /**
     * Passes the base class the object it uses to build the GarteDorDetailBinding that
     * getBinding() later returns, so progressBar, tvNoData and rvGarteDor are read through it.
     */
    public GarteDorFragment() {
        super(GarteDorDetailInflater.INSTANCE);
    }

    // Called when the vehicle filter has finished: shows the list, or the empty view when nothing matched.
    private static void onVehicleFilterComplete(GarteDorFragment fragment, int count) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DialogBinding dialogBinding = fragment.dialogBinding;
        DialogBinding dialogBinding2 = null;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding = null;
        }
        // First reset to the list-visible state, so that a previous zero-match result does not
        // keep the list hidden once a later query matches again.
        dialogBinding.layoutSearch.rvVehicles.setVisibility(View.VISIBLE);
        DialogBinding dialogBinding3 = fragment.dialogBinding;
        if (dialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding3 = null;
        }
        dialogBinding3.layoutSearch.tvNoData.setVisibility(View.GONE);
        // Only a zero count swaps in the no-data text. For example, a query matching three vehicle
        // names leaves the list shown, while a query matching none hides it and shows tvNoData.
        if (count == 0) {
            DialogBinding dialogBinding4 = fragment.dialogBinding;
            if (dialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding4 = null;
            }
            dialogBinding4.layoutSearch.rvVehicles.setVisibility(View.GONE);
            DialogBinding dialogBinding5 = fragment.dialogBinding;
            if (dialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                dialogBinding2 = dialogBinding5;
            }
            dialogBinding2.layoutSearch.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClear() {
    }

    /**
     * Requests report rows for vehicleId over calFrom to calTo and fills the main list from the
     * response. vstatus is forwarded unchanged. The list is cleared before the call, so it stays
     * empty while loading and after any failure.
     */
    private final void loadTravelDetails(String vstatus) {
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        SimpleDateFormat simpleDateFormat = null;
        if (baseRecyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseRecyclerAdapter = null;
        }
        baseRecyclerAdapter.clearItems();
        Calendar calendar = this.calFrom;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        Date time = calendar.getTime();
        SimpleDateFormat simpleDateFormat2 = this.dateFormat;
        if (simpleDateFormat2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdf");
            simpleDateFormat2 = null;
        }
        // Both ends use the same formatter. With the default range the server receives the current
        // day at 00:00:00 and at 23:59:00.
        String format = simpleDateFormat2.format(time);
        Calendar calendar2 = this.calTo;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar2 = null;
        }
        Date time2 = calendar2.getTime();
        SimpleDateFormat simpleDateFormat3 = this.dateFormat;
        if (simpleDateFormat3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdf");
        } else {
            simpleDateFormat = simpleDateFormat3;
        }
        String format2 = simpleDateFormat.format(time2);
        // Both callbacks hide this spinner again, except that onFailure returns first when the
        // fragment is no longer attached.
        getBinding().progressBar.setVisibility(View.VISIBLE);
        Callback<DashboardResponse> callback = new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    GarteDorFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                    DashboardResponse body = response.body();
                    if (body != null) {
                        // Only the exact status text SUCCESS is treated as data. Any other status,
                        // or a null body, shows the server-error toast instead.
                        if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                            ArrayList<JsonObject> it = body.getData();
                            // A null data list returns silently, leaving the list empty as cleared
                            // and tvNoData in whatever state it already had.
                            if (it == null) {
                                return;
                            }
                            GarteDorFragment garteDorFragment = GarteDorFragment.this;
                            // A present but empty list shows tvNoData instead of rows.
                            if (it.size() > 0) {
                                ((GarteDorDetailBinding) garteDorFragment.getBinding()).tvNoData.setVisibility(View.GONE);
                                ArrayList arrayList = new ArrayList();
                                int size = it.size();
                                for (int i2 = 0; i2 < size; i2++) {
                                    Object item = it.get(i2);
                                    Intrinsics.checkNotNullExpressionValue(item, "it[i]");
                                    JsonObject jsonObject = (JsonObject) item;
                                    // Every entry must carry all of these keys with convertible
                                    // values. Gson's get returns null for a missing key, so the
                                    // call on it throws; the catch below then shows "error" and
                                    // drops the whole batch, and no partial list is shown. LAT and
                                    // LON are merged into one LatLng that a row tap later splits
                                    // for the map screen.
                                    arrayList.add(new GarteDorItem(jsonObject.get("VEHICLE_ID").getAsInt(), jsonObject.get("VEHICLETYPE").getAsString(), jsonObject.get("VEHICLE_NUMBER").getAsString(), jsonObject.get("DATETIME").getAsString(), jsonObject.get("DISTANCE").getAsString(), jsonObject.get("AVGSPEED").getAsString(), jsonObject.get("IGNITION").getAsString(), jsonObject.get("LOCATION").getAsString(), new LatLng(jsonObject.get("LAT").getAsDouble(), jsonObject.get("LON").getAsDouble()), jsonObject.get("COMPANY").getAsString()));
                                }
                                BaseRecyclerAdapter travelAdapter = garteDorFragment.adapter;
                                if (travelAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    travelAdapter = null;
                                }
                                // The batch is submitted once, only after every entry has parsed.
                                travelAdapter.submitList(arrayList);
                            } else {
                                ((GarteDorDetailBinding) garteDorFragment.getBinding()).tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            GarteDorFragment garteDorFragment2 = GarteDorFragment.this;
                            garteDorFragment2.showToast(garteDorFragment2.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                        }
                    } else {
                        GarteDorFragment garteDorFragment3 = GarteDorFragment.this;
                        garteDorFragment3.showToast(garteDorFragment3.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                    }
                } catch (Exception e) {
                    // Any parse or view failure ends here with a generic toast; the list stays as
                    // it was cleared before the request.
                    GarteDorFragment.this.showToast("error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // A failure that arrives after the fragment is detached is dropped, because
                // getString and the binding need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                GarteDorFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                GarteDorFragment garteDorFragment = GarteDorFragment.this;
                garteDorFragment.showToast(garteDorFragment.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
            }
        };
        // The user id and sub-action come from the shared helper at the moment of the call; the
        // constant strings and the 0 are sent unchanged.
        getApiService().getVehicleHistoryReport("getGarteDorDetail", getHelper().getUserId(), vehicleId, format, format2, vstatus, "1378", "Overview", 0, getHelper().getSubAction()).enqueue(callback);
    }

    /**
     * Resets the dialog's search state, empties the stored vehicles and requests the vehicle list;
     * a successful response fills vehicles and opens the dialog through show(). Because clearing
     * happens before the request, a failed call leaves the dialog with nothing to list.
     */
    private final void loadVehicleList() {
        MapSettings.Companion object = MapSettings.Companion;
        Context requireContext = requireContext();
        DialogBinding dialogBinding = this.dialogBinding;
        DialogBinding searchBinding = null;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding = null;
        }
        // Hides the keyboard, then empties and unfocuses the search box, so the new list does not
        // open already filtered by old text.
        object.hideKeyboard(requireContext, dialogBinding.layoutSearch.edSearch);
        DialogBinding dialogBinding2 = this.dialogBinding;
        if (dialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding2 = null;
        }
        dialogBinding2.layoutSearch.edSearch.setText("");
        DialogBinding dialogBinding3 = this.dialogBinding;
        if (dialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding3 = null;
        }
        dialogBinding3.layoutSearch.edSearch.clearFocus();
        DialogBinding dialogBinding4 = this.dialogBinding;
        if (dialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding4 = null;
        }
        dialogBinding4.layoutSearch.tvNoData.setVisibility(View.GONE);
        BaseRecyclerAdapter baseRecyclerAdapter = this.objectAdapter;
        if (baseRecyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            baseRecyclerAdapter = null;
        }
        // Clears both the adapter items and the backing list, so old vehicles never mix with the
        // new response.
        baseRecyclerAdapter.clearItems();
        this.vehicles.clear();
        DialogBinding dialogBinding5 = this.dialogBinding;
        if (dialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            searchBinding = dialogBinding5;
        }
        searchBinding.layoutSearch.progressBar.setVisibility(View.VISIBLE);
        try {
            Callback<DashboardResponse> callback = new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    try {
                        GarteDorFragment.this.getBinding().progressBar.setVisibility(View.GONE);
                        // After any response the helper's sub-action is set to empty, so later
                        // requests from this fragment send an empty value unless it is set again.
                        GarteDorFragment.this.getHelper().setSubAction("");
                        DialogBinding resultBinding = null;
                        DialogBinding dialogBinding3 = GarteDorFragment.this.dialogBinding;
                        if (dialogBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                            dialogBinding3 = null;
                        }
                        // This is the dialog's own spinner, shown before the request; it is hidden
                        // before the body is examined, so it also goes away on a non-SUCCESS
                        // status.
                        dialogBinding3.layoutSearch.progressBar.setVisibility(View.INVISIBLE);
                        DashboardResponse body = response.body();
                        if (body != null) {
                            // As with the report request, only status SUCCESS is accepted;
                            // anything else shows a toast and leaves the dialog closed.
                            if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                                ArrayList<JsonObject> it = body.getData();
                                if (it != null) {
                                    GarteDorFragment garteDorFragment = GarteDorFragment.this;
                                    // Each entry becomes a VehicleItem built from its VEHICLEID
                                    // and VEHICLENO keys and is appended to vehicles. For example,
                                    // two entries give a two-item list that show() then submits.
                                    if (it.size() > 0) {
                                        DialogBinding dialogBinding4 = garteDorFragment.dialogBinding;
                                        if (dialogBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                                        } else {
                                            resultBinding = dialogBinding4;
                                        }
                                        resultBinding.layoutSearch.tvNoData.setVisibility(View.GONE);
                                        int size = it.size();
                                        for (int i2 = 0; i2 < size; i2++) {
                                            Object item = it.get(i2);
                                            Intrinsics.checkNotNullExpressionValue(item, "it[i]");
                                            JsonObject jsonObject = (JsonObject) item;
                                            int vehicleIdValue = jsonObject.get("VEHICLEID").getAsInt();
                                            String vehicleNumber = jsonObject.get("VEHICLENO").getAsString();
                                            VehicleItem vehicleItem = new VehicleItem();
                                            vehicleItem.setVehicelId(vehicleIdValue);
                                            Intrinsics.checkNotNullExpressionValue(vehicleNumber, "vehicleNumber");
                                            vehicleItem.setVehicleName(vehicleNumber);
                                            garteDorFragment.vehicles.add(vehicleItem);
                                        }
                                    } else {
                                        DialogBinding dialogBinding5 = garteDorFragment.dialogBinding;
                                        if (dialogBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                                        } else {
                                            resultBinding = dialogBinding5;
                                        }
                                        resultBinding.layoutSearch.tvNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The dialog opens after every SUCCESS response, whether or not
                                // vehicles were found; with an empty list, tvNoData is visible
                                // inside it.
                                GarteDorFragment.this.show();
                            } else {
                                GarteDorFragment garteDorFragment2 = GarteDorFragment.this;
                                garteDorFragment2.showToast(garteDorFragment2.requireContext().getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                            }
                        } else {
                            GarteDorFragment garteDorFragment3 = GarteDorFragment.this;
                            garteDorFragment3.showToast(garteDorFragment3.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                        }
                    } catch (Exception e) {
                        // Exceptions here, such as a missing key, are only logged: no toast
                        // appears and show() is never reached, so the dialog stays closed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // As in the report request, a failure after detachment is ignored before any
                    // view is touched.
                    if (!isAdded()) {
                        return;
                    }
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    DialogBinding dialogBinding = GarteDorFragment.this.dialogBinding;
                    if (dialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        dialogBinding = null;
                    }
                    dialogBinding.layoutSearch.progressBar.setVisibility(View.INVISIBLE);
                    GarteDorFragment.this.showToast(GarteDorFragment.this.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                }
            };
            // The second argument is sent as null, and the constant strings and 0 go unchanged.
            // The surrounding try guards only the building and enqueuing of the call, not the
            // callbacks, which have their own handling.
            getApiService().getDataSettings("getVehicleList", getHelper().getUserId(), null, "Open", "1279", "Overview", 0, getHelper().getSubAction()).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the filter adapter, clears the search text, adds a search listener and opens the
     * dialog showing the full vehicles list. It is reached after a vehicle-list response and from
     * the vehicle menu item, so onViewCreated must already have built the dialog, its binding and
     * the adapter.
     */
    private final void show() {
        AlertDialog shownDialog = null;
        DialogBinding dialogBinding4 = this.dialogBinding;
        if (dialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding4 = null;
        }
        RecyclerView recyclerView = dialogBinding4.layoutSearch.rvVehicles;
        VehicleFilterAdapter vehicleFilterAdapter = this.objectAdapter;
        if (vehicleFilterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            vehicleFilterAdapter = null;
        }
        recyclerView.setAdapter(vehicleFilterAdapter);
        DialogBinding dialogBinding5 = this.dialogBinding;
        if (dialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding5 = null;
        }
        // Clears the search text so the dialog always opens with an empty query, matching the full
        // list submitted below.
        dialogBinding5.layoutSearch.edSearch.setText("");
        DialogBinding dialogBinding6 = this.dialogBinding;
        if (dialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding6 = null;
        }
        dialogBinding6.layoutSearch.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
                DialogBinding dialogBinding7 = GarteDorFragment.this.dialogBinding;
                if (dialogBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    dialogBinding7 = null;
                }
                // Lower-cases the query with the English locale so that matching does not depend
                // on the device language; for example "Mh12" becomes "mh12".
                String lowerCase = String.valueOf(dialogBinding7.layoutSearch.edSearch.getText()).toLowerCase(Locale.ENGLISH);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // Nothing happens while vehicles is empty, so typing before a list has arrived
                // neither filters nor shows the no-data text.
                if (GarteDorFragment.this.vehicles.size() > 0) {
                    // Non-empty text goes to the adapter's filter, which reports the match count
                    // to onVehicleFilterComplete when it finishes. Empty text skips filtering and
                    // restores the full list directly below.
                    if (!StringsKt.equals(lowerCase, "", true)) {
                        VehicleFilterAdapter filterAdapter = GarteDorFragment.this.objectAdapter;
                        if (filterAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
                            filterAdapter = null;
                        }
                        GarteDorFragment fragment = GarteDorFragment.this;
                        filterAdapter.getFilter().filter(lowerCase, count -> onVehicleFilterComplete(fragment, count));
                        return;
                    }
                    BaseRecyclerAdapter baseRecyclerAdapter3 = GarteDorFragment.this.objectAdapter;
                    if (baseRecyclerAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
                        baseRecyclerAdapter3 = null;
                    }
                    // With the box emptied, the stored full list is put back, the list is shown
                    // and tvNoData is hidden, undoing any earlier zero-match state.
                    baseRecyclerAdapter3.submitList(GarteDorFragment.this.vehicles);
                    DialogBinding dialogBinding8 = GarteDorFragment.this.dialogBinding;
                    if (dialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        dialogBinding8 = null;
                    }
                    dialogBinding8.layoutSearch.rvVehicles.setVisibility(View.VISIBLE);
                    DialogBinding dialogBinding9 = GarteDorFragment.this.dialogBinding;
                    if (dialogBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        dialogBinding9 = null;
                    }
                    dialogBinding9.layoutSearch.tvNoData.setVisibility(View.GONE);
                }
            }
        });
        BaseRecyclerAdapter adapter = this.objectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            adapter = null;
        }
        // The full list is submitted on every opening, replacing any filtered result the adapter
        // still held from a previous search.
        adapter.submitList(this.vehicles);
        AlertDialog alertDialog = this.filterDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
        } else {
            shownDialog = alertDialog;
        }
        shownDialog.show();
    }

    /**
     * Runs when the picker closes without a confirmed range. Only the picker's own state is reset;
     * calFrom, calTo and the shown rows stay as they were.
     */
    @Override
    public void onCancelled() {
        DateRangePicker dateRangePicker = this.dateTimePickerDialog;
        if (dateRangePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker = null;
        }
        dateRangePicker.onResetClick();
    }

    /**
     * Inflates the vehicle and calendar menu and forces the vehicle item visible; this only runs
     * because onViewCreated calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(com.taltator.flyinggps.vts.R.menu.menu_vehicle_selection_and_calendar, menu);
        menu.findItem(com.taltator.flyinggps.vts.R.id.menu_vehicle_selection).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The vehicle item reopens the dialog with the last loaded vehicles. The calendar item opens
     * the range picker only once a vehicle is chosen; otherwise a toast asks for one. Every path
     * returns the base class result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId != com.taltator.flyinggps.vts.R.id.menu_calendar) {
            if (itemId == com.taltator.flyinggps.vts.R.id.menu_vehicle_selection) {
                show();
            }
        } else if (vehicleId > 0) {
            DateRangePicker dateRangePicker = this.dateTimePickerDialog;
            if (dateRangePicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
                dateRangePicker = null;
            }
            Calendar calendar = this.calFrom;
            if (calendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar = null;
            }
            Calendar calendar2 = this.calTo;
            if (calendar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calTo");
                calendar2 = null;
            }
            // Primes the picker with the stored range, so it opens on the range the list currently
            // shows rather than on an earlier unconfirmed choice.
            dateRangePicker.setSelectedRange(calendar, calendar2);
            DateRangePicker picker = this.dateTimePickerDialog;
            if (picker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
                picker = null;
            }
            picker.onShow();
        } else {
            showToast(getString(com.taltator.flyinggps.vts.R.string.please_select_vehicle_first));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the fragment's state in a fixed order: range, formatter, picker, vehicle filter
     * adapter, dialog and binding, main adapter, then the first network call. loadVehicleList must
     * come last because it, its callbacks and show() read the dialog binding and filter adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setToolbarSubtitle(getString(com.taltator.flyinggps.vts.R.string.daily_travel_summary));
        MapSettings.Companion object = MapSettings.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // In java.util.Calendar, fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so these
        // three calls move the start to 00:00:00 of the current day in the user's calendar.
        Calendar instance = object.getUserCalendar(requireContext);
        this.calFrom = instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            instance = null;
        }
        instance.set(11, 0);
        Calendar it = this.calFrom;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            it = null;
        }
        it.set(12, 0);
        Calendar it2 = this.calFrom;
        if (it2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            it2 = null;
        }
        it2.set(13, 0);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // A separate calendar instance holds the end and is set to 23:59:00 of the same day, so
        // the two ends never share one object.
        Calendar instance2 = object.getUserCalendar(requireContext2);
        this.calTo = instance2;
        if (instance2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            instance2 = null;
        }
        instance2.set(11, 23);
        Calendar it3 = this.calTo;
        if (it3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            it3 = null;
        }
        it3.set(12, 59);
        Calendar it4 = this.calTo;
        if (it4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            it4 = null;
        }
        it4.set(13, 0);
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        this.dateFormat = object.getUserDateFormat2(requireContext3, "dd-MM-yyyy HH:mm:ss");
        Context requireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        object.getUserDateFormat2(requireContext4, getHelper().getDateFormat() + " \n " + getHelper().getTimeFormat());
        Context requireContext5 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
        // Configures the picker for dates only, with time entry and the hour, minute and seconds
        // fields turned off. The end time is instead fixed to 23:59:00 in onDateRangeSelected.
        DateRangePicker dateRangePicker = new DateRangePicker(requireContext5, false);
        this.dateTimePickerDialog = dateRangePicker;
        dateRangePicker.setTimeEnabled(false);
        DateRangePicker picker = this.dateTimePickerDialog;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            picker = null;
        }
        picker.setShowHours(false);
        DateRangePicker picker2 = this.dateTimePickerDialog;
        if (picker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            picker2 = null;
        }
        picker2.setShowMinutes(false);
        DateRangePicker picker3 = this.dateTimePickerDialog;
        if (picker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            picker3 = null;
        }
        picker3.setShowSeconds(false);
        DateRangePicker picker4 = this.dateTimePickerDialog;
        if (picker4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            picker4 = null;
        }
        Calendar calendar2 = this.calFrom;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar2 = null;
        }
        Calendar calendar3 = this.calTo;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar3 = null;
        }
        // Preselects the default range so the first opening of the picker matches the current day.
        picker4.setSelectedRange(calendar2, calendar3);
        DateRangePicker picker5 = this.dateTimePickerDialog;
        if (picker5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            picker5 = null;
        }
        // Makes this fragment receive the picker's confirm and cancel events.
        picker5.setListener(this, 31);
        VehicleFilterAdapter vehicleFilterAdapter = new VehicleFilterAdapter(false);
        this.objectAdapter = vehicleFilterAdapter;
        vehicleFilterAdapter.addFilters(new VehicleNameProvider());
        VehicleFilterAdapter vehicleFilterAdapter2 = this.objectAdapter;
        if (vehicleFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            vehicleFilterAdapter2 = null;
        }
        // Selecting a vehicle sets the subtitle to its name and the title to the current range,
        // stores its id, loads its rows with "Open" and then closes the dialog. The range is not
        // reset here, so a range confirmed earlier stays in force for the newly chosen vehicle.
        vehicleFilterAdapter2.setOnItemSelected(new Function1<VehicleItem, Unit>() {
            @Override
            public Unit invoke(VehicleItem vehicleItem) {
                invoke2(vehicleItem);
                return Unit.INSTANCE;
            }

            public void invoke2(VehicleItem itemGarteDor) {
                Intrinsics.checkNotNullParameter(itemGarteDor, "it");
                GarteDorFragment fragment = GarteDorFragment.this;
                fragment.setToolbarSubtitle(itemGarteDor.getVehicleName());
                MapSettings.Companion companion = MapSettings.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Calendar from = fragment.calFrom;
                AlertDialog alertDialog = null;
                if (from == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                    from = null;
                }
                Calendar to = fragment.calTo;
                if (to == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calTo");
                    to = null;
                }
                fragment.setToolbarTitle(companion.formatDateRange(context, from, to));
                fragment.vehicleId = itemGarteDor.getVehicelId();
                fragment.loadTravelDetails("Open");
                AlertDialog dialog = fragment.filterDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
                } else {
                    alertDialog = dialog;
                }
                alertDialog.dismiss();
            }
        });
        Context context = requireContext();
        // The dialog is created once with the app's dialog theme and given the inflated binding's
        // root as its view, so the same search views persist across every opening.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.taltator.flyinggps.vts.R.style.AlerDialogTheme);
        AlertDialog createdDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(createdDialog, "Builder(requireContext()\u2026AlerDialogTheme).create()");
        this.filterDialog = createdDialog;
        DialogBinding inflatedBinding = DialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.dialogBinding = inflatedBinding;
        AlertDialog alertDialog = this.filterDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
            alertDialog = null;
        }
        DialogBinding dialogBinding = this.dialogBinding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding = null;
        }
        alertDialog.setView(dialogBinding.getRoot());
        DialogBinding dialogBinding2 = this.dialogBinding;
        if (dialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding2 = null;
        }
        // The dialog layout contains both a spinner section and a search section; this screen
        // hides the first and shows the second.
        dialogBinding2.layoutSpinner.getRoot().setVisibility(View.GONE);
        DialogBinding dialogBinding3 = this.dialogBinding;
        if (dialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding3 = null;
        }
        dialogBinding3.layoutSearch.getRoot().setVisibility(View.VISIBLE);
        Context context1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        this.adapter = new GarteDorAdapter(context1);
        // The main list is laid out vertically and uses the report adapter; its item click
        // listener is set just below.
        getBinding().rvGarteDor.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvGarteDor.setAdapter(this.adapter);
        GarteDorAdapter garteDorAdapter = this.adapter;
        if (garteDorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            garteDorAdapter = null;
        }
        garteDorAdapter.setItemClickListener(new Function2<Integer, GarteDorItem, Unit>() {
            @Override
            public Unit invoke(Integer num, GarteDorItem garteDorItem) {
                invoke(num.intValue(), garteDorItem);
                return Unit.INSTANCE;
            }

            public void invoke(int i, GarteDorItem data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // A tapped row opens StoppageMap with the isFromGarteDor flag, its vehicle number
                // and location text, and the stored LatLng split into separate latitude and
                // longitude doubles; the row position is not used.
                Intent it = new Intent(GarteDorFragment.this.requireActivity(), StoppageMap.class);
                it.putExtra("isFromGarteDor", true);
                it.putExtra("vehicleNo", data.getVehicleNumber());
                it.putExtra("location", data.getLocation());
                it.putExtra("latitude", data.getLatlng().latitude);
                it.putExtra("longitude", data.getLatlng().longitude);
                GarteDorFragment.this.startActivity(it);
            }
        });
        // Without a connection nothing is requested. The dialog then opens only from the vehicle
        // menu item, and it shows an empty list because vehicles was never filled.
        if (isConnected()) {
            loadVehicleList();
        } else {
            showNoInternet();
        }
    }

    /**
     * Copies the confirmed range into the stored calendars, refreshes the title and reloads rows
     * with "Filter" for the current vehicleId. The start is copied exactly as given, while the end
     * is first moved to 23:59:00 of its own day. For example, an end passed in at 00:00:00 becomes
     * 23:59:00, so the whole last day is requested.
     */
    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        Intrinsics.checkNotNullParameter(calFrom, "calFrom");
        Intrinsics.checkNotNullParameter(calTo, "calTo");
        DateRangePicker dateRangePicker = this.dateTimePickerDialog;
        Calendar calendar = null;
        if (dateRangePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker = null;
        }
        // Resets the picker's state before the values are copied, as onCancelled also does.
        dateRangePicker.onResetClick();
        Calendar calendar2 = this.calFrom;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar2 = null;
        }
        // Copies the instant into the fragment's own calendar instead of keeping the passed
        // object.
        calendar2.setTimeInMillis(calFrom.getTimeInMillis());
        Calendar calendar3 = this.calTo;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar3 = null;
        }
        // The passed end calendar itself is modified here before its instant is copied into calTo.
        Calendar end = calTo;
        end.set(11, 23);
        end.set(12, 59);
        end.set(13, 0);
        calendar3.setTimeInMillis(end.getTimeInMillis());
        MapSettings.Companion object = MapSettings.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Calendar calendar4 = this.calFrom;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar4 = null;
        }
        Calendar calendar5 = this.calTo;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
        } else {
            calendar = calendar5;
        }
        // The title shows the new range right away, before the reloaded rows arrive.
        setToolbarTitle(object.formatDateRange(requireContext, calendar4, calendar));
        loadTravelDetails("Filter");
    }
}
