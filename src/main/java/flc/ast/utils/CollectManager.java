/*
 * Keeps one in-memory list, loaded from shared preferences the first time getInstance is called,
 * and writes the whole list back as JSON after each add or delete that changes it. Beans are
 * matched by url only, so two different beans with the same url count as one collected item.
 */
package flc.ast.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collected images, matched by url and kept across restarts as JSON in shared preferences.
 */
public class CollectManager {
    private static final String PREFS = "collect";
    private static final String KEY = "collect_list";
    private static CollectManager sInstance;

    private final Gson mGson = new Gson();
    private final List<StkResBean> mList;

    private CollectManager() {
        // When nothing is stored yet, the list starts empty rather than null.
        String json = prefs().getString(KEY, null);
        List<StkResBean> list = null;
        if (json != null) {
            list = mGson.fromJson(json, new TypeToken<List<StkResBean>>() {}.getType());
        }
        mList = list == null ? new ArrayList<>() : list;
    }

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new CollectManager();
        }
        return sInstance;
    }

    public List<StkResBean> getCollectList() {
        // Callers get a copy, so changing it does not change what is stored.
        return new ArrayList<>(mList);
    }

    public boolean isCollect(StkResBean bean) {
        return indexOf(bean) >= 0;
    }

    public void add(StkResBean bean) {
        // A null bean, or one whose url is already in the list, is ignored and nothing is saved.
        if (bean == null || isCollect(bean)) return;
        mList.add(bean);
        save();
    }

    public void del(StkResBean bean) {
        int index = indexOf(bean);
        if (index < 0) return;
        mList.remove(index);
        save();
    }

    private int indexOf(StkResBean bean) {
        // A bean without a url never matches, so it cannot be found or deleted.
        if (bean == null || bean.getUrl() == null) return -1;
        for (int i = 0; i < mList.size(); i++) {
            if (bean.getUrl().equals(mList.get(i).getUrl())) return i;
        }
        return -1;
    }

    private void save() {
        // apply() writes in the background, while the in-memory list is updated at once and is
        // what later calls read.
        prefs().edit().putString(KEY, mGson.toJson(mList)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
