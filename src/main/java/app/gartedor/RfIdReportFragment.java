package app.gartedor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.RfIdReportBinding;
import com.taltator.flitrack.vts.models.RfIdItem;
import com.taltator.flyinggps.vts.R;

import api.DashboardResponse;

import app.adapter.RfIdAdapter;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import u6.o_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class RfIdReportFragment extends BaseBindingFragment<RfIdReportBinding> implements View.OnClickListener {
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat displayFormat;
    private Calendar fromDate;
    private RfIdAdapter adapter;
    private ArrayList<RfIdItem> rfIdItems;
    private l9.c_2 toPicker;
    private l9.c_2 fromPicker;
    private Calendar toDate;

    public RfIdReportFragment() {
        super(RfIdReportInflater.INSTANCE);
    }

    private final void fetchRfIdReport(String mode) {
        if (isConnected()) {
            SimpleDateFormat fromFormat = this.dateFormat;
            Intrinsics.checkNotNull(fromFormat);
            Calendar from = this.fromDate;
            Intrinsics.checkNotNull(from);
            String fromText = fromFormat.format(from.getTime());
            SimpleDateFormat toFormat = this.dateFormat;
            Intrinsics.checkNotNull(toFormat);
            Calendar to = this.toDate;
            Intrinsics.checkNotNull(to);
            String toText = toFormat.format(to.getTime());
            ((RfIdReportBinding) getBinding()).pbReport.setVisibility(View.VISIBLE);
            try {
                getApiService().request("getRFIDData", getHelper().getUserId(), fromText, toText, mode, "1785", "Overview", 0, getHelper().getCompanyId()).enqueue(new Callback<DashboardResponse>() {
                    @Override
                    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                        try {
                            ((RfIdReportBinding) RfIdReportFragment.this.getBinding()).pbReport.setVisibility(View.INVISIBLE);
                            DashboardResponse body = response.body();
                            if (body == null) {
                                RfIdReportFragment fragment = RfIdReportFragment.this;
                                fragment.showToast(fragment.getString(R.string.oops_something_wrong_server));
                            } else if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                                ArrayList<RfIdItem> list = RfIdReportFragment.this.rfIdItems;
                                Intrinsics.checkNotNull(list);
                                if (list.size() > 0) {
                                    ArrayList<RfIdItem> oldItems = RfIdReportFragment.this.rfIdItems;
                                    Intrinsics.checkNotNull(oldItems);
                                    oldItems.clear();
                                    RfIdAdapter currentAdapter = RfIdReportFragment.this.adapter;
                                    Intrinsics.checkNotNull(currentAdapter);
                                    currentAdapter.clearItems();
                                }
                                ArrayList<o_2> data = body.getData();
                                if (data != null) {
                                    RfIdReportFragment fragment = RfIdReportFragment.this;
                                    if (data.size() > 0) {
                                        int i = 0;
                                        int size = data.size();
                                        if (size > 0) {
                                            while (true) {
                                                int next = i + 1;
                                                Object obj = data.get(i);
                                                o_2 row = (o_2) obj;
                                                String vehicleId = row.M("VEHICLE_ID").j();
                                                String companyName = row.M("COMPANYNAME").j();
                                                String branchName = row.M("BRANCHNAME").j();
                                                String rfId = row.M("RFID").j();
                                                String weaponType = row.M("WEAPONTYPE").j();
                                                String dateTime = row.M("DATETIME").j();
                                                ArrayList<RfIdItem> items = fragment.rfIdItems;
                                                Intrinsics.checkNotNull(items);
                                                items.add(new RfIdItem(vehicleId, rfId, weaponType, companyName, branchName, dateTime));
                                                if (next >= size) {
                                                    break;
                                                }
                                                i = next;
                                            }
                                        }
                                        ((RfIdReportBinding) fragment.getBinding()).tvNoData.setVisibility(View.GONE);
                                        RfIdAdapter reportAdapter = fragment.adapter;
                                        Intrinsics.checkNotNull(reportAdapter);
                                        ArrayList<RfIdItem> items = fragment.rfIdItems;
                                        Intrinsics.checkNotNull(items);
                                        reportAdapter.setRfIds(items);
                                    } else {
                                        ((RfIdReportBinding) fragment.getBinding()).tvNoData.setText(fragment.getString(R.string.no_data));
                                        ((RfIdReportBinding) fragment.getBinding()).tvNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                RfIdReportFragment fragment = RfIdReportFragment.this;
                                fragment.showToast(fragment.getString(R.string.oops_something_wrong_server));
                            }
                        } catch (Exception e) {
                            RfIdReportFragment fragment = RfIdReportFragment.this;
                            fragment.showToast("error");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardResponse> call, Throwable t) {
                        ((RfIdReportBinding) RfIdReportFragment.this.getBinding()).pbReport.setVisibility(View.INVISIBLE);
                        RfIdReportFragment fragment = RfIdReportFragment.this;
                        fragment.showToast(fragment.getString(R.string.oops_something_wrong_server));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            clearSession();
        }
    }

    public final boolean isDateRangeValid() {
        Calendar from = this.fromDate;
        Intrinsics.checkNotNull(from);
        long fromMillis = from.getTimeInMillis();
        Calendar to = this.toDate;
        Intrinsics.checkNotNull(to);
        long difference = to.getTimeInMillis() - fromMillis;
        long minutes = difference / 60000;
        long days = difference / 86400000;
        if (minutes < 0) {
            Toast.makeText(requireContext(), getString(R.string.to_date_must_be_grater_then_from_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (days <= 7) {
            return true;
        } else {
            Toast.makeText(requireContext(), getString(R.string.date_difference_not_allow_more_then_seven_day), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnApply) {
            if (id == R.id.btnFromDate) {
                l9.d_2.a_2 fromBuilder = new l9.d_2.a_2(V1().m0()).f(this.fromPicker);
                Calendar calendar = this.fromDate;
                Intrinsics.checkNotNull(calendar);
                fromBuilder.d(calendar.getTime()).h(1).e(MapSettings.Companion.is12HourFormat(requireContext())).g(MapSettings.Companion.getUserCalendar(requireContext()).getTime()).c(Color.parseColor("#1B9FCF")).a().k();
            } else if (id == R.id.btnToDate) {
                l9.d_2.a_2 toBuilder = new l9.d_2.a_2(V1().m0()).f(this.toPicker);
                Calendar calendar = this.toDate;
                Intrinsics.checkNotNull(calendar);
                toBuilder.d(calendar.getTime()).h(1).e(MapSettings.Companion.is12HourFormat(requireContext())).g(MapSettings.Companion.getUserCalendar(requireContext()).getTime()).c(Color.parseColor("#1B9FCF")).a().k();
            }
        } else if (isDateRangeValid()) {
            fetchRfIdReport("Filter");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarSubtitle(getString(R.string.RF_ID_REPORT));
        Context context = requireContext();
        this.adapter = new RfIdAdapter(context);
        this.rfIdItems = new ArrayList<>();
        Context layoutContext = requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(layoutContext);
        ((RfIdReportBinding) getBinding()).rvReport.setLayoutManager(linearLayoutManager);
        Context recyclerContext = ((RfIdReportBinding) getBinding()).rvReport.getContext();
        int orientation = linearLayoutManager.r2();
        ((RfIdReportBinding) getBinding()).rvReport.h(new DividerItemDecoration(recyclerContext, orientation));
        ((RfIdReportBinding) getBinding()).rvReport.setAdapter(this.adapter);
        MapSettings.Utils companion = MapSettings.Companion;
        Context fromContext = requireContext();
        Calendar userCalendar = companion.getUserCalendar(fromContext);
        this.fromDate = userCalendar;
        Intrinsics.checkNotNull(userCalendar);
        userCalendar.set(Calendar.SECOND, 0);
        Calendar calendar = this.fromDate;
        Intrinsics.checkNotNull(calendar);
        calendar.set(Calendar.MINUTE, 0);
        Calendar startOfDay = this.fromDate;
        Intrinsics.checkNotNull(startOfDay);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);

        Context toContext = requireContext();
        Calendar toCalendar = companion.getUserCalendar(toContext);
        this.toDate = toCalendar;
        Context requestFormatContext = requireContext();
        this.dateFormat = companion.getUserDateFormat(requestFormatContext, "dd-MM-yyyy HH:mm:ss");

        Context displayFormatContext = requireContext();
        this.displayFormat = companion.getUserDateFormat(displayFormatContext, qb.h_2.f(Intrinsics.stringPlus(getHelper().getDatePattern(), getHelper().getTimePattern())));
        ((RfIdReportBinding) getBinding()).layDate.btnFromDate.setText(this.displayFormat.format(this.fromDate.getTime()));
        ((RfIdReportBinding) getBinding()).layDate.btnToDate.setText(this.displayFormat.format(this.toDate.getTime()));
        this.toPicker = new l9.c_2() {
            @Override
            public void b(Date date) {
                Calendar calendar = RfIdReportFragment.this.toDate;
                Intrinsics.checkNotNull(calendar);
                calendar.setTime(date);
                ((RfIdReportBinding) RfIdReportFragment.this.getBinding()).layDate.btnToDate.setText(RfIdReportFragment.this.displayFormat.format(date));
            }
        };
        this.fromPicker = new l9.c_2() {
            @Override
            public void b(Date date) {
                Calendar calendar = RfIdReportFragment.this.fromDate;
                Intrinsics.checkNotNull(calendar);
                calendar.setTime(date);
                ((RfIdReportBinding) RfIdReportFragment.this.getBinding()).layDate.btnFromDate.setText(RfIdReportFragment.this.displayFormat.format(date));
            }
        };
        ((RfIdReportBinding) getBinding()).layDate.btnFromDate.setOnClickListener(this);
        ((RfIdReportBinding) getBinding()).layDate.btnToDate.setOnClickListener(this);
        ((RfIdReportBinding) getBinding()).layDate.btnApply.setOnClickListener(this);
        fetchRfIdReport("Open");
    }
}
