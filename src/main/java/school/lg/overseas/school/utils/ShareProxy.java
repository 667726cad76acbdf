package school.lg.overseas.school.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.privetix.pay.PayConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import school.lg.overseas.school.http.NetworkTitle;

/**
 * Sharing to WeChat. typeName is the target the share dialogs report: 1 for Moments, anything
 * else for a chat.
 */
public class ShareProxy {

    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final int THUMB_WIDTH = 150;
    private static ShareProxy instance;
    private final IWXAPI api;

    private ShareProxy() {
        api = WXAPIFactory.createWXAPI(Utils.getApp(), PayConfig.WX_APPID, true);
        api.registerApp(PayConfig.WX_APPID);
    }

    public static synchronized ShareProxy getInstance() {
        if (instance == null) {
            instance = new ShareProxy();
        }
        return instance;
    }

    public void shareToWXUrl(String url, int typeName, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        send(msg, "webpage", typeName);
    }

    public void shareToWXImg(File file, int typeName) {
        shareImage(BitmapFactory.decodeFile(file.getAbsolutePath()), typeName);
    }

    /**
     * Shares a page of the mini program (type 1 case, 2 article, 3 day report; id of the item)
     * with the bitmap as its card to a chat. Moments take no mini program cards, so there the
     * bitmap itself is shared.
     */
    public void shareWXNew(String id, String title, Bitmap bitmap, int type, int typeName) {
        if (typeName == 1) {
            shareImage(bitmap, typeName);
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = NetworkTitle.LIUXUE;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = "pages/index/index?type=" + type + (id == null ? "" : "&id=" + id);
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.thumbData = thumb(bitmap);
        send(msg, "miniProgram", typeName);
    }

    private void shareImage(Bitmap bitmap, int typeName) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap);
        send(msg, "img", typeName);
    }

    private byte[] thumb(Bitmap bitmap) {
        int height = Math.max(1, THUMB_WIDTH * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        return ImageUtils.bitmap2Bytes(Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, height, true), Bitmap.CompressFormat.JPEG, 80);
    }

    private void send(WXMediaMessage msg, String kind, int typeName) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        req.scene = typeName == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
