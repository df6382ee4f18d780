package app.data;

import da.b_2;

public interface LoadingView {
    void addDisposable(b_2 disposable);

    void hideProgress();

    void showError(String message);

    void showProgress();
}
