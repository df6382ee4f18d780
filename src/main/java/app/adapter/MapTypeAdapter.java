package app.adapter;

import android.widget.CompoundButton;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.MapProviderItemBinding;

import com.taltator.flitrack.vts.models.MapTypeBean;

import wa.t_2;

public final class MapTypeAdapter
extends BaseRecyclerAdapter<MapTypeBean, MapProviderItemBinding> {
    public MapTypeAdapter() {
        super(MapTypeInflater.INSTANCE);
    }

    private static final void onMapTypeChecked(MapProviderItemBinding mapProviderItemBinding, MapTypeAdapter mapTypeAdapter, int position, MapTypeBean mapTypeBean, CompoundButton compoundButton, boolean checked) {
        ib.k_2.e(mapProviderItemBinding, "$binding");
        ib.k_2.e(mapTypeAdapter, "this$0");
        ib.k_2.e(mapTypeBean, "$item");
        mapProviderItemBinding.radioButton.setChecked(checked);
        hb.p_2<Integer, MapTypeBean, t_2> listener = mapTypeAdapter.getItemClickListener();
        if (listener != null) {
            listener.i(position, mapTypeBean);
        }
    }

    @Override
    public void bindItem(MapProviderItemBinding mapProviderItemBinding, MapTypeBean mapTypeBean, int position) {
        ib.k_2.e(mapProviderItemBinding, "binding");
        ib.k_2.e(mapTypeBean, "item");
        mapProviderItemBinding.nameText.setText(mapTypeBean.getMapName());
        mapProviderItemBinding.radioButton.setOnCheckedChangeListener(null);
        mapProviderItemBinding.radioButton.setChecked(mapTypeBean.isDefaultMap());
        mapProviderItemBinding.radioButton.setOnCheckedChangeListener((button, checked) -> MapTypeAdapter.onMapTypeChecked(mapProviderItemBinding, this, position, mapTypeBean, button, checked));
    }
}
