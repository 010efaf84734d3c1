/*
 * Gives each screen one presenter, created on first attach and kept across later attaches. The
 * view is attached to it on every resume, right before loadData. It is detached on pause, which
 * also cancels the presenter's running requests, so results arrive only while the screen is in
 * front. checkLogin gates actions on the stored login token.
 */
package com.hikvision.park.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hikvision.park.common.helper.UserHelper;
import com.hikvision.park.loginregister.login.LoginActivity;

/**
 * Base of the screens with a presenter: attaches the view on each resume and loads the screen's
 * data, detaches it on pause.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;

    protected Activity mActivity;

    protected UserHelper mUserHelper;

    public abstract P createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mUserHelper = UserHelper.getInstance(context);
        // The null check keeps the presenter made on the first attach. setContext must run before
        // any request, since it supplies the ApiClient.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.setContext(context);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResume() {
        super.onResume();
        mPresenter.attachView(this);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.detachView();
    }

    /**
     * Loads the screen's data; called on each resume.
     */
    public boolean loadData() {
        return false;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    public void setToolbarTitle(String title) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarTitle(title);
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Runs the listener at once for a logged-in user; otherwise opens the login screen.
     */
    public void checkLogin(OnLoginListener listener) {
        // The listener is not kept, so it does not run after a login finishes; only a later call
        // runs it.
        if (mUserHelper.isLogin()) {
            listener.onLogin();
        } else {
            openActivity(LoginActivity.class);
        }
    }

    public interface OnLoginListener {
        void onLogin();
    }
}
