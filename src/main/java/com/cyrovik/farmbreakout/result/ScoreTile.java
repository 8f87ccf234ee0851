/*
 * One score card inside TimePanel, sized entirely from the owner's fields. Two icons sit at the
 * left, with a time text beside the top icon and a percent text beside the bottom one, and a medal
 * for the tile's type. The constructor order matters: setHighlighted chooses the background first,
 * createContents builds the texts, and applyType colours those texts and gives the medal to the
 * background. The highlighted tile reuses the panel's own background instead of creating one.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameResources;

import org.anddev.andengine.d.a_2;

public class ScoreTile extends a_2
{
  private org.anddev.andengine.d.f.d medalIcon;
  private org.anddev.andengine.d.g.a timeText;
  private org.anddev.andengine.d.g.a percentText;
  private org.anddev.andengine.d.f.d topIcon;
  private org.anddev.andengine.d.f.d bottomIcon;
  private org.anddev.andengine.d.f.d background;
  /**
   * Supplies sizes and the shared background. TimePanel sets these fields before constructing any
   * tile.
   */
  final TimePanel owner;

  public ScoreTile(TimePanel owner, boolean highlight,
                   float x, float y,
                   int type,
                   org.anddev.andengine.opengl.c.e.c cartRegion,
                   org.anddev.andengine.opengl.c.e.c timeBackRegion)
  {
    super(x, y);

    this.owner = owner;

    setHighlighted(highlight);
    createContents(cartRegion, timeBackRegion);
    applyType(type);
  }

  /**
   * Type 0 uses the cart region in brown, 1 the fence region in grey, and 2 the crop region in
   * yellow. Any other value leaves medalRegion null and the text colours unchanged.
   */
  private void applyType(int scoreType) {
    org.anddev.andengine.opengl.c.e.c medalRegion = null;

    if (scoreType == 0) { //Cart
      medalRegion = GameResources.getCartRegion();
      percentText.b(GameResources.COLOR_BROWN);
      timeText.b(GameResources.COLOR_BROWN);
    } else if(scoreType == 1) { //Fence
      percentText.b(GameResources.COLOR_GREY);
      timeText.b(GameResources.COLOR_GREY);
      medalRegion = GameResources.getFenceRegion();
    } else if(scoreType == 2) {
      medalRegion = GameResources.getCropRegion();
      percentText.b(GameResources.COLOR_YELLOW);
      timeText.b(GameResources.COLOR_YELLOW);
    }

    // x is background g() minus panelWidth and sideMargin. With tileSize 56 and gap 10, panelWidth
    // is 56 * 2 + 10 = 122.
    medalIcon = new org.anddev.andengine.d.f.d(this.background.g() - owner.panelWidth - owner.sideMargin,
                          owner.sideMargin,
                          owner.panelWidth, owner.panelWidth,
                          medalRegion);
    background.d(medalIcon);
  }

  private void createContents(org.anddev.andengine.opengl.c.e.c cartRegion,
                              org.anddev.andengine.opengl.c.e.c timeBackRegion) {
    topIcon = new org.anddev.andengine.d.f.d(owner.sideMargin, owner.sideMargin,
                         owner.tileSize, owner.tileSize,
                         cartRegion);
    d(topIcon);

    // y is topIcon's B() plus its c() plus a 10 gap.
    bottomIcon = new org.anddev.andengine.d.f.d(owner.sideMargin, topIcon.B() + topIcon.c() + 10F,
                            owner.tileSize, owner.tileSize,
                            timeBackRegion);
    d(bottomIcon);

    org.anddev.andengine.opengl.b.a valueTexture = GameResources.getSecondaryTexture();

    // Texts are centred vertically beside their icons.
    percentText = new org.anddev.andengine.d.g.a(owner.sideMargin + owner.tileSize + 10F,
                                 bottomIcon.B() + (owner.tileSize - valueTexture.b()) * 0.5F,
                                 valueTexture, "--.--%");

    // The time text sits beside topIcon, and the percent text beside bottomIcon.
    timeText = new org.anddev.andengine.d.g.a(owner.sideMargin + owner.tileSize + 10F,
                              topIcon.B() + (owner.tileSize - valueTexture.b()) * 0.5F,
                              valueTexture, "-:--.--");
    background.d(percentText);
    background.d(timeText);
  }

  /**
   * When highlighted, the owner's background is resized to totalWidth by rowHeight and b(this) is
   * called on it. Otherwise a new sprite of that size from UiFactory's main texture is passed to
   * d.
   */
  private void setHighlighted(boolean highlight)
  {
    if (highlight) {
      background = owner.background;

      background.h(owner.totalWidth, owner.rowHeight);
      background.b(this);
    } else {
      org.anddev.andengine.opengl.c.e.c panelRegion = UiFactory.getMainTexture();
      background = new org.anddev.andengine.d.f.d(0F, 0F, owner.totalWidth, owner.rowHeight, panelRegion);

      d(background);
    }
  }

  public void setTime(String value) {
    timeText.a(value);
  }

  /**
   * Fades each entity in through the owner's a(entity).
   */
  public void release() {
    owner.a(topIcon);
    owner.a(background);
    owner.a(percentText);
    owner.a(medalIcon);
    owner.a(timeText);
    owner.a(bottomIcon);
  }

  public void setPercent(float value) {
    // Uses the float's default string, so 87.5f shows as "87.5%".
    percentText.a(value + "%");
  }
}
