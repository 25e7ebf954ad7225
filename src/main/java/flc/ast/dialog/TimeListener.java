package flc.ast.dialog;

import java.util.List;

/**
 * Receives the days (millis at local midnight) and the time option confirmed in TimeDialog.
 */
public interface TimeListener {
    void onTime(List<Long> list, String time);
}
