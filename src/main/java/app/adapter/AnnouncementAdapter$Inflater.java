package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.collections.FunctionReference;
import databinding.LayAnnouncementBinding;
import functions.Function3;

final class AnnouncementAdapter$Inflater extends FunctionReference implements Function3 {
    public static final AnnouncementAdapter$Inflater INSTANCE = new AnnouncementAdapter$Inflater();

    AnnouncementAdapter$Inflater() {
        super(3, LayAnnouncementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayAnnouncementBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayAnnouncementBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return LayAnnouncementBinding.inflate(layoutinflater, viewgroup, z);
    }
}
