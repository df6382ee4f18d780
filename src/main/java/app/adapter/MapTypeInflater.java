package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MapProviderItemBinding;

import hb.q_2;

final class MapTypeInflater
extends ib.j_2
implements q_2 {
    public static final MapTypeInflater INSTANCE;

    MapTypeInflater() {
        super(3, MapProviderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/ItemMapProviderBinding;", 0);
    }

    @Override
    public Object h(Object object, Object object2, Object object3) {
        return this.inflateBinding((LayoutInflater)object, (ViewGroup)object2, (Boolean)object3);
    }

    public final MapProviderItemBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ib.k_2.e(layoutInflater, "p0");
        return MapProviderItemBinding.inflateWithAttachment(layoutInflater, viewGroup, attachToParent);
    }

    static {
        INSTANCE = new MapTypeInflater();
    }
}
