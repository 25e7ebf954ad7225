package v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored pet: the columns of the PetEntity table, plus the picker's selection state.
 */
public class PetEntity implements Serializable {
    public int id;
    public long creationTime = System.currentTimeMillis();
    public String avatar;
    public String type;
    public String name;
    public int age;
    public String gender;
    public int weight;
    public String variety;
    // the heart on the add-pet screen
    public boolean hasRabiesVaccine;
    public String introduction;
    // image paths
    public List<String> petAlbum = new ArrayList<>();
    // not stored: whether the pet picker has this pet ticked
    public transient boolean selected;

    public String getType() {
        return type;
    }
}
