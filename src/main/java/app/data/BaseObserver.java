/*
 * Adapts an RxJava stream of API responses to a LoadingView. Subscriptions are handed to the view,
 * and progress is dismissed on any response or error. Only successful responses reach the
 * subclass's onSuccess, while failed responses and stream errors become error text on the view.
 */
package app.data;

import android.util.Log;

import io.reactivex.Observer;

import api.ApiResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseObserver<T extends ApiResponse<?>> implements Observer<T> {
    private final LoadingView baseView;

    public abstract void onSuccess(T t);

    protected BaseObserver(LoadingView loadingView) {
        Intrinsics.checkNotNullParameter(loadingView, "baseView");
        this.baseView = loadingView;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        // The view keeps the Disposable, so it can cancel the request when it goes away.
        this.baseView.addDisposable(disposable);
    }

    @Override
    public void onNext(T t) {
        this.baseView.dismissProgress();
        if (t != null) {
            if (t.isSuccess()) {
                onSuccess(t);
            } else {
                String errorMessage = t.getMessage();
                // A failed response with a null message still shows an error, using "".
                this.baseView.showError(errorMessage == null ? "" : errorMessage);
            }
        } else {
            // A null response raises no error; besides the earlier dismiss, the view also hides
            // its progress.
            this.baseView.hideProgress();
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "t");
        this.baseView.dismissProgress();
        LoadingView loadingView = this.baseView;
        String message = th.getMessage();
        loadingView.showError(message == null ? "" : message);
    }

    @Override
    public void onComplete() {
        Log.e("onCom", "");
    }
}
