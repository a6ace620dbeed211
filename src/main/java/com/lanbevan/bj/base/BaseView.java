package com.lanbevan.bj.base;

/**
 * Marker for the views of the screens' contracts, typed by their presenter.
 */
public interface BaseView<T extends BasePresenter> {
}
