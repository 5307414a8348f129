/*
 * Exchanges a WeChat login code for an access token on a new thread, logging either the first
 * response line or the exception text.
 */
package com.rentebex.xzbns.network;

import com.rentebex.xzbns.Constants;
import com.rentebex.xzbns.utils.LogUtil;

import java.net.URL;
import java.util.Scanner;

public class NetWorkUtil {
    public static void getWxTokenCode(String code) {
        new Thread(() -> {
            // The base URL is read when the thread runs, so reassigning the static before then
            // redirects the request.
            try (Scanner in = new Scanner(new URL(Constants.wx_token_url + "?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                    + code + "&grant_type=authorization_code").openStream())) {
                LogUtil.d(in.nextLine());
            } catch (Exception e) {
                LogUtil.d(e.toString());
            }
        }).start();
    }
}
