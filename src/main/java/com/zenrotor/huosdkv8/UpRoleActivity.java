/*
 * Form screen where the user types role details and submits them to the SDK as a role-creation
 * report. onCreate binds the fields, loads a counter from the app's private preferences and wires
 * two buttons. Submit runs upRole, which builds a RoleInfo from the fields and calls setRole only
 * when both numeric fields parse. Update increments and stores the counter, then fills every field
 * from it.
 */
package com.zenrotor.huosdkv8;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.RoleInfo;

public class UpRoleActivity extends Activity {
    /**
     * Preference key for the counter, so the value survives restarts of the app.
     */
    public static final String BASE_NUM = "baseNum";
    private EditText et_role_id;
    private EditText et_role_name;
    private EditText et_level;
    private EditText et_vip_level;
    private EditText et_server_id;
    private EditText et_server_name;
    private Button btn_submit;
    private Button btn_update;

    SharedPreferences preferences;
    /**
     * Defaults to 1 when nothing is stored, so the first update press stores and shows 2.
     */
    private int baseNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_role);
        et_role_id = findViewById(R.id.et_role_id);
        et_role_name = findViewById(R.id.et_role_name);
        et_level = findViewById(R.id.et_level);
        et_vip_level = findViewById(R.id.et_vip_level);
        et_server_id = findViewById(R.id.et_server_id);
        et_server_name = findViewById(R.id.et_server_name);

         btn_submit = findViewById(R.id.btn_submit);
         btn_update = findViewById(R.id.btn_update);

        // The preferences file is named after the package and readable only by this app.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        baseNum = preferences.getInt(BASE_NUM, 1);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               upRole();

            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The increment happens before putInt reads the value, so the stored and displayed
                // numbers match; commit writes synchronously. E.g. stored 3 becomes 4, and every
                // field ends in 4.
                preferences.edit().putInt(BASE_NUM, baseNum+=1).commit();
                  et_role_id.setText("角色id"+baseNum);
                  et_role_name.setText("角色名称"+baseNum);
                  // Level and VIP get the bare number so they parse as integers on submit.
                  et_level.setText(baseNum+"");
                  et_vip_level.setText(baseNum+"");
                  et_server_id.setText("服务器id"+baseNum);
                  et_server_name.setText("服务器名称"+baseNum);
            }
        });
    }

    public void upRole() {
        RoleInfo roleInfo;
        try {
            roleInfo = initTestRoleInfo();
        } catch (NumberFormatException e) {
            Toast.makeText(UpRoleActivity.this,"提交失败："+e.getMessage(),Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when both numeric fields parsed; the outcome is shown as a toast.
        ZenroTorManager.getInstance().setRole(roleInfo, new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
                Toast.makeText(UpRoleActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void submitFail(String msg) {
                Toast.makeText(UpRoleActivity.this,"提交失败："+msg,Toast.LENGTH_SHORT).show();
            }
        });
    }








    private RoleInfo initTestRoleInfo() {
        RoleInfo roleInfo = new RoleInfo();
        // Text fields are taken as typed, without trimming, and may be empty.
        roleInfo.setRole_id(et_role_id.getText().toString());
        // Integer.parseInt throws on an empty or non-numeric field; upRole then shows the failure
        // and sends nothing.
        roleInfo.setRole_level(Integer.parseInt(et_level.getText().toString()));
        roleInfo.setRole_name(et_role_name.getText().toString());
        roleInfo.setRole_vip(Integer.parseInt(et_vip_level.getText().toString()));
        roleInfo.setServer_id(et_server_id.getText().toString());
        roleInfo.setServer_name(et_server_name.getText().toString());

        //根据类型选上报的类型
        /**
         *  1.创建角色，进入游戏创建角色时上报；event 1
         *  2.提升角色等级，升级/升级后时上报；event 2
         *  3.完成新手任务，在玩法中用于向平台完成新手任务时上报，无需体现给玩家看见；event 3
         *  4.关卡任务时，考验玩家水平的随机关卡，boss关卡（包boss挑战失败退出时上报）；event 4
         *  5.充值时上报；event 5
         */
        roleInfo.setEvent(1);


        // Every submission from this form reports event 1, whatever values were entered.
        return roleInfo;
    }



}
