package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.StopReportBinding;

final class StoppageSummaryBindingFactory extends ib.j_2 implements hb.q_2 {
    public static final StoppageSummaryBindingFactory instance = new StoppageSummaryBindingFactory();

    StoppageSummaryBindingFactory() {
        super(3, StopReportBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayStopreportBinding;", 0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final StopReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ib.k_2.e(inflater, "p0");
        return StopReportBinding.inflate(inflater, parent, attachToParent);
    }
}
