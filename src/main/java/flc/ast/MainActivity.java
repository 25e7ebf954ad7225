/*
 * Hosts two fragments in one container and switches between them by showing one and hiding the
 * other, so each keeps its views and state while hidden. Each of the remaining labels starts one
 * screen through BaseAc's startActivity(Class). All clicks arrive through BaseAc.onClick and are
 * handled here by view id.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import flc.ast.activity.AppointmentListActivity;
import flc.ast.activity.CheckInActivity;
import flc.ast.activity.KnowledgeTypeActivity;
import flc.ast.activity.LikeActivity;
import flc.ast.activity.ReceivedActivity;
import flc.ast.fragment.MemorandumFragment;
import flc.ast.fragment.PetSitterFragment;

/**
 * The launcher: the pet sitter page and the memo page as two tabs, and the entries to the screens
 * that nothing else opens.
 */
public class MainActivity extends BaseAc<ViewDataBinding> {
    /**
     * Both fragments are created once with the activity and reused by every tab switch.
     */
    private final Fragment mSitters = new PetSitterFragment();
    private final Fragment mMemos = new MemorandumFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // commitNow attaches both fragments at once, before any click can arrive. The memo page
        // starts hidden to match the sitters tab, which is selected on the next line.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, mSitters)
                .add(R.id.fragmentContainer, mMemos).hide(mMemos).commitNow();
        findViewById(R.id.tabSitters).setSelected(true);
        // The activity itself is the listener for all seven views, so every tap reaches
        // onClickCallback.
        for (int id : new int[]{R.id.tabSitters, R.id.tabMemos, R.id.tvKnowledge, R.id.tvCheckIn,
                R.id.tvAppointments, R.id.tvLike, R.id.tvReceived}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tabSitters || id == R.id.tabMemos) {
            // The two tabs always get opposite selected states: tapping memos sets sitters to
            // false and memos to true.
            boolean sitters = id == R.id.tabSitters;
            findViewById(R.id.tabSitters).setSelected(sitters);
            findViewById(R.id.tabMemos).setSelected(!sitters);
            getSupportFragmentManager().beginTransaction().show(sitters ? mSitters : mMemos)
                    .hide(sitters ? mMemos : mSitters).commit();
        } else if (id == R.id.tvKnowledge) {
            startActivity(KnowledgeTypeActivity.class);
        } else if (id == R.id.tvCheckIn) {
            startActivity(CheckInActivity.class);
        } else if (id == R.id.tvAppointments) {
            startActivity(AppointmentListActivity.class);
        } else if (id == R.id.tvLike) {
            startActivity(LikeActivity.class);
        } else if (id == R.id.tvReceived) {
            startActivity(ReceivedActivity.class);
        }
    }
}
