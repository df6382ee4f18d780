/*
 * Screen callbacks that observers use to register subscriptions, control progress and show error
 * text.
 */
package app.data;

import io.reactivex.disposables.Disposable;

public interface LoadingView {
    void addDisposable(Disposable disposable);

    void hideProgress();

    void showError(String message);

    void dismissProgress();
}
