package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import api.ApiService;

import app.common.FlitrackPrefs;
import app.data.LoadingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function3;

// The base of the screens shown inside MainActivity (and the report hosts): inflates the screen's binding with the
// inflater it is given, and does what BaseActivity does for an activity through the activity that hosts it.
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment implements LoadingView {

    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater;
    private VB binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        // The cast is unchecked. The wildcard bounds let a binding's static
        // inflate(LayoutInflater, ViewGroup, boolean) be passed as a method reference, and the
        // function is only ever called with those argument types and returns a VB.
        this.inflater = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) inflate;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // false, because the fragment manager adds the returned root to the container itself.
        // Attaching it here as well would add the same view twice.
        binding = inflater.invoke(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear(), not dispose(), so requests still running are cancelled when the view goes,
        // while the set stays usable when the fragment creates a new view from the back stack.
        disposables.clear();
        super.onDestroyView();
    }

    public VB getBinding() {
        // This is null before onCreateView. It is not reset in onDestroyView, so afterwards it
        // still holds the views of the destroyed view.
        return binding;
    }

    private BaseActivity<?> hostActivity() {
        // Throws IllegalStateException when the fragment is not attached, and ClassCastException
        // when the host is not a BaseActivity.
        return (BaseActivity<?>) requireActivity();
    }

    public FlitrackPrefs getHelper() {
        return FlitrackPrefs.factory.get(requireContext());
    }

    public ApiService getApiService() {
        return hostActivity().getVtsService();
    }

    public boolean isConnected() {
        return hostActivity().isNetworkAvailable();
    }

    // Called where the device is offline: tells the user to turn the internet on.
    public void showNoInternet() {
        hostActivity().showNoInternet();
    }

    public void showToast(String message) {
        hostActivity().showToast(message);
    }

    public void showAlert(String message) {
        hostActivity().showMessage(message);
    }

    public void showServerError() {
        hostActivity().showServerError();
    }

    public void setToolbarTitle(String title) {
        hostActivity().setActionBarTitle(title);
    }

    public void setToolbarSubtitle(String subtitle) {
        hostActivity().setActionBarSubtitle(subtitle);
    }

    public void setProgressVisible(boolean visible) {
        hostActivity().setProgressVisible(visible);
    }

    // Shows the loader while a request runs; dismissProgress() (called when the answer arrives) ends it.
    public void showProgress() {
        hostActivity().setProgressVisible(true);
    }

    @Override // app.data.LoadingView
    public void dismissProgress() {
        hostActivity().dismissProgress();
    }

    @Override // app.data.LoadingView
    public void hideProgress() {
        hostActivity().hideProgress();
    }

    @Override // app.data.LoadingView
    public void showError(String message) {
        hostActivity().showError(message);
    }

    @Override // app.data.LoadingView
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
