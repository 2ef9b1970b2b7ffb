package com.belbevel.jobhelp.base;

/**
 * The two halves of every screen's contract: the presenter is attached to its view when the
 * screen is created and detached when it is destroyed.
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        /**
         * The data has arrived and the screen shows it.
         */
        void showContent();

        /**
         * The request failed.
         */
        void showError();
    }
}
