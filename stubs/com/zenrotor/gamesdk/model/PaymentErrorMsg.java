// Stand-in for the game SDK's sign-in, payment and role-report service (not available here).
package com.zenrotor.gamesdk.model;

public class PaymentErrorMsg {
    public String msg;
}
