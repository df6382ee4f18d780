package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelDetailBinding;

final class FuelDetailBindingFactory extends ib.j_2 implements hb.q_2 {
    public static final FuelDetailBindingFactory instance = new FuelDetailBindingFactory();

    FuelDetailBindingFactory() {
        super(3, FuelDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFuelDetailBinding;", 0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FuelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ib.k_2.e(inflater, "p0");
        return FuelDetailBinding.inflate(inflater, parent, attachToParent);
    }
}
