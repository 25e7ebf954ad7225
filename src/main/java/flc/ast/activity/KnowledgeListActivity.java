/*
 * Shows a one-column list of knowledge strings for the PetType passed in through goTo. A cat type
 * reads knowledge_cats and a dog type reads knowledge_dogs from resources. The type travels as a
 * Serializable extra under "type" and is read in onCreate.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityPetKnowledgeListBinding;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import support.PetType;

public class KnowledgeListActivity extends BaseAc<ActivityPetKnowledgeListBinding> {

    private StkBaseAdapter<String> mKnowledgeAdapter;
    /**
     * Null when the activity is started without the extra, in which case initView skips building
     * the adapter.
     */
    private PetType mPetType;

    public static void goTo(Context context, PetType pet) {
        Intent starter = new Intent(context, KnowledgeListActivity.class);
        starter.putExtra("type", pet);
        context.startActivity(starter);
    }

    @Override
    public int onCreate() {
        mPetType = (PetType) getIntent().getSerializableExtra("type");
        return R.layout.activity_pet_knowledge_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.footerContainer);

        // Without a pet type, the header and footer are still set up but the list is not.
        if (mPetType == null) return;

        mKnowledgeAdapter = new StkBaseAdapter<>(1, R.layout.item_knowledge);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.listView.setAdapter(mKnowledgeAdapter);
        mKnowledgeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<String> resArr = null;
        // These are two separate checks. Only cat and dog produce a list; any other value leaves
        // resArr null.
        if (mPetType == PetType.cat) {
            resArr = Arrays.asList(getResources().getStringArray(R.array.knowledge_cats));
        }
        if (mPetType == PetType.dog) {
            resArr = Arrays.asList(getResources().getStringArray(R.array.knowledge_dogs));
        }
        // setList replaces the adapter contents with the whole array in resource order.
        mKnowledgeAdapter.setList(resArr);
    }
}
