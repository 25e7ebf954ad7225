/*
 * Inverse-binding listener that writes one edit field of the add-pet binding back into the bound
 * PetEntity. The kind given at construction picks the field, and any kind other than 0, 1 or 2
 * changes nothing.
 */
package textwatcher;

import androidx.databinding.InverseBindingListener;

import flc.ast.databinding.ActivityAddPetBindingImpl;

import v1.PetEntity;

/**
 * Copies a text field of the add-pet screen into the pet: kind 0 the name, 1 the variety,
 * 2 the introduction.
 */
public class NameTextWatcher implements InverseBindingListener {
    private final ActivityAddPetBindingImpl mBinding;
    private final int mKind;

    public NameTextWatcher(ActivityAddPetBindingImpl binding, int kind) {
        mBinding = binding;
        mKind = kind;
    }

    @Override
    public void onChange() {
        PetEntity pet = mBinding.mPetInfo;
        // With no pet bound there is nowhere to write, so edits made before a pet is set are
        // dropped.
        if (pet == null) return;
        switch (mKind) {
            case 0:
                pet.name = mBinding.nameEdit.getText().toString();
                break;
            case 1:
                pet.variety = mBinding.etSecondInfo.getText().toString();
                break;
            case 2:
                pet.introduction = mBinding.etFourthInfo.getText().toString();
                break;
        }
    }
}
