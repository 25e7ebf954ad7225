// Stand-in for the stark framework's StkResApi, which is not served by any registry: the maker's
// resource server cannot be had, so this looks resources up by tag in a store of its own.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBean;

/**
 * Resources by tag. The store is set by the system property "stkres.root": a directory, or an
 * http(s)/file URL; unset, it is the app's assets folder "stkres". The list of a tag is the JSON
 * array {@code <root>/<tag>.json} of {"url", "createAt"}.
 */
public final class StkResApi {
    public static final String ROOT_PROPERTY = "stkres.root";
    private static final String ASSET_URL = "file:///android_asset/";

    private StkResApi() {
    }

    /**
     * Reads the list of tag on a background thread and gives it to listener on the main thread,
     * unless owner has been destroyed by then. params is not used by this store.
     */
    public static void getTagResourceList(LifecycleOwner owner, String tag, Map<?, ?> params,
                                          ResultListener<List<StkResBean>> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<StkResBean> list = null;
            String msg;
            try {
                list = new Gson().fromJson(new String(read(tag), "UTF-8"),
                        new TypeToken<List<StkResBean>>() {}.getType());
                msg = list == null ? "empty resource list for tag " + tag : "ok";
            } catch (IOException | RuntimeException e) {
                msg = "no resources for tag " + tag + ": " + e.getMessage();
            }
            boolean success = list != null;
            List<StkResBean> data = list;
            String message = msg;
            main.post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                if (listener != null) listener.onResult(success, message, data);
            });
        }, "StkResApi").start();
    }

    private static byte[] read(String tag) throws IOException {
        if (StringUtils.isSpace(tag) || tag.contains("/") || tag.contains("\\") || tag.contains("..")) {
            throw new IOException("bad tag");
        }
        String root = System.getProperty(ROOT_PROPERTY);
        if (root == null || root.isEmpty()) root = ASSET_URL + "stkres";
        if (!root.endsWith("/")) root += "/";
        InputStream in;
        if (root.startsWith(ASSET_URL)) {
            in = Utils.getApp().getAssets().open(root.substring(ASSET_URL.length()) + tag + ".json");
        } else if (root.matches("(?i)(https?|file):.*")) {
            String name = URLEncoder.encode(tag, "UTF-8").replace("+", "%20");
            in = new URL(root + name + ".json").openStream();
        } else {
            in = new FileInputStream(new File(root, tag + ".json"));
        }
        byte[] bytes = ConvertUtils.inputStream2Bytes(in);
        if (bytes == null) throw new IOException("read failed");
        return bytes;
    }
}
