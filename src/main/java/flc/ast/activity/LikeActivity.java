/*
 * Lists the collected images held by CollectManager, the same singleton FeedingStaffActivity adds
 * to. A row's collect control toggles membership. Its share control downloads the image as
 * share.jpeg and hands it to ShareDownloadListener. A tap elsewhere on the row opens that single
 * image in ImageViewerActivity.
 */
package flc.ast.activity;

import imageloader.ImageLoaderCallback;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.d;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityListBinding;
import flc.ast.utils.CollectManager;

import java.util.ArrayList;

import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import support.ShareDownloadListener;

import widget.EmptyView;

public class LikeActivity extends BaseAc<ActivityListBinding> {

    private StkBaseAdapter<StkResBean> mLikeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.footerContainer);

        mTitle.setTitleText(R.string.more_prompt1);

        mLikeAdapter = new StkBaseAdapter<>(1, R.layout.item_feeding_division);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.listView.setAdapter(mLikeAdapter);
        CollectManager collectManager = CollectManager.getInstance();
        mLikeAdapter.registerChildClick("collect", R.id.tvCollect);
        // The adapter holds this manager so each row's collect control can show whether the item
        // is collected.
        mLikeAdapter.collectManager = collectManager;
        // tvShare is added as a plain child click id, whereas tvCollect goes through
        // registerChildClick.
        mLikeAdapter.addChildClickViewIds(R.id.tvShare);
        mLikeAdapter.setOnItemClickListener(this);
        mLikeAdapter.setOnItemChildClickListener(this);
        mLikeAdapter.setEmptyView(new EmptyView(mContext, R.string.list_empty));
    }

    @Override
    public void initData() {
        // The list is loaded once here. Collect toggles below only call notifyItemChanged, never
        // setList, so an uncollected row stays on screen.
        mLikeAdapter.setList(CollectManager.getInstance().getCollectList());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Fetched once and used by all three branches.
        StkResBean srb = mLikeAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tvCollect) {
            if (mLikeAdapter.collectManager.isCollect(srb)) {
                mLikeAdapter.collectManager.del(srb);
            } else {
                mLikeAdapter.collectManager.add(srb);
            }
            mLikeAdapter.notifyItemChanged(position);
        } else if (id == R.id.tvShare) {
            // Every share downloads to the same file name, share.jpeg.
            Downloader.newTask(mContext)
                .fileName("share.jpeg")
                .url(srb.getUrl())
                .start(new ShareDownloadListener(this));
        } else {
            String url = srb.getUrl();
            // d.INSTANCE is reset and then given a one-element list with this URL, index 0 and a
            // new ImageLoaderCallback, so the viewer gets only this image.
            d imageViewer = d.INSTANCE;
            imageViewer.a = 0;
            imageViewer.b = null;
            imageViewer.c = null;
            ArrayList urlList = new ArrayList<>();
            urlList.add(url);
            imageViewer.b = urlList;
            imageViewer.c = new ImageLoaderCallback(2);
            Intent intent = new Intent(this, ImageViewerActivity.class);
            // Always uses the alpha_in/alpha_out custom animation here; there is no shared-element
            // transition as in FeedingStaffActivity.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.alpha_in, R.anim.alpha_out);
            startActivity(intent, activityOptionsCompat.toBundle());
        }
    }
}
