/*
 * Checks that a WeChat login callback always finishes the activity but sends a token request only
 * for error code 0. The token URL is pointed at a local server socket so the request can be caught
 * and inspected.
 */
package com.rentebex.xzbns.wxapi;

import static org.junit.Assert.*;

import com.rentebex.xzbns.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.net.*;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void handlesWeChatLoginCallbacks() throws Exception {
        // Port 0 lets the system pick a free port, and the one-second timeout makes accept throw
        // instead of blocking when no request arrives.
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(1000);
            Constants.wx_token_url = "http://localhost:" + server.getLocalPort();
            WXEntryActivity cancelled = login(-4);
            cancelled.onReq(null);
            assertTrue(cancelled.isFinishing() && ShadowLog.getLogs().toString().contains("onReq"));
            // No connection comes after the nonzero error code, so accept times out.
            assertThrows(SocketTimeoutException.class, server::accept);
            assertTrue(login(0).isFinishing());
            try (Socket socket = server.accept()) {
                // The trailing ampersand checks that another query parameter follows the code.
                assertTrue(new Scanner(socket.getInputStream()).nextLine().contains("code=granted&"));
            }
        }
    }

    private WXEntryActivity login(int errCode) {
        WXEntryActivity activity = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "granted";
        activity.onResp(resp);
        return activity;
    }
}
