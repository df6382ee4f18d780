/*
 * Supplies a driver's employee name as the text for one of DriverAdapter's filters, failing fast
 * if the name is null.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.DriverBean;

import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DriverEmployeeSelector implements BaseRecyclerAdapter.TextExtractor<DriverBean> {

    DriverEmployeeSelector() {
    }

    @Override
    public String extractText(DriverBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String employee = item.getEmployee();
        Intrinsics.checkNotNullExpressionValue(employee, "item.employee");
        return employee;
    }
}
