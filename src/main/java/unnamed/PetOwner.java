package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The two people of the village that the pets go to: the grandpa and the grandma.
 */
public enum PetOwner {
    GRANDPA,
    GRANDMA;

    public static final List<PetOwner> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
