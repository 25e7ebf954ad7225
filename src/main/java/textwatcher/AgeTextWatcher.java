package textwatcher;

import androidx.databinding.InverseBindingListener;

import flc.ast.databinding.ActivityAddPetBindingImpl;

import v1.PetEntity;

/**
 * Copies a number field of the add-pet screen into the pet: kind 0 the age, 1 the weight.
 * Empty or invalid text counts as 0.
 */
public class AgeTextWatcher implements InverseBindingListener {
    private final ActivityAddPetBindingImpl mBinding;
    private final int mKind;

    public AgeTextWatcher(ActivityAddPetBindingImpl binding, int kind) {
        mBinding = binding;
        mKind = kind;
    }

    @Override
    public void onChange() {
        PetEntity pet = mBinding.mPetInfo;
        if (pet == null) return;
        if (mKind == 0) {
            pet.age = parse(mBinding.etFirstInfo.getText());
        } else if (mKind == 1) {
            pet.weight = parse(mBinding.etThirdInfo.getText());
        }
    }

    private static int parse(CharSequence text) {
        try {
            return Integer.parseInt(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
