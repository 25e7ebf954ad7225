package v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored memo: the columns of the MemorandumEntity table.
 */
public class MemorandumEntity implements Serializable {
    public int id;
    public long creationTime = System.currentTimeMillis();
    public String type;
    public String eventName;
    public long date;
    public String remarks;
    // image paths
    public List<String> petAlbum = new ArrayList<>();

    public String getType() {
        return type;
    }

    public List<String> getPetAlbum() {
        return petAlbum;
    }
}
