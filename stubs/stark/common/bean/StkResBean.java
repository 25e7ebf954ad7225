// Stand-in for the stark framework's StkResBean, which is not served by any registry: one resource
// (an image URL and its creation time) as StkResApi returns it.
package stark.common.bean;

import java.io.Serializable;

/** A resource: url and createAt ("yyyy-MM-dd HH:mm:ss"), read by Gson. */
public class StkResBean implements Serializable {
    private String url;
    private String createAt;

    public String getUrl() {
        return url;
    }

    public String getCreateAt() {
        return createAt;
    }
}
