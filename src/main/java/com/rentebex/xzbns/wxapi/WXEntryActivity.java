/*
 * Receives the intent WeChat sends back to the app and hands it to the WeChat SDK. For a login
 * authorization, it passes the returned code to the network layer and then closes. The SDK client
 * lives in the shared static Constants.wx_api and is created here only when still null.
 */
package com.rentebex.xzbns.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentebex.xzbns.Constants;
import com.rentebex.xzbns.network.NetWorkUtil;
import com.rentebex.xzbns.utils.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // WeChat may launch this activity before anything else has created the client, so it is
        // created and registered on demand.
        if (Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
            Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        }

        // Dispatches the launching intent to onReq or onResp on this activity.
        Constants.wx_api.handleIntent(getIntent(), this);
    }

    //接口回调
    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("WXEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("WXEntryActivity onResp " + resp.getType());

        // Only authorization responses are cast and inspected; other types are only logged.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp r = (SendAuth.Resp) resp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //code   用于换取access_token
                Log.e("onResp", "用户微信授权登录成功");
                // Only the success branch hands the one-time code off for exchange.
                NetWorkUtil.getWxTokenCode(r.code);
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                Log.e("onResp", "用户取消微信授权登录");
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Log.e("onResp", "用户拒绝微信授权登录 " + r.state);
                finish();
            } else {
                Log.e("onResp", "微信授权登录失败");
                finish();
            }
        } else
            Log.e("onResp", "微信授权登录失败");

        // Runs after every response type, so the activity closes in every case.
        this.onBackPressed();//关闭微信授权登录界面
    }
}
