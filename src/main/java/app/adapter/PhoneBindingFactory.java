package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DriverBinding2;

final class PhoneBindingFactory extends ib.j_2 implements hb.q_2 {
    public static final PhoneBindingFactory instance = new PhoneBindingFactory();

    PhoneBindingFactory() {
        super(3, DriverBinding2.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDriverBinding;", 0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DriverBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ib.k_2.e(inflater, "p0");
        return DriverBinding2.inflate(inflater, parent, attachToParent);
    }
}
