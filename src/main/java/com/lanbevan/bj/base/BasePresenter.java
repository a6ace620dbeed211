package com.lanbevan.bj.base;

/**
 * Marker for the presenters of the screens' contracts.
 */
public interface BasePresenter {
}
