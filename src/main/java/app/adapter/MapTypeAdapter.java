/*
 * Lists map types, each with a name and a radio button that starts checked when the type is the
 * default map. Toggling a button mirrors the new state and forwards the position and item to the
 * base class's item click listener. Rows are inflated through MapTypeInflater.
 */
package app.adapter;

import android.widget.CompoundButton;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.MapProviderItemBinding;

import com.taltator.flitrack.vts.models.MapTypeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MapTypeAdapter
extends BaseRecyclerAdapter<MapTypeBean, MapProviderItemBinding> {
    public MapTypeAdapter() {
        super(MapTypeInflater.INSTANCE);
    }

    /**
     * Sets the button to the reported state, then calls the base class's click listener if one is
     * set. Nothing else is updated here, so other rows keep their checked state.
     */
    private static final void onMapTypeChecked(MapProviderItemBinding mapProviderItemBinding, MapTypeAdapter mapTypeAdapter, int position, MapTypeBean mapTypeBean, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(mapProviderItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(mapTypeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mapTypeBean, "$item");
        mapProviderItemBinding.radioButton.setChecked(checked);
        Function2<Integer, MapTypeBean, Unit> listener = mapTypeAdapter.getItemClickListener();
        if (listener != null) {
            listener.invoke(position, mapTypeBean);
        }
    }

    @Override
    public void bindItem(MapProviderItemBinding mapProviderItemBinding, MapTypeBean mapTypeBean, int position) {
        Intrinsics.checkNotNullParameter(mapProviderItemBinding, "binding");
        Intrinsics.checkNotNullParameter(mapTypeBean, "item");
        mapProviderItemBinding.nameText.setText(mapTypeBean.getMapName());
        // The old listener is removed before setChecked. Otherwise binding a recycled row would
        // fire onMapTypeChecked for the previous item and report a click that the user never made.
        mapProviderItemBinding.radioButton.setOnCheckedChangeListener(null);
        mapProviderItemBinding.radioButton.setChecked(mapTypeBean.isDefaultMap());
        // The captured position is the one passed to this bind.
        mapProviderItemBinding.radioButton.setOnCheckedChangeListener((button, checked) -> MapTypeAdapter.onMapTypeChecked(mapProviderItemBinding, this, position, mapTypeBean, button, checked));
    }
}
