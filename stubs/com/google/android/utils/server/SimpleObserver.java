// Stands in for the maker's library observer: a DisposableObserver whose callbacks do nothing unless overridden.
package com.google.android.utils.server;

import io.reactivex.observers.DisposableObserver;

public class SimpleObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
