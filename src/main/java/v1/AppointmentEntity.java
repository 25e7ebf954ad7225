/*
 * Serializable, so it can travel as an Intent extra; creationTime defaults to the moment the
 * object is made, and serviceTime holds the service day in epoch milliseconds.
 */
package v1;

import java.io.Serializable;
import java.util.List;

/**
 * A stored appointment: the columns of the AppointmentEntity table.
 */
public class AppointmentEntity implements Serializable {
    public int id;
    public long creationTime = System.currentTimeMillis();
    public String type;
    public List<Integer> petIds;
    public String address;
    public long serviceTime;
    public String specificTime;
    public String phoneNumber;
    public String remarks;

    public String getType() {
        return type;
    }
}
