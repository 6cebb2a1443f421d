// Stand-in for the game SDK's sign-in, payment and role-report service (not available here).
package com.zenrotor.gamesdk.listener;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String msg);
}
