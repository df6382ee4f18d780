package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.StopDetailBinding;

final class StopDetailBindingFactory extends ib.j_2 implements hb.q_2 {
    public static final StopDetailBindingFactory instance = new StopDetailBindingFactory();

    StopDetailBindingFactory() {
        super(3, StopDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayStopdetailBinding;", 0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final StopDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ib.k_2.e(inflater, "p0");
        return StopDetailBinding.inflate(inflater, parent, attachToParent);
    }
}
