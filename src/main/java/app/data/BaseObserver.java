package app.data;

import android.util.Log;

import aa.j_2;

import api.ApiResponse;

import da.b_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseObserver<T extends ApiResponse<?>> implements j_2<T> {
    private final LoadingView baseView;

    public abstract void onSuccess(T t);

    protected BaseObserver(LoadingView loadingView) {
        Intrinsics.checkNotNullParameter(loadingView, "baseView");
        this.baseView = loadingView;
    }

    @Override // aa.j_2
    public void a(b_2 disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        this.baseView.addDisposable(disposable);
    }

    @Override // aa.j_2
    public void h(T t) {
        this.baseView.showProgress();
        if (t != null) {
            if (t.isSuccess()) {
                onSuccess(t);
            } else {
                String errorMessage = t.getErrorMessage();
                this.baseView.showError(errorMessage == null ? "" : errorMessage);
            }
        } else {
            this.baseView.hideProgress();
        }
    }

    @Override // aa.j_2
    public void c(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "t");
        this.baseView.showProgress();
        LoadingView loadingView = this.baseView;
        String message = th.getMessage();
        loadingView.showError(message == null ? "" : message);
    }

    @Override // aa.j_2
    public void d() {
        Log.e("onCom", "");
    }
}
