package app.adapter;

import com.taltator.flitrack.vts.models.DriverBean;

import app.ui.BaseRecyclerAdapter;

public final class DriverEmployeeSelector implements BaseRecyclerAdapter.TextExtractor<DriverBean> {

    DriverEmployeeSelector() {
    }

    @Override
    public String extractText(DriverBean item) {
        ib.k_2.e(item, "item");
        String employee = item.getEmployee();
        ib.k_2.d(employee, "item.employee");
        return employee;
    }
}
