package n3;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    // The items of list from index start (inclusive) to end (exclusive).
    public static Object m(Long start, Long end, List<?> list) {
        return new ArrayList<>(list.subList(start.intValue(), end.intValue()));
    }
}
