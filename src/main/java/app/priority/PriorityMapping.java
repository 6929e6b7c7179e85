package app.priority;

import android.util.SparseArray;



import java.util.HashMap;

import transport.EventPriority;

public final class PriorityMapping
{
    public static SparseArray<EventPriority> priorityByValue = new SparseArray<>();
    public static HashMap<EventPriority, Integer> valueByPriority = new HashMap<>();
    static
    {
        valueByPriority.put(EventPriority.DEFAULT, 0);
        valueByPriority.put(EventPriority.VERY_LOW, 1);
        valueByPriority.put(EventPriority.HIGHEST, 2);


        for(EventPriority priority : valueByPriority.keySet())
        {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int getValue(EventPriority priority)
    {
        Integer result = valueByPriority.get(priority);
        if (result == null)
        {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return result;
    }

    public static EventPriority fromValue(int priorityValue)
    {
        EventPriority result = priorityByValue.get(priorityValue);

        if (result == null)
        {
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }

        return result;
    }
}
