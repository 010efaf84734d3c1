/*
 * Holds one view and a set of subscriptions. A fragment calls setContext, then attachView, and
 * requests start through request or subscribe. detachView both forgets the view and disposes every
 * subscription made so far, so no result reaches a view that is gone.
 */
package com.hikvision.park.common.base;

import android.content.Context;

import com.cloud.api.ApiClient;
import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the view's requests: on the io thread, results on the main thread while the view is
 * attached. Detaching drops the pending requests.
 */
public class BasePresenter<V> {

    protected ApiClient apiClient;

    private Context context;

    private V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    void setContext(Context context) {
        // Keeps the application context, so the presenter never holds on to an activity; apiClient
        // stays null until this runs.
        this.context = context.getApplicationContext();
        this.apiClient = ApiClient.getInstance(context);
    }

    protected void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shorthand that always toasts errors; call subscribe with false to only log them.
     */
    protected <T> void request(Observable<T> observable, Consumer<T> consumer) {
        subscribe(observable, true, consumer);
    }

    /**
     * An error is logged and, when showError, toasted with its message.
     */
    protected <T> void subscribe(Observable<T> observable, boolean showError, Consumer<T> consumer) {
        // Both the consumer and the error handler run on the main thread, so either may touch
        // views or show a toast.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    PLog.e(throwable);
                    if (showError) {
                        ToastUtils.showShortToast(context, throwable.getMessage(), false);
                    }
                }));
    }
}
