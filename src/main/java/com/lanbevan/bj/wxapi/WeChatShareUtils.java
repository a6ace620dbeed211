/*
 * Keeps one IWXAPI, registered with APP_ID on the first getInstance, and builds one WXMediaMessage
 * per kind of share. Each share method fills the message's object, title, description and
 * thumbnail bytes from thumbBytes. send then wraps it in a SendMessageToWX.Req with a transaction
 * id and scene and returns what sendReq returns. Only isSupportWX looks at the installed WeChat;
 * the share methods send without checking.
 */
package com.lanbevan.bj.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat through the WeChat open SDK: text, web links, pictures, videos and mini
 * program cards. scene 0 is a chat (WXSceneSession), 1 is Moments (WXSceneTimeline). Each share
 * returns whether the request reached WeChat.
 */
public class WeChatShareUtils {

    /** The app's WeChat open platform id; the code's placeholder until the real id is set. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The mini program's original id (gh_...), as in the pay screen's mini program launch. */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /** Opened instead of the card by WeChat versions without mini programs. */
    private static final String MINI_PROGRAM_FALLBACK_URL = "https://share.example/";

    private static final int THUMB_SIZE = 150;
    private static final int MINI_THUMB_LIMIT = 128 * 1024;

    private static WeChatShareUtils instance;
    private final IWXAPI api;

    private WeChatShareUtils(Context context) {
        // The application context is used so the singleton holds no activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * synchronized so two first calls can't create and register two APIs.
     */
    public static synchronized WeChatShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtils(context);
        }
        return instance;
    }

    /** WeChat is installed and new enough to take shares. */
    public boolean isSupportWX() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public boolean shareText(String text, int scene) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObj);
        // The text also goes in the description.
        msg.description = text;
        return send("text", msg, scene);
    }

    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Web links use the SDK's standard thumbnail limit, so thumbBytes scales to at most
            // 150 px.
            msg.thumbData = thumbBytes(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT);
        }
        return send("webpage", msg, scene);
    }

    /**
     * A mini program card opening the given page path of the app's mini program.
     */
    public boolean shareMiniProgram(String path, String title, Bitmap thumb, String description, int scene) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = MINI_PROGRAM_FALLBACK_URL;
        mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        mini.userName = MINI_PROGRAM_ID;
        mini.path = path;
        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // MINI_THUMB_LIMIT, 128 KB, is the byte size the JPEG loop aims for here.
            msg.thumbData = thumbBytes(thumb, MINI_THUMB_LIMIT);
        }
        return send("miniProgram", msg, scene);
    }

    /**
     * Shares a picture; isSession picks a chat, otherwise Moments.
     */
    public boolean WXsharePic(String title, boolean isSession, Bitmap bitmap, String description) {
        if (bitmap == null) {
            // A null bitmap returns false without contacting WeChat.
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.title = title;
        msg.description = description;
        // The same bitmap is shrunk for the thumbnail, while WXImageObject carries the full
        // picture.
        msg.thumbData = thumbBytes(bitmap, WXMediaMessage.THUMB_LENGTH_LIMIT);
        return send("img", msg, isSession ? 0 : 1);
    }

    public boolean shareVideoUrl(String videoUrl, String title, Bitmap thumb, String description, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = thumbBytes(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT);
        }
        return send("video", msg, scene);
    }

    private boolean send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Type plus the current milliseconds gives each request its own transaction id, which
        // WeChat hands back in its response.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * The thumbnail as JPEG bytes under WeChat's size limit: scaled to fit THUMB_SIZE (mini
     * program cards keep their 5:4 shape larger) and compressed harder until it fits. The caller's
     * bitmap (often a view's drawing cache) is left as it is.
     */
    private static byte[] thumbBytes(Bitmap source, int limit) {
        // Example: a 1000 × 800 source under the standard limit is scaled by 150 / 1000 to 150 ×
        // 120; smaller sources are never enlarged because scale is capped at 1.
        int max = limit > WXMediaMessage.THUMB_LENGTH_LIMIT ? 500 : THUMB_SIZE;
        float scale = Math.min(1f, (float) max / Math.max(source.getWidth(), source.getHeight()));
        // Math.max(1, …) keeps a very thin image from scaling to zero pixels.
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        byte[] bytes;
        int quality = 90;
        // Quality falls 90, 80, … to 20; the loop ends when the bytes fit or after the quality-20
        // try, returning that last result either way.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > limit && quality > 10);
        // createScaledBitmap can return the source itself when the size is unchanged, and that
        // bitmap belongs to the caller, so only a new one is recycled.
        if (scaled != source) {
            scaled.recycle();
        }
        return bytes;
    }
}
