/*
 * Lists pet owners read from the bundled PetOwner.json asset and opens FeedingStaffActivity for a
 * tapped owner. initData reads the whole asset, turns it into a String, parses it with Gson into
 * mData and gives that list to the adapter. initView wires the search field to SearchTextWatcher
 * and SearchEditorActionListener, which both receive this fragment. dataOf and adapterOf give them
 * the full data and the adapter.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.FeedingStaffActivity;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.PetOwnerBean;
import flc.ast.databinding.FragmentPetSitterBinding;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import widget.EmptyView;

public class PetSitterFragment extends BaseNoModelFragment<FragmentPetSitterBinding> {

    private StkBaseAdapter<PetOwnerBean> mPetOwnerAdapter;
    /**
     * Holds the list parsed in initData and is passed to the adapter as is.
     */
    private List<PetOwnerBean> mData;

    // Give the search listeners access to the data and the adapter.
    public static List dataOf(PetSitterFragment fragment) {
        return fragment.mData;
    }

    public static StkBaseAdapter adapterOf(PetSitterFragment fragment) {
        return fragment.mPetOwnerAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pet_sitter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.footerContainer);

        mPetOwnerAdapter = new StkBaseAdapter<>(1, R.layout.item_pet_owner);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.listView.setAdapter(mPetOwnerAdapter);
        mPetOwnerAdapter.setOnItemClickListener(this);
        mPetOwnerAdapter.setEmptyView(new EmptyView(mContext, R.string.pet_sitter_tip));

        mDataBinding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        mDataBinding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void initData() {
        String json;
        try {
            // Reads the whole asset stream into memory at once; opening a missing asset throws
            // IOException.
            byte[] bytes = ConvertUtils.inputStream2Bytes(Utils.getApp().getAssets().open("PetOwner.json"));
            // If no bytes come back, the JSON falls back to an empty string.
            if (bytes != null) {
                if (StringUtils.isSpace(null)) {
                    // new String(bytes) decodes with the platform default charset.
                    json = new String(bytes);
                } else {
                    try {
                        json = new String(bytes, (String) null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        json = "";
                    }
                }
            } else {
                json = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            json = "";
        }
        // The anonymous TypeToken subclass keeps the generic type List<PetOwnerBean>, which
        // erasure would otherwise lose, so Gson builds PetOwnerBean items.
        mData = GsonUtils.fromJson(json, new TypeToken<List<PetOwnerBean>>() {}.getType());
        // setList replaces whatever the adapter showed before with the parsed list.
        mPetOwnerAdapter.setList(mData);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's current list, which can differ from mData.
        PetOwnerBean petOwnerBean = mPetOwnerAdapter.getItem(position);
        FeedingStaffActivity.goTo(mContext, petOwnerBean);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
