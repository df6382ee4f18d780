/*
 * Exposes AnnouncementBinding.inflate as a three-argument function object, which
 * AnnouncementAdapter gives its base adapter for creating rows; one shared INSTANCE serves all
 * adapters.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AnnouncementBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AnnouncementAdapter$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final AnnouncementAdapter$Inflater INSTANCE = new AnnouncementAdapter$Inflater();

    AnnouncementAdapter$Inflater() {
        super(3, AnnouncementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayAnnouncementBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    /**
     * Forwards its inflater, parent and attach flag unchanged to the binding's static inflate;
     * invoke reaches it after casting and unboxing its arguments.
     */
    public final AnnouncementBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return AnnouncementBinding.inflate(layoutinflater, viewgroup, z);
    }
}
