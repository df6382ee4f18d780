package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.collections.Checks;
import app.collections.Lambda;
import app.functions.Function0;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        Fragment fragment1 = fragment;
        this.fragment = fragment1;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Checks.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
