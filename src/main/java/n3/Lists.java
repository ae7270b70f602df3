package n3;

import java.util.ArrayList;
import java.util.List;

public class Lists {
    // The items of list from index start (inclusive) to end (exclusive).
    public static Object slice(Long start, Long end, List<?> list) {
        return new ArrayList<>(list.subList(start.intValue(), end.intValue()));
    }
}
