package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GarviVoDetailBinding;

import hb.q_2;

final class GarviVoDetailInflater
extends ib.j_2
implements q_2 {
    public static final GarviVoDetailInflater INSTANCE;

    GarviVoDetailInflater() {
        super(3, GarviVoDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayGarviVoDetailBinding;", 0);
    }

    @Override
    public Object h(Object object, Object object2, Object object3) {
        return this.inflateBinding((LayoutInflater)object, (ViewGroup)object2, (Boolean)object3);
    }

    public final GarviVoDetailBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ib.k_2.e(layoutInflater, "p0");
        return GarviVoDetailBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    static {
        INSTANCE = new GarviVoDetailInflater();
    }
}
