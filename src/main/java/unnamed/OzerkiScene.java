/*
 * Builds the Ozerki landscape scene. On attach it creates a sun/twilight lights controller and
 * hangs it under the container's "body" child, or under the container itself. It then fills the
 * controller's window sheet with many grids of rectangles, placed in design units multiplied by
 * metrics().scale. Each window raises the sheet's roomCount and takes an id from Haptic.nextId
 * before addWindow. After every block, including the four addTilesBlock methods, assignRoomIndices
 * runs once, and then updateLights pushes the time source, home location, tints and light
 * spectrum. Every method after the constructor relies on lights or sheet, which only
 * onAttachShallow sets.
 */
package unnamed;

public final class OzerkiScene extends BaseScene {

  /**
   * Created in onAttachShallow and null before it, so updateLights, onVisibilityChanged and
   * onDetachHook must not run before attach.
   */
  public SunTwilightController lights;
  /**
   * Alias of the controller's sunSprite, so every addWindow call below writes straight into the
   * sheet the controller owns.
   */
  public BuildingWindowSheet sheet;

  /**
   * Design-unit offsets added to every block origin from the 16.35 block onward and in
   * addTilesBlockA to D. Blocks placed before that use absolute design coordinates, so changing
   * baseX or baseY moves only the later group. For example, with scale s the 16.35 block starts at
   * (16.35 + 296) * s = 312.35 * s.
   */
  public final int baseX;
  public final int baseY;

  public OzerkiScene() {
    super("ozerki", 2);
    // The part's distance (as LightsScene's "ozerki" variant sets it); the ground and light
    // colours below are filled at this same 1200.
    this.setDistance(1200.0F);
    this.baseX = 296;
    this.baseY = 58;
  }

  @Override
  public final void onAttachShallow() {
    // The sheet is read from the controller right after construction, so the window blocks below
    // fill the same object that the controller draws.
    this.lights = new SunTwilightController(598);
    this.sheet = this.lights.sunSprite;
    this.lights.setName("Ozerki");
    // Falls back to the container itself when no child named "body" exists, so the lights are
    // always attached somewhere that onDetachHook can later find through lights.parent.
    GroupActor parent = (GroupActor) this.getContainer2().getChildByNameOrNull("body");
    if (parent == null) {
      parent = this.getContainer2();
    }
    parent.addChild(this.lights);
    // Loop counters and the row cursor sX are shared by all inline blocks. Each inner for-init
    // resets sX to off_x, so every row starts at the block's left edge.
    int i0;
    int i1;
    int i2;
    float sX;

    // Each block lays out a grid of randomly coloured rectangles on the sheet.
    float off_x = metrics().scale * 7.75F;
    float off_y = metrics().scale * 28.25F;
    float size_w = metrics().scale * 15.15F;
    float size_h = metrics().scale * 4.65F;
    // The gap is derived from where the next column starts: 24.25 * s - (7.75 * s + 15.15 * s) =
    // 1.35 * s. That gives a column pitch of 16.5 * s, with columns at 7.75, 24.25 and 40.75 times
    // s.
    float size_space_w = metrics().scale * 24.25F - (off_x + size_w);
    // Same derivation for rows: 37.8 - (28.25 + 4.65) = 4.9, so rows sit 9.55 * s apart.
    float size_space_h = metrics().scale * 37.8F - (off_y + size_h);
    for (i0 = 0; i0 < 10; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        // The count is raised once per window just before addWindow, so roomCount tracks the
        // number of windows added across all blocks and the addTilesBlock methods.
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        // Only width and height are rounded up; positions and the step stay fractional. At scale
        // 1, a 15.15 width is drawn as 16 while the column step stays 16.5.
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = metrics().scale * 77.0F;
    off_y = metrics().scale * 54.0F;
    size_w = metrics().scale * 11.0F;
    size_h = metrics().scale * 4.65F;
    // Here the gap is given directly as 5 * s instead of being derived from a next-column
    // position, so the column pitch is 16 * s.
    size_space_w = 5.0F * metrics().scale;
    // Row pitch is 64 - 54 = 10 design units.
    size_space_h = 64.0F * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 8; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = metrics().scale * 131.0F;
    off_y = metrics().scale * 90.0F;
    size_w = metrics().scale * 8.8F;
    size_h = metrics().scale * 5.8F;
    size_space_w = metrics().scale;
    size_space_h = metrics().scale * 98.1F - (off_y + size_h);
    // A single column of 4 windows that steps only downward, with a row pitch of 98.1 - 90 = 8.1
    // design units.
    for (i0 = 0; i0 < 4; ++i0) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(off_x, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        off_y += size_h + size_space_h;
    }

    off_x = metrics().scale * 250.0F;
    off_y = metrics().scale * 101.0F;
    size_w = metrics().scale * 10.0F;
    size_h = metrics().scale * 3.35F;
    size_space_w = metrics().scale * 3.2F;
    size_space_h = metrics().scale * 106.8F - (off_y + size_h);
    for (i0 = 0; i0 < 5; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 4; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = metrics().scale * 1503.0F;
    off_y = metrics().scale * 108.0F;
    size_w = metrics().scale * 18.45F;
    size_h = metrics().scale * 8.35F;
    size_space_w = metrics().scale * 1529.05F - (off_x + size_w);
    size_space_h = metrics().scale * 128.65F - (off_y + size_h);
    for (i0 = 0; i0 < 6; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = metrics().scale * 1583.65F;
    off_y = metrics().scale * 76.1F;
    size_w = metrics().scale * 15.0F;
    size_h = metrics().scale * 6.55F;
    size_space_h = metrics().scale * 94.45F - (off_y + size_h);
    // The top row of this block has 2 windows stepped by size_w plus 4.0. The 4.0 is not
    // multiplied by the scale, unlike the other offsets.
    for (i0 = 0, sX = off_x; i0 < 2; ++i0) {
      this.sheet.roomCount++;
      int id = Haptic.nextId();
      this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
      sX += size_w + 4.0F;
    }
    // The top row sits outside a row loop, so off_y is advanced by hand. It moves to 76.1 + 6.55 +
    // 11.8 = 94.45 design units, where the wider grid below starts.
    off_y += size_h + size_space_h;

    size_w = metrics().scale * 17.0F;
    // The next row target of 107.65 gives a gap of 107.65 - (94.45 + 6.55) = 6.65, so the lower
    // rows sit 13.2 * s apart. They reuse off_x and the unscaled 4.0 column step.
    size_space_h = metrics().scale * 107.65F - (off_y + size_h);
    for (i0 = 0; i0 < 8; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 4.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = metrics().scale * 1656.3F;
    off_y = metrics().scale * 119.0F;
    size_w = metrics().scale * 12.0F;
    size_h = metrics().scale * 6.55F;
    size_space_w = metrics().scale * 1673.2F - (off_x + size_w);
    size_space_h = metrics().scale * 135.3F - (off_y + size_h);
    for (i0 = 0; i0 < 3; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (16.35F + baseX) * metrics().scale;
    off_y = (26.25F + baseY) * metrics().scale;
    size_w = metrics().scale * 10.55F;
    size_h = metrics().scale * 6.45F;
    size_space_w = (31.2F + baseX) * metrics().scale - (off_x + size_w);
    size_space_h = (42.25F + baseY) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 4; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (62.0F + baseX) * metrics().scale;
    off_y = (52.25F + baseY) * metrics().scale;
    size_w = metrics().scale * 8.766666F;
    size_h = metrics().scale * 4.6F;
    size_space_h = (61.8F + baseY) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 4; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        // A zero gap makes the step equal the unrounded width, so columns follow one another with
        // no space between them.
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (94.25F + baseX) * metrics().scale;
    off_y = (baseY + 64.3F) * metrics().scale;
    size_w = 7.4F * metrics().scale;
    size_h = metrics().scale * 3.95F;
    size_space_h = (baseY + 71.55F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 4; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 2; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (131.4F + baseX) * metrics().scale;
    off_y = (baseY + 15.25F) * metrics().scale;
    size_w = metrics().scale * 8.75F;
    size_h = metrics().scale * 5.8F;
    size_space_w = (143.75F + baseX) * metrics().scale - (off_x + size_w);
    size_space_h = (baseY + 29.6F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 6; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (171.9F + baseX) * metrics().scale;
    off_y = (baseY + 42.85F) * metrics().scale;
    size_w = metrics().scale * 8.783334F;
    size_h = metrics().scale * 4.6F;
    size_space_h = (baseY + 52.4F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 5; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (292.35F + baseX) * metrics().scale;
    off_y = (baseY + 28.15F) * metrics().scale;
    size_w = metrics().scale * 7.25F;
    size_h = metrics().scale * 3.3F;
    size_space_h = (baseY + 34.15F) * metrics().scale - (off_y + size_h);
    // The largest block is 16 rows of 5 windows, 80 in all, with a row pitch of 34.15 - 28.15 = 6
    // design units.
    for (i0 = 0; i0 < 16; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 5; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (432.9F + baseX) * metrics().scale;
    off_y = (baseY + 28.5F) * metrics().scale;
    size_w = metrics().scale * 8.766666F;
    size_h = metrics().scale * 4.6F;
    size_space_h = (baseY + 37.6F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 7; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (472.95F + baseX) * metrics().scale;
    off_y = (baseY + 45.55F) * metrics().scale;
    size_w = metrics().scale * 8.316667F;
    size_h = metrics().scale * 5.58F;
    size_space_h = (baseY + 53.15F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 4; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (572.65F + baseX) * metrics().scale;
    off_y = (baseY + 48.9F) * metrics().scale;
    size_w = metrics().scale * 7.575F;
    size_h = 4.55F * metrics().scale;
    // Windows come in pairs, and the gap is measured to the third window's x: 589.15 - (572.65 + 2
    // * 7.575) = 1.35 design units between the pairs.
    size_space_w = (589.15F + baseX) * metrics().scale - (size_w * 2.0F + off_x);
    size_space_h = (baseY + 58.4F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 3; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 4; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w;
        // The gap is added only after the second window, so each row of 4 reads as two touching
        // pairs.
        if (i1 == 1) {
          sX += size_space_w;
        }
      }
      off_y += size_h + size_space_h;
    }

    off_x = (605.2F + baseX) * metrics().scale;
    off_y = (baseY + 53.35F) * metrics().scale;
    size_w = metrics().scale * 7.575F;
    size_h = metrics().scale * 4.6F;
    size_space_w = metrics().scale * (621.7F + baseX) - (size_w * 2.0F + off_x);
    size_space_h = (baseY + 62.9F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 3; ++i0) {
      // i1 is incremented inside the if condition, so the pair gap follows the 2nd, 4th and 6th
      // windows. The gap after the 6th only moves sX, which the next row resets.
      for (i1 = 0, sX = off_x; i1 < 6; ) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w;
        if (++i1 % 2 == 0) {
          sX += size_space_w;
        }
      }
      off_y += size_h + size_space_h;
    }

    // This block keeps size_w, size_h, both gaps and off_y from the previous block. With s as the
    // scale, 3 rows at a pitch of 9.55 leave off_y at (53.35 + 28.65 + baseY) * s, which is 82.0 +
    // baseY design units.
    off_x = (621.7F + baseX) * metrics().scale;
    // i2 is the window count per row. Rows 0 to 2 hold 4 windows in two pairs, and rows 3 to 6
    // hold 2 windows, giving 20 windows in all.
    for (i0 = 0, i2 = 4; i0 < 7; ++i0) {
      for (i1 = 0, sX = off_x; i1 < i2; ) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w;
        if (++i1 % 2 == 0) {
          sX += size_space_w;
        }
      }
      off_y += size_h + size_space_h;
      // Only the first row uses the carried-over off_y. After it, the cursor jumps to 94.85 +
      // baseY, so rows 1 and 2 sit at 94.85 and 104.4 (plus baseY).
      if (i0 == 0) off_y = (baseY + 94.85F) * metrics().scale;
      // From row 3 on, the block shifts right to 638.2 + baseX and halves to one pair per row. i2
      // changes before the next row's inner loop reads it.
      if (i0 == 2) { off_x = (638.2F + baseX) * metrics().scale; i2 = 2; }
    }

    off_x = (665.05F + baseX) * metrics().scale;
    off_y = (baseY + 69.45F) * metrics().scale;
    size_w = metrics().scale * 9.74F;
    size_h = metrics().scale * 5.58F;
    size_space_h = (baseY + 77.05F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 8; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 5; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (746.8F + baseX) * metrics().scale;
    off_y = (baseY + 29.5F) * metrics().scale;
    size_w = metrics().scale * 13.3F;
    size_h = metrics().scale * 4.6F;
    size_space_w = (baseX + 765.5F) * metrics().scale - (off_x + size_w);
    size_space_h = (baseY + 40.95F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 6; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (baseX + 811.45F) * metrics().scale;
    off_y = (48.5F + baseY) * metrics().scale;
    size_w = metrics().scale * 11.96F;
    size_h = metrics().scale * 5.58F;
    size_space_h = (baseY + 56.1F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 8; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 5; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (baseX + 906.95F) * metrics().scale;
    off_y = (50.15F + baseY) * metrics().scale;
    size_w = metrics().scale * 8.76F;
    size_h = metrics().scale * 3.15F;
    size_space_h = (baseY + 56.7F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 8; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 5; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    off_x = (baseX + 959.25F) * metrics().scale;
    off_y = (baseY + 16.45F) * metrics().scale;
    size_w = metrics().scale * 8.6375F;
    size_h = metrics().scale * 5.45F;
    size_space_h = (baseY + 27.8F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 6; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 4; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    // Identical in size and pitch to the previous block, shifted right by 1002.8 - 959.25 = 43.55
    // design units.
    off_x = (baseX + 1002.8F) * metrics().scale;
    off_y = (baseY + 16.45F) * metrics().scale;
    size_w = metrics().scale * 8.6375F;
    size_h = metrics().scale * 5.45F;
    size_space_h = (baseY + 27.8F) * metrics().scale - (off_y + size_h);
    for (i0 = 0; i0 < 6; ++i0) {
      for (i1 = 0, sX = off_x; i1 < 4; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + 0.0F;
      }
      off_y += size_h + size_space_h;
    }

    // Windows reach the sheet in call order C, D, A, B, which also fixes the order in which their
    // ids are drawn from Haptic.nextId.
    addTilesBlockC();
    addTilesBlockD();
    addTilesBlockA();
    addTilesBlockB();

    // Runs once, after the last addWindow of every block.
    this.sheet.assignRoomIndices();

    // Lighting is applied only after the sheet is complete, so the first tint and spectrum push
    // covers every window.
    this.updateLights();
  }

  /**
   * Adds 4 rows of 2 touching windows, with a row pitch of 64.5 - 55.55 = 8.95 design units. It
   * needs sheet, so in the shown code it is called only from onAttachShallow.
   */
  public final void addTilesBlockA() {
    float off_x = (baseX + 1133.2F) * metrics().scale;
    float off_y = (55.55F + baseY) * metrics().scale;
    float size_w = metrics().scale * 9.95F;
    float size_h = metrics().scale * 4.3F;
    float size_space_h = (baseY + 64.5F) * metrics().scale - (off_y + size_h);

    for (int i0 = 0; i0 < 4; ++i0) {
      float sX = off_x;
      for (int i1 = 0; i1 < 2; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += 0.0F + size_w;
      }
      off_y += size_h + size_space_h;
    }
  }

  /**
   * Adds 5 rows of 3 windows. The column pitch is 1178.25 - 1166.35 = 11.9 and the row pitch is
   * 40.9 - 29.45 = 11.45 design units.
   */
  public final void addTilesBlockB() {
    float off_x = (1166.35F + baseX) * metrics().scale;
    float off_y = (29.45F + baseY) * metrics().scale;
    float size_w = metrics().scale * 8.45F;
    float size_h = metrics().scale * 4.6F;
    float size_space_w = (baseX + 1178.25F) * metrics().scale - (off_x + size_w);
    float size_space_h = (baseY + 40.9F) * metrics().scale - (off_y + size_h);

    for (int i0 = 0; i0 < 5; ++i0) {
      float sX = off_x;
      for (int i1 = 0; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }
  }

  /**
   * Adds 4 rows of 3 windows. The column pitch is 1058.55 - 1043.7 = 14.85 and the row pitch is
   * 73.7 - 57.7 = 16 design units.
   */
  public final void addTilesBlockC() {
    float off_x = (1043.7F + baseX) * metrics().scale;
    float off_y = (57.7F + baseY) * metrics().scale;
    float size_w = metrics().scale * 10.55F;
    float size_h = metrics().scale * 6.45F;
    float size_space_w = (baseX + 1058.55F) * metrics().scale - (off_x + size_w);
    float size_space_h = (baseY + 73.7F) * metrics().scale - (off_y + size_h);

    for (int i0 = 0; i0 < 4; ++i0) {
      float sX = off_x;
      for (int i1 = 0; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }
  }

  /**
   * Adds 6 rows of 3 windows. The column pitch is 1111.85 - 1102.55 = 9.3 and the row pitch is
   * 43.15 - 29.75 = 13.4 design units.
   */
  public final void addTilesBlockD() {
    float off_x = (1102.55F + baseX) * metrics().scale;
    float off_y = (29.75F + baseY) * metrics().scale;
    float size_w = metrics().scale * 6.65F;
    float size_h = metrics().scale * 5.4F;
    float size_space_w = (baseX + 1111.85F) * metrics().scale - (off_x + size_w);
    float size_space_h = (baseY + 43.15F) * metrics().scale - (off_y + size_h);

    for (int i0 = 0; i0 < 6; ++i0) {
      float sX = off_x;
      for (int i1 = 0; i1 < 3; ++i1) {
        this.sheet.roomCount++;
        int id = Haptic.nextId();
        this.sheet.addWindow(sX, off_y, (float) Math.ceil(size_w), (float) Math.ceil(size_h), id);
        sX += size_w + size_space_w;
      }
      off_y += size_h + size_space_h;
    }
  }

  /**
   * This sets the time source and home location first, then ground and colours.
   */
  public final void updateLights() {
    this.lights.setLocation(this.getContext2().timeSource);
    // The home location is read from the context model on every call, so a location change reaches
    // the controller on the next full update.
    this.lights.setHomeLocation(this.getContext2().model.location.getLocation());
    this.updateGroundAndLights();
  }

  /**
   * Recolours the scene at the fixed 1200 distance and refreshes the controller's spectrum. It
   * does not touch the time source or the home location.
   */
  public final void updateGroundAndLights() {
    GroupActor root = this.getContainer2();
    DisplayObject target = root;
    // If a "body_mc" child exists, it and the optional "snow_mc" are tinted separately. Otherwise
    // the whole container takes the ground tint.
    DisplayObject ground = root.getChildByNameOrNull("body_mc");
    if (ground != null) {
      DisplayObject snow = root.getChildByNameOrNull("snow_mc");
      if (snow != null) applyTint(1200.0F, snow, "snow");
      target = ground;
    }
    applyTint(1200.0F, target, "ground");

    // The stage's own lightColors array is filled in place and then handed to the controller.
    final float[] spectrum = getStage2().lightColors;
    LandscapeContext.fillColors(getContext2(), spectrum, 1200.0F, "light", 8);
    this.lights.setSpectrum(spectrum);
  }

  /**
   * When neither flag is set, the scene is not redrawn.
   */
  @Override
  public final void onLandscapeUpdate(WeatherChangeFlags event) {
    // A full change runs the whole update, a light change only recolours (as LightsScene's
    // "ozerki" variant). updateLights already includes the ground update, hence the else.
    if (event.allChanged)
      this.updateLights();
    else if (event.lightChanged)
      this.updateGroundAndLights();
  }

  /**
   * Pauses or resumes the controller with the scene's visibility. It relies on onAttachShallow
   * having set lights.
   */
  @Override
  public final void onVisibilityChanged(boolean visible) {
    this.lights.setPlay(visible);
  }

  @Override
  public final void onDetachHook() {
    // Only a controller that is still attached is removed and disposed.
    DisplayObject container = this.lights;
    GroupActor parent = container.parent;
    if (parent != null) {
      parent.removeChild(container);
      this.lights.dispose();
    } else {
      // Reached when lights has no parent, so detaching fails instead of skipping the cleanup
      // quietly.
      Checks.fail("Required value was null.");
    }
  }
}
