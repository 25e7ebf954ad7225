/*
 * The owner arrives as a Serializable extra, read in onCreate and set on the binding in initView.
 * The two tabs, subtitleText and titleText, each call getPet with a different tag name taken from
 * the owner. getPet marks the tapped tab selected and requests that tag's resource list, passing a
 * ContentTextWatcher built with this activity for the response. Collect state lives in the
 * CollectManager singleton, the same instance LikeActivity lists from.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.d;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.PetOwnerBean;
import flc.ast.databinding.ActivityFeedingStaffBinding;
import flc.ast.utils.CollectManager;
import flc.ast.utils.GridSpacingItemDecoration;

import imageloader.ImageLoaderCallback;

import java.util.ArrayList;
import java.util.HashMap;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

import support.ContentTextWatcher;

/**
 * Shows a pet owner and two tabs of tagged remote pet images. Tapping an image opens a full-screen
 * viewer, its collect toggle adds it to or removes it from the collection, and the two buttons
 * start an appointment.
 */
public class FeedingStaffActivity extends BaseAc<ActivityFeedingStaffBinding> {

    /**
     * Three-column grid of remote images. It is private but exposed through getPetAdapter.
     */
    private StkBaseAdapter<StkResBean> mPetAdapter;
    private PetOwnerBean mPetOwnerBean;

    public static StkBaseAdapter getPetAdapter(FeedingStaffActivity activity) {
        return activity.mPetAdapter;
    }

    /**
     * The bean goes in as an extra under "data"; onCreate reads it back with getSerializableExtra
     * under the same key.
     */
    public static void goTo(Context context, PetOwnerBean petOwnerBean) {
        Intent starter = new Intent(context, FeedingStaffActivity.class);
        starter.putExtra("data", petOwnerBean);
        context.startActivity(starter);
    }

    @Override
    public int onCreate() {
        // Read before the layout id is returned, so the bean is ready when initView binds it. It
        // is null if the activity was started without the extra.
        mPetOwnerBean = (PetOwnerBean) getIntent().getSerializableExtra("data");
        return R.layout.activity_feeding_staff;
    }

    @Override
    public void initView() {
        mDataBinding.setPetOwner(mPetOwnerBean);

        mDataBinding.subtitleText.setOnClickListener(this);
        mDataBinding.titleText.setOnClickListener(this);
        // contentLayout has no case in onClickCallback, so its taps get only the base class
        // handling.
        mDataBinding.contentLayout.setOnClickListener(this);
        mDataBinding.leftButton.setOnClickListener(this);
        mDataBinding.rightButton.setOnClickListener(this);

        mPetAdapter = new StkBaseAdapter<>(3, R.layout.item_pet);
        mDataBinding.feedingList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.feedingList.setAdapter(mPetAdapter);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.edgeSpacing = -1;
        decoration.spanCount = 3;
        // The 15 dp spacing is converted with the display density and rounded. For example, at
        // density 2.0 it becomes 15 * 2.0 + 0.5 = 30.5, truncated to 30 px.
        float spacing = 15;
        // dp to px
        decoration.horizontalSpacing = (int) (Resources.getSystem().getDisplayMetrics().density * spacing + 0.5F);
        decoration.verticalSpacing = (int) (spacing * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        // This overwrites the -1 set above: 0 * density + 0.5 truncates to 0, so the final edge
        // spacing is 0.
        decoration.edgeSpacing = (int) (0 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        mDataBinding.feedingList.addItemDecoration(decoration);
        // Each picture can be collected; the adapter reads the same manager to show the state.
        mPetAdapter.registerChildClick("collect", R.id.tvCollect);
        mPetAdapter.collectManager = CollectManager.getInstance();
        mPetAdapter.setOnItemClickListener(this);
        mPetAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Simulating a tap on the first tab loads its images through onClickCallback and marks
        // that tab selected.
        mDataBinding.subtitleText.performClick();
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.subtitleText:
                getPet(mPetOwnerBean.getPetsRaised(), v);
                break;
            case R.id.titleText:
                getPet(mPetOwnerBean.getHisPets(), v);
                break;
            case R.id.leftButton:
            case R.id.rightButton:
                // The button's visible text is passed to AppointmentActivity as the appointment
                // content.
                String content = ((TextView) v).getText().toString();
                AppointmentActivity.goTo(mContext, content);
                break;
        }
    }

    private void getPet(String tagName, View v) {
        // Both tabs are cleared first so that only the tapped one ends up selected.
        mDataBinding.subtitleText.setSelected(false);
        mDataBinding.titleText.setSelected(false);
        v.setSelected(true);
        // The parameter map is empty, so only the tag name shapes the request.
        HashMap params = new HashMap();
        StkResApi.getTagResourceList(this, tagName, params, new ContentTextWatcher(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A view id of tvCollect marks a tap on the collect control; any other view opens the
        // image viewer.
        if (view.getId() == R.id.tvCollect) {
            StkResBean srb = mPetAdapter.getItem(position);
            // Collected items are removed and others are added. Only this row is then rebound to
            // show the new state.
            if (mPetAdapter.collectManager.isCollect(srb)) {
                mPetAdapter.collectManager.del(srb);
            } else {
                mPetAdapter.collectManager.add(srb);
            }
            mPetAdapter.notifyItemChanged(position);
            return;
        }
        // The URLs of all valid items are gathered. They, the tapped position and a new
        // ImageLoaderCallback are stored on d.INSTANCE before ImageViewerActivity starts, because
        // the Intent carries no extras.
        ArrayList photoUrlList = new ArrayList<>();
        for (StkResBean srb : mPetAdapter.getValidData()) {
            photoUrlList.add(srb.getUrl());
        }
        d imageViewer = d.INSTANCE;
        imageViewer.b = photoUrlList;
        imageViewer.a = position;
        imageViewer.c = new ImageLoaderCallback(2);
        Intent intent = new Intent(this, ImageViewerActivity.class);
        ActivityOptionsCompat activityOptionsCompat;
        // With a view, the tapped image animates into the viewer as the shared element named
        // "shared_element". Otherwise the alpha_in/alpha_out custom animation is used.
        if (view != null) {
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "shared_element");
        } else {
            activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.alpha_in, R.anim.alpha_out);
        }
        startActivity(intent, activityOptionsCompat.toBundle());
    }
}
