/*
 * Maps datatransport Priority values to fixed integers and back. A HashMap holds the forward
 * direction, and a SparseArray filled from it holds the reverse. For example, getValue(HIGHEST)
 * gives 2 and fromValue(2) gives HIGHEST.
 */
package app.priority;

import android.util.SparseArray;



import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping
{
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    static
    {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);


        // HashMap iteration order is unspecified, so keys may arrive out of order.
        // SparseArray.append still stores them correctly, just less efficiently.
        for(Priority priority : valueByPriority.keySet())
        {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int getValue(Priority priority)
    {
        Integer result = valueByPriority.get(priority);
        // Any Priority constant that is not in the map reaches this throw.
        if (result == null)
        {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return result;
    }

    public static Priority fromValue(int priorityValue)
    {
        Priority result = priorityByValue.get(priorityValue);

        // Any value other than 0, 1 or 2 throws, for example fromValue(5).
        if (result == null)
        {
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }

        return result;
    }
}
