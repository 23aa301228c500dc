/*
 * Shares images and web pages to WeChat through its open SDK. Each share builds a media message
 * with a 150 by 150 thumbnail and sends it as a request for the chosen scene. Local thumbnails are
 * decoded, scaled and compressed on the calling thread before sending. A thumbnail given by URL is
 * fetched by a background AsyncTask, and the request is sent from its completion callback. Every
 * request gets its transaction id from makeTransaction.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ShareInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

/**
 * 微信分享
 */
public class WeChatShare {
    private Context context;
    private IWXAPI wxApi;

    public WeChatShare(Context context) {
        this.context = context;
        // The API object is created once for each instance and used for every send. The false
        // argument turns off signature checking in createWXAPI.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    private String makeTransaction(String type) {
        // The id is the type prefix followed by the current milliseconds, such as "img" plus the
        // millisecond count; a null type gives the count alone. Two calls in the same millisecond
        // with the same type produce the same id.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The download runs off the main thread. The message is completed and sent only in
     * onPostExecute, so shareWebpage returns before anything is sent.
     */
    private void sendWebpageWithThumb(final String imgUrl, final int scene, final WXMediaMessage message) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    // Caching is turned off on both disk and memory, and submit(150, 150) asks
                    // Glide for a 150 by 150 bitmap. get blocks this background thread until the
                    // bitmap arrives.
                    BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions();
                    options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                    options.skipMemoryCache(true);
                    bitmap = Glide.with(context).asBitmap().load(imgUrl).apply(options).submit(150, 150).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                message.thumbData = ImageUtils.compressBitmap(bitmap, true);
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                req.transaction = makeTransaction("webpage");
                req.message = message;
                req.scene = scene;
                wxApi.sendReq(req);
            }
        }.execute();
    }

    /**
     * 分享图片
     * @param b 压缩之前的图
     * @param scene
     */
    public void shareBitmap(Bitmap b, int scene) {
        // The image object is built from the full-size bitmap, while the thumbnail is a separate
        // scaled copy.
        WXImageObject imgObj = new WXImageObject(b);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Scaled to exactly 150 by 150 whatever the source's shape, with filtering.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(b, 150, 150, true);
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        b.recycle();
        msg.thumbData = ImageUtils.compressBitmap(thumbBmp, true);

        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.transaction = makeTransaction("img");
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * 分享下载链接
     * @param scene
     */
    public void shareAppLink(int scene) {
        // Shares a fixed download link with a fixed title and description and the app logo as
        // thumbnail. If the logo fails to decode, the message is sent without a thumbnail.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "https://app-download.example/down?f=101";

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "萌友汇";
        msg.description = "全类别宠物交易平台";

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
        if (bmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = ImageUtils.compressBitmap(thumbBmp, true);
        }

        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * 分享网页
     * @param scene
     * @param info
     */
    public void shareWebpage(int scene, ShareInfo info) {
        // Does nothing for null info. For the timeline scene, title and description are both the
        // title when the type is knowledge, and both the content otherwise. Other scenes use the
        // title, or a fixed app name when the title is empty, with the content as description.
        if (info != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = info.getUrl();

            WXMediaMessage msg = new WXMediaMessage(webpage);
            String desc;
            // 朋友圈
            if (scene == SendMessageToWX.Req.WXSceneTimeline) {
                if (!TextUtils.isEmpty(info.getType()) && "knowledge".equals(info.getType())) {
                    msg.title = info.getTitle();
                    desc = info.getTitle();
                } else {
                    msg.title = info.getContent();
                    desc = info.getContent();
                }
            } else {
                msg.title = TextUtils.isEmpty(info.getTitle()) ? "萌友汇" : info.getTitle();
                desc = info.getContent();
            }

            msg.description = desc;
            // Without an image URL, the thumbnail comes from a local resource: the avatar icon for
            // type user and the logo otherwise. The request is then sent at once. With an image
            // URL, loading and sending move to sendWebpageWithThumb.
            if (TextUtils.isEmpty(info.getImgUrl())) {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                        !TextUtils.isEmpty(info.getType()) && "user".equals(info.getType()) ? R.drawable.icon_avatar : R.mipmap.ic_logo);
                if (bmp != null) {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    bmp.recycle();
                    msg.thumbData = ImageUtils.compressBitmap(thumbBmp, true);
                }

                SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                req.transaction = makeTransaction("webpage");
                req.message = msg;
                req.scene = scene;
                wxApi.sendReq(req);
            } else {
                sendWebpageWithThumb(info.getImgUrl(), scene, msg);
            }
        }
    }
}
