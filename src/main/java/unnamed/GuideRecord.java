package unnamed;

/**
 * What the landscapes discovery guide records when the user follows it into the landscape
 * organizer (PresenterTask step 4), as a tap on the landscape button records it (OptionsTask):
 * complete() marks the button as tapped, so the guide is not offered again, and track() stamps the
 * tap time.
 */
public final class GuideRecord {

    public final void complete() {
        JsonTreeNode settings = AppSettings.generalGroup;
        boolean tapped = AppSettings.landscapeButtonTapped;
        if (!tapped) {
            settings.invalidateOnChange(Boolean.valueOf(tapped), Boolean.TRUE);
            AppSettings.landscapeButtonTapped = true;
        }
    }

    public final void track() {
        JsonTreeNode settings = AppSettings.generalGroup;
        long now = Clock2.getCurrentTime();
        settings.invalidateOnChange(Long.valueOf(AppSettings.landscapeButtonTapTimestamp), Long.valueOf(now));
        AppSettings.landscapeButtonTapTimestamp = now;
    }
}
