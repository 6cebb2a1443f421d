// Stand-in for the game SDK's sign-in, payment and role-report service (not available here).
// Every call logs what it was handed and answers at once on the caller's thread.
package com.zenrotor.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ZenroTorManager {
    private static final String TAG = "ZenroTorManager";
    private static ZenroTorManager instance;

    private final List<OnLoginListener> loginListeners = new ArrayList<>();
    private final List<OnLogoutListener> logoutListeners = new ArrayList<>();
    private String userToken;
    private boolean paid;

    public static synchronized ZenroTorManager getInstance() {
        if (instance == null) {
            instance = new ZenroTorManager();
        }
        return instance;
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        Log.d(TAG, "initSdk " + activity.getPackageName());
        listener.initSuccess("1", "初始化成功");
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListeners.add(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListeners.add(listener);
    }

    public void setFloatInitXY(int x, int y) {
        Log.d(TAG, "setFloatInitXY " + x + "," + y);
    }

    public void showLogin(boolean isShowQuickLogin) {
        Log.d(TAG, "showLogin " + isShowQuickLogin);
        userToken = UUID.randomUUID().toString();
        LogincallBack callBack = new LogincallBack();
        callBack.user_token = userToken;
        for (OnLoginListener listener : loginListeners) {
            listener.loginSuccess(callBack);
        }
    }

    /** Only a test sets this: the billing service here answers unpaid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        Log.d(TAG, "showPay " + payParam);
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
            return;
        }
        PaymentErrorMsg errorMsg = new PaymentErrorMsg();
        errorMsg.msg = "unpaid: " + payParam;
        listener.paymentError(errorMsg);
    }

    public void logout() {
        endSession(1);
    }

    public void switchAccount() {
        endSession(2);
    }

    private void endSession(int logoutType) {
        Log.d(TAG, "logout type " + logoutType);
        boolean loggedIn = userToken != null;
        userToken = null;
        for (OnLogoutListener listener : logoutListeners) {
            if (loggedIn) {
                listener.logoutSuccess(logoutType, "1", "logged out");
            } else {
                listener.logoutError(logoutType, "0", "nobody is logged in");
            }
        }
    }

    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        Log.d(TAG, "setRole " + roleInfo);
        callBack.submitSuccess();
    }

    public void recycle() {
        Log.d(TAG, "recycle");
        loginListeners.clear();
        logoutListeners.clear();
        instance = null;
    }
}
