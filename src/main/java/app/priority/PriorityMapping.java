/*
 * Two-way lookup between ConditionType values and small integer codes. Both directions are built
 * once in a static initializer from one table.
 */
package app.priority;

import priorities.ConditionType;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray();
    public static final HashMap priorityToValue = new HashMap();

    static {
        // Codes are DEFAULT 0, VERY_LOW 1 and HIGHEST 2. The reverse SparseArray is filled from
        // this map, so each pair is written once.
        priorityToValue.put(ConditionType.DEFAULT, 0);
        priorityToValue.put(ConditionType.VERY_LOW, 1);
        priorityToValue.put(ConditionType.HIGHEST, 2);
        for (ConditionType priority : (Set<ConditionType>) priorityToValue.keySet()) {
            // HashMap iteration order is not fixed; SparseArray.append still accepts keys out of
            // order.
            valueToPriority.append((Integer) priorityToValue.get(priority), priority);
        }
    }

    /**
     * Any code outside 0 to 2 throws IllegalArgumentException; fromValue(3), for example.
     */
    public static ConditionType fromValue(int i) {
        ConditionType priority = (ConditionType) valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }

    /**
     * A ConditionType absent from the table, or null, throws IllegalStateException.
     */
    public static int toValue(ConditionType priority) {
        Integer value = (Integer) priorityToValue.get(priority);
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
