/*
 * Password screen for the teen mode, with its behavior chosen by the OPEN_AD_OPEN preference read
 * in onCreate. When the mode is on, the button compares the input with the password stored under
 * OPEN_AD and, on a match, switches the mode off, runs the logout sequence and posts
 * OpenAdolescentEvent so AdolescentActivity closes too. When the mode is off, any non-empty input
 * becomes the new password and the mode is switched on with the same logout sequence. Leaving with
 * Back posts an AdolescentEvent first.
 */
package com.melnetro.zenvevel.ui.adolescent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.eventbus.AdolescentEvent;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.OpenAdolescentEvent;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.widget.ToolbarView;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class OpenAdolescentActivity extends BaseActivity {
    ToolbarView mToolbarView;
    EditText editText;

    TextView view;


    TextView openView;

    /**
     * Convenience launcher; AdolescentActivity starts this screen with its own Intent instead.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, OpenAdolescentActivity.class);
        activity.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_adolescent);
        mToolbarView=findViewById(R.id.tb_region);
        mToolbarView.init(this,0);
        editText=findViewById(R.id.edit_text);
        view=findViewById(R.id.view);
        boolean isOpen=(boolean)SPUtil.get(this,"OPEN_AD_OPEN",false);
        openView=findViewById(R.id.open_view);
        if(isOpen){
            view.setText("关闭青少年模式");
            // view_r stays visible only while the mode is off, that is, while a new password is
            // being set.
            findViewById(R.id.view_r).setVisibility(View.GONE);
            editText.setHint("请输入监护密码");
        }else{
            view.setText("开启青少年模式");
        }
        String OPEN_AD=(String)SPUtil.get(this,"OPEN_AD","");
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOpen){
                    // An exact string comparison against whatever text was saved when the mode was
                    // switched on.
                    if(OPEN_AD.equals(editText.getText().toString())){
                        SPUtil.put(OpenAdolescentActivity.this,"OPEN_AD_OPEN",false);

                        Config.isUserLogout=true;
                        BaiDuStatUtils.addSettingClickLogout();
                        EventBus.getDefault().post(new LogoutEvent());

                        NewUserValuePackManager.getSharedInstance().reset();

                        // postSticky also delivers to subscribers registered now, so the
                        // AdolescentActivity underneath finishes; EventBus keeps the event
                        // afterwards as the latest sticky one of its type.
                        EventBus.getDefault().postSticky(new OpenAdolescentEvent());
                        finish();
                    }else{
                        ToastUtil.showShortMessage("请输入正确的密码");
                    }
                }else{
                    if(editText.getText().toString().isEmpty()){
                        ToastUtil.showShortMessage("请输入监护密码");
                        return;
                    }
                    // The typed text is saved unchanged as the password before the flag is set;
                    // unlike the switch-off path, this path posts no OpenAdolescentEvent.
                    SPUtil.put(OpenAdolescentActivity.this,"OPEN_AD",editText.getText().toString());
                    SPUtil.put(OpenAdolescentActivity.this,"OPEN_AD_OPEN",true);

                    Config.isUserLogout=true;
                    BaiDuStatUtils.addSettingClickLogout();
                    EventBus.getDefault().post(new LogoutEvent());

                    NewUserValuePackManager.getSharedInstance().reset();
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, so subscribers get it before this screen closes.
        EventBus.getDefault().post(new AdolescentEvent());
        super.onBackPressed();
    }
}
