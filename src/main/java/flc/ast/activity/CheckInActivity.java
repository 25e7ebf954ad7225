/*
 * Gates a check-in form. Tapping tvQuery requires a non-empty age of at least 18 and all three
 * toggle views selected; it then stores the age in preferences and closes the screen. The toggles
 * are image views whose selected state acts as a checkbox, flipped on each tap.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCheckInBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class CheckInActivity extends BaseAc<ActivityCheckInBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_check_in;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.footerContainer);
        mDataBinding.tvQuery.setOnClickListener(this);
        mDataBinding.selOwn.setOnClickListener(this);
        mDataBinding.selFamily.setOnClickListener(this);
        mDataBinding.selNotEating.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.tvQuery) {
            String age = mDataBinding.etAge.getText().toString().trim();
            // On blank input the field's own hint is shown as the toast, so the hint text doubles
            // as the error message.
            if (TextUtils.isEmpty(age)) {
                ToastUtils.showShort(mDataBinding.etAge.getHint().toString());
                return;
            }
            // parseInt throws NumberFormatException for text that is not a whole number within int
            // range, such as "12a" or "99999999999".
            int ageInt = Integer.parseInt(age);
            // An age of 17 is rejected with under_age, while 18 passes on to the toggle checks.
            if (ageInt < 18) {
                ToastUtils.showShort(R.string.under_age);
                return;
            }
            // Prompt i in check_in_prompts belongs to checkBoxes[i], so the array order and this
            // view order must match. The first unselected toggle ends the check with its own
            // prompt.
            String[] checkBoxPrompts = getResources().getStringArray(R.array.check_in_prompts);
            AppCompatImageView[] checkBoxes = {mDataBinding.selOwn, mDataBinding.selFamily, mDataBinding.selNotEating};
            for (int i = 0; i < checkBoxes.length; i++) {
                AppCompatImageView checkBox = checkBoxes[i];
                if (!checkBox.isSelected()) {
                    ToastUtils.showShort(checkBoxPrompts[i]);
                    return;
                }
            }
            // Stored under the key "age" only after every check has passed.
            SPUtil.putInt(mContext, "age", ageInt);
            finish();
        } else if (id == R.id.selOwn || id == R.id.selFamily || id == R.id.selNotEating) {
            v.setSelected(!v.isSelected());
        }
    }

    @Override
    public void initData() {

    }
}
