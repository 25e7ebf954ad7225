package handlers;

import java.util.List;

import app.callback.ResultCallback;

import flc.ast.activity.AddPetActivity;

import image.ImageLoader;

/**
 * Takes the picture picked as a pet's avatar: stores it in the pet and shows it.
 * The kind is not used: the add-pet screen is the only owner.
 */
public class AvatarResultCallback implements ResultCallback {
    public final AddPetActivity owner;

    public AvatarResultCallback(AddPetActivity owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        if (!(result instanceof List) || ((List) result).isEmpty()) return;
        String avatar = String.valueOf(((List) result).get(0));
        owner.mDataBinding.mPetInfo.avatar = avatar;
        ImageLoader.loadImage(owner.mDataBinding.ivAvatar, avatar);
        ImageLoader.loadImage(owner.mDataBinding.avatarIcon, avatar);
    }
}
