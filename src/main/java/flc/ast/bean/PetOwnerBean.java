/*
 * Serializable holder for a pet owner's profile fields; @Keep stops code shrinking from removing
 * or renaming the class. Apart from age, each getter returns its field as stored, while getAge
 * formats the stored int into the owner_age string resource.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

import flc.ast.R;

@Keep
public class PetOwnerBean implements Serializable {
    //头像
    private String avatar;
    //名字
    private String name;
    //年龄
    private int age;
    //宠物经验
    private String petExperience;
    //饲养的宠物
    private String petsRaised;
    //他的宠物
    private String hisPets;
    //描述
    private String description;
    //距离
    private String distance;
    //评分
    private double rating;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns display text, not the number: the int is the format argument of R.string.owner_age,
     * so an unset age formats as 0. setAge takes an int while this returns a String, so the value
     * cannot be read back as a number here.
     */
    public String getAge() {
        return StringUtils.getString(R.string.owner_age, age);
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPetExperience() {
        return petExperience;
    }

    public void setPetExperience(String petExperience) {
        this.petExperience = petExperience;
    }

    public String getPetsRaised() {
        return petsRaised;
    }

    public void setPetsRaised(String petsRaised) {
        this.petsRaised = petsRaised;
    }

    public String getHisPets() {
        return hisPets;
    }

    public void setHisPets(String hisPets) {
        this.hisPets = hisPets;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
