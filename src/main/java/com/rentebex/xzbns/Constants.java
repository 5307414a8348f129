/*
 * Holds the shared WeChat API handle and the token endpoint URL, both mutable statics.
 */
package com.rentebex.xzbns;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    public static IWXAPI wx_api;
    public static String wx_token_url = "https://api.weixin.qq.com/sns/oauth2/access_token";
}
