// Stand-in for the game SDK's sign-in, payment and role-report service (not available here).
package com.zenrotor.gamesdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
