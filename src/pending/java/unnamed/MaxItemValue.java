/*
 * Action that finds the largest size among a multi-panel controller's panel entries, read from the
 * controller's target list. Id 0 compares each panel's preferred size, and other ids compare the
 * measured size of each panel's content.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxItemValue implements NoArgAction {
    public final int $id;
    public final MultiPanelController controller;

    public MaxItemValue(MultiPanelController multiPanelController, int i) {
        MultiPanelController this_ = multiPanelController;
        int i2 = i;
        this.$id = i2;
        this.controller = this_;
    }

    // Largest size among the controller's entries, or 0 when there are none
    @Override
    public final Object invoke() {
        int id = this.$id;
        float f = 0.0F;
        Object best = null;
        // The scan starts at index 1 because the first entry seeds best and max.
        int i = 1;
        MultiPanelController controller = this.controller;
        switch (id) {
            case 0:
                {
                    ArrayList items = (ArrayList) controller.target;
                    if (!items.isEmpty()) {
                        best = items.get(0);
                        float max = ((PanelEntry) best).panel.getPreferredSize();
                        int last = items.size() - 1;
                        if (1 <= last) {
                            while (true) {
                                Object item = items.get(i);
                                float value = ((PanelEntry) item).panel.getPreferredSize();
                                // Only a strictly larger value replaces best, so ties keep the
                                // earliest entry; sizes 10, 30 and 30 select the second entry and
                                // return 30.
                                if (Float.compare(max, value) < 0) {
                                    best = item;
                                    max = value;
                                }
                                if (i == last) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    PanelEntry entry = (PanelEntry) best;
                    // The result calls getPreferredSize again on the winning entry instead of
                    // returning max.
                    return entry != null ? entry.panel.getPreferredSize() : f;
                }
            default:
                {
                    // The same scan as id 0, but over each content's measured size.
                    ArrayList items = (ArrayList) controller.target;
                    if (!items.isEmpty()) {
                        best = items.get(0);
                        float max = ((PanelEntry) best).panel.content.getMeasuredSize();
                        int last = items.size() - 1;
                        if (1 <= last) {
                            while (true) {
                                Object item = items.get(i);
                                float value = ((PanelEntry) item).panel.content.getMeasuredSize();
                                if (Float.compare(max, value) < 0) {
                                    best = item;
                                    max = value;
                                }
                                if (i == last) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    PanelEntry entry = (PanelEntry) best;
                    return entry != null ? entry.panel.content.getMeasuredSize() : f;
                }
        }
    }
}
