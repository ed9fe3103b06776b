package unnamed;

/**
 * Told of a back press that a view holder passes on (the landscape card's comments:
 * CommentsBackCallback).
 */
public interface BackPressListener {
    void onBack();
}
