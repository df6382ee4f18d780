package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayDriverInfoBinding;

final class DriverBindingFactory extends ib.j_2 implements hb.q_2 {
    public static final DriverBindingFactory instance = new DriverBindingFactory();

    DriverBindingFactory() {
        super(3, LayDriverInfoBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDriverInfoBinding;", 0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayDriverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ib.k_2.e(inflater, "p0");
        return LayDriverInfoBinding.inflate(inflater, parent, attachToParent);
    }
}
