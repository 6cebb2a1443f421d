// Stand-in for the game SDK's sign-in, payment and role-report service (not available here).
package com.zenrotor.gamesdk.listener;

public interface OnLogoutListener {
    void logoutSuccess(int logout_type, String code, String msg);

    void logoutError(int logout_type, String code, String msg);
}
