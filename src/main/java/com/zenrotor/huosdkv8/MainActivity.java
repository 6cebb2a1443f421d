/*
 * Demo screen that drives the game SDK through initialisation, login, payment, role reporting,
 * logout and account switching. onCreate binds the views, routes button clicks to onClick and
 * calls sdkInit, which initialises the SDK and registers the login and logout listeners once,
 * guarded by listenersAdded. A successful login hides the login button, shows the logged-in panel
 * and reports a role-creation event; a logout reverses the visibility. Payment and role test data
 * are built fresh for each call from the price field and random ids.
 */
package com.zenrotor.huosdkv8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Shared source for the random product ids and role ids.
     */
    private Random random = new Random();

    /**
     * Shown only while logged in; its visibility is always switched opposite to btnLogin's.
     */
    private LinearLayout llLoginSuccessRoot;
    private View btn_init;
    private TextView tvToken;
    private EditText etPrice;
    private Button btnLogin;
    private Button btnRecharge;
    private Button btnSendRoleInfo;
    private Button btnExit;
    private Button btnSwitch;
    private ZenroTorManager sdkManager;
    /**
     * Per activity instance, so a recreated activity starts at false and registers its own
     * listeners.
     */
    private boolean listenersAdded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        llLoginSuccessRoot = findViewById(R.id.ll_login_success_root);
        btn_init = findViewById(R.id.btn_init);
        tvToken = findViewById(R.id.tv_token);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        etPrice =findViewById(R.id.et_price);
        btnRecharge = findViewById(R.id.btn_recharge);
        btnRecharge.setOnClickListener(this);
        btnSendRoleInfo = findViewById(R.id.btn_send_role_info);
        btnSendRoleInfo.setOnClickListener(this);
        btnExit = findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(this);
        btnSwitch = findViewById(R.id.btn_switch);
        btnSwitch.setOnClickListener(this);

        // Held for all later SDK calls from this screen.
        sdkManager = ZenroTorManager.getInstance();

        btn_init.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdkInit();
            }
        });
        // The SDK is initialised once on creation; the init button calls sdkInit again, which adds
        // the login and logout listeners only the first time.
        sdkInit();

    }


    /**
     * 初始化sdk，添加sdk的各种监听
     */
    private void sdkInit(){
        // 初始化sdk
        sdkManager.initSdk(this, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                // Only logs; nothing in this class waits for this callback, so the login button
                // can be pressed before it arrives.
                Log.e(TAG, "initSdk=" + msg);
                Log.e(TAG,"初始化成功了");
            }

            @Override
            public void initError(String code, String msg) {
                Log.e(TAG, "initSdk=" + msg);
                Log.e(TAG,"初始化失败了");
                // The SDK's failure message is shown to the user as well as logged.
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

        // 添加登录监听
        if (!listenersAdded)
        sdkManager.addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                Toast.makeText(MainActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
                tvToken.setText(String.format("token: %s", logincallBack.user_token));
                llLoginSuccessRoot.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
                // Every successful login submits event 1 with a newly randomised role id.
                uploadRoleInfo(1);
            }

            @Override
            public void loginError(LoginErrorMsg errorMsg) {
                Log.e(TAG, "登录失败 code=" + errorMsg.code + " msg=" + errorMsg.msg);
            }
        });

        // 添加退出登录的监听
        if (!listenersAdded)
        sdkManager.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int logout_type, String code, String msg) {
                // logout_type 为2时重新弹出登录
                Log.e(TAG, "登出成功，类型type=" + logout_type + " code=" + code + " msg=" + msg);
                Toast.makeText(MainActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                llLoginSuccessRoot.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
                // Other logout types only restore the login button; here showLogin gets false,
                // while the login button passes true.
                if (logout_type == 2) {
                    sdkManager.showLogin(false);
                }
            }

            @Override
            public void logoutError(int logout_type,String code, String msg) {
                Log.e(TAG, "登出失败，类型type=" + logout_type + " code=" + code + " msg=" + msg);
                Toast.makeText(MainActivity.this, "退出失败", Toast.LENGTH_SHORT).show();
            }

        });
        // Set after both registrations so later sdkInit calls skip them; initSdk and the float
        // position are still applied on every call.
        listenersAdded = true;




        // 悬浮按钮的坐标
        sdkManager.setFloatInitXY(200, 700);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZenroTorManager.getInstance().recycle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                //调用登录
                sdkManager.showLogin(true);

                break;
            case R.id.btn_recharge:
                //调用统一支付接口
                sdkManager.showPay(initTestPayInfo(), new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                        Toast.makeText(MainActivity.this,"充值成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        Log.e("GAME", "paymentErrorMsg.msg:" + paymentErrorMsg.msg);

                    }
                });

                break;
            case R.id.btn_send_role_info:
                //提交角色信息
                startActivity(new Intent(this,UpRoleActivity.class));

                break;
            case R.id.btn_exit:
                //调用退出登录
                sdkManager.logout();
                break;

            case R.id.btn_switch:
                //调用切换账号
                sdkManager.switchAccount();
                break;


            default:
                break;
        }
    }


    /**
     * 提交角色信息
     */
    private void uploadRoleInfo(int event) {
        // The result of the submission is only reported to the user as a toast.
        sdkManager.setRole(initTestRoleInfo(event), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
                Toast.makeText(MainActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void submitFail(String msg) {
                Toast.makeText(MainActivity.this,"提交失败："+msg,Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * 生成测试支付信息
     *
     * @return CustomPayParam
     */
    private CustomPayParam initTestPayInfo() {
        CustomPayParam customPayParam = new CustomPayParam();
        // The current time in milliseconds serves as the order id, so each press gets a new one
        // unless two fall in the same millisecond.
        customPayParam.setCp_order_id("" + System.currentTimeMillis());
        // getPrice reparses the field on each call; price and name use the same text unless it
        // changes in between.
        customPayParam.setProduct_price(getPrice());
        // Yields an id from 100 to 199.
        customPayParam.setProduct_id("" + (100 + random.nextInt(100)));
        // Multiplication happens before concatenation: price 6 gives 600.0 and the name "600.0金币",
        // and the 0.1 fallback gives "10.0金币".
        customPayParam.setProduct_name("" + getPrice() * 100 + "金币");
        customPayParam.setProduct_desc("商品描述");
        customPayParam.setCurrency("CNY");
        customPayParam.setExt("透传参数");
        // The attached role uses event 5, the payment report.
        customPayParam.setRole(initTestRoleInfo(5));
        return customPayParam;
    }

    /**
     * 读取输入的价格，解析失败时为0.1
     *
     * @return number
     */
    private float getPrice() {
        float price;
        try {
            // Any parse failure, including an empty field, falls back to 0.1; zero or negative
            // values pass through unchanged.
            price = Float.parseFloat(etPrice.getText().toString().trim());
        } catch (Exception e) {
            price = 0.1f;
        }

        return price;
    }



    private RoleInfo initTestRoleInfo(int event) {
        RoleInfo roleInfo = new RoleInfo();
        // A new id from 0 to 999 on each call, so two reports rarely share a role id.
        roleInfo.setRole_id("" + random.nextInt(1000));
        roleInfo.setRole_level(0);
        roleInfo.setRole_name("我是测试角色名");
        roleInfo.setRole_vip(0);
        roleInfo.setServer_id("1");
        roleInfo.setServer_name("我是测试服务器名");

        //根据类型选上报的类型
        /**
         *  1.创建角色，进入游戏创建角色时上报；event 1
         *  2.提升角色等级，升级/升级后时上报；event 2
         *  3.完成新手任务，在玩法中用于向平台完成新手任务时上报，无需体现给玩家看见；event 3
         *  4.关卡任务时，考验玩家水平的随机关卡，boss关卡（包boss挑战失败退出时上报）；event 4
         *  5.充值时上报；event 5
         */
        roleInfo.setEvent(event);

        // Only event 4 carries scene, coordinates and last operation; other events leave them
        // unset.
        if (event == 4) {
            roleInfo.setScene("峡谷秘境");
            roleInfo.setAxis("(100,100,100)");
            roleInfo.setLast_operation("峡谷秘境打怪");
        }
        return roleInfo;
    }


}
