/*
 * Parses the pay answer, fills a PayReq through field with defaults for appId and package, and
 * registers an IWXAPI under that appId. The request goes out only after the install check and the
 * SDK's checkArgs pass; each failure shows a toast and returns false.
 */
package com.lanbevan.bj.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat app pay: turns the server's pay answer (JSON) into a PayReq and hands it to WeChat
 * through the open SDK. Nothing is marked paid here: the pay screen asks the server for the
 * result when it comes back to the front.
 */
public class payWXSend {

    /**
     * json carries the WeChat pay fields, named as WeChat's unified order answer gives them
     * (appid, partnerid, prepayid, package, noncestr, timestamp, sign) or as Java fields
     * (appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign). Returns whether
     * WeChat took the request; failures are told to the user.
     */
    public static boolean sendPay(Context context, String json) {
        JSONObject data;
        try {
            data = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            LogUtils.e("payWXSend", "bad pay data: " + e.getMessage());
            ToastUtil.show("支付参数错误");
            return false;
        }
        PayReq req = new PayReq();
        req.appId = field(data, "appid", "appId");
        if (TextUtils.isEmpty(req.appId)) {
            // Without an appid the app's own APP_ID is used, and the API below is registered with
            // that same id.
            req.appId = WeChatShareUtils.APP_ID;
        }
        req.partnerId = field(data, "partnerid", "partnerId");
        req.prepayId = field(data, "prepayid", "prepayId");
        req.packageValue = field(data, "package", "packageValue");
        if (TextUtils.isEmpty(req.packageValue)) {
            // Sign=WXPay is the fixed package value of WeChat app pay.
            req.packageValue = "Sign=WXPay";
        }
        req.nonceStr = field(data, "noncestr", "nonceStr");
        req.timeStamp = field(data, "timestamp", "timeStamp");
        req.sign = field(data, "sign", "paySign");
        String signType = field(data, "signType", "signtype");
        if (!TextUtils.isEmpty(signType)) {
            // signType is set only when the answer carries one; otherwise PayReq keeps its own
            // default.
            req.signType = signType;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), req.appId, true);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return false;
        }
        // checkArgs is the SDK's check of the request fields; it runs after the install check, so
        // a missing WeChat is reported first.
        if (!req.checkArgs()) {
            ToastUtil.show("支付参数错误");
            return false;
        }
        boolean sent = api.sendReq(req);
        if (!sent) {
            ToastUtil.show("无法调起微信支付");
        }
        return sent;
    }

    private static String field(JSONObject data, String... names) {
        for (String name : names) {
            String value = data.optString(name, "");
            // optString gives the text "null" for a JSON null, so that counts as empty too:
            // {"appid":null,"appId":"wx1"} yields "wx1".
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                return value;
            }
        }
        return "";
    }
}
