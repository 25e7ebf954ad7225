/*
 * Lets the user choose a pet type for knowledge articles. The left panel opens
 * KnowledgeListActivity for cats and the right panel opens it for dogs.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPetKnowledgeTypeBinding;

import stark.common.basic.event.EventStatProxy;

import support.PetType;

public class KnowledgeTypeActivity extends BaseAc<ActivityPetKnowledgeTypeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_pet_knowledge_type;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.footerContainer);

        mDataBinding.leftLayout.setOnClickListener(this);
        mDataBinding.rightLayout.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        // Clicks are told apart by view id. Any other id gets only the handling done by super.
        int id = v.getId();
        if (id == R.id.leftLayout) {
            KnowledgeListActivity.goTo(mContext, PetType.cat);
        } else if (id == R.id.rightLayout) {
            KnowledgeListActivity.goTo(mContext, PetType.dog);
        }
    }

    @Override
    public void initData() {

    }
}
