package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.collections.Checks;
import app.collections.FunctionReference;
import app.ui.binding.DeviceItemBinding;

import functions.Function3;

final class GpsDeviceInflater extends FunctionReference implements Function3 {
    public static final GpsDeviceInflater INSTANCE = new GpsDeviceInflater();

    GpsDeviceInflater() {
        super(3, DeviceItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayGpsDeviceItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Checks.checkNotNullParameter(inflater, "p0");
        return DeviceItemBinding.inflate(inflater, parent, attachToParent);
    }
}
