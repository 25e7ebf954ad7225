package com.stark.usersysui.lib.base;

import androidx.lifecycle.Observer;

import flc.ast.fragment.MemorandumFragment;

import java.util.List;

/**
 * Shows each new memorandum list from the database in MemorandumFragment's adapter.
 * The kind is not used: the fragment is the only owner.
 */
public class ListObserver implements Observer<List> {
    private final MemorandumFragment mFragment;

    public ListObserver(MemorandumFragment fragment, int kind) {
        mFragment = fragment;
    }

    @Override
    public void onChanged(List list) {
        MemorandumFragment.adapterOf(mFragment).setList(list);
    }
}
