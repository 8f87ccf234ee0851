/*
 * Credits scene that builds a column of text lines once and moves itself upward while scrolling is
 * on. addLine stacks each entry below the previous one. getContentHeight gives the column's end,
 * and update compares against it to decide when to notify the listener. show starts scrolling, and
 * hide stops it and resets the position, so each showing starts over from camera-height offset.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.GameSceneHost;

import java.util.ArrayList;

/**
 * Class to show the credits. Features auto scrolling that notifies a listener when scrolling is finished
 */
public class CreditsScreen extends GameScene{

    private ActionListener listener;

    private final float spacing = 20f;
    private ArrayList lines = new ArrayList();
    private float lineGap = 4f;
    private boolean scrolling = false;

    public CreditsScreen(final float x, final float y, GameSceneHost host, final org.anddev.andengine.opengl.b.a font, final boolean horizontal, boolean vertical){
        super(x, y, host, font, horizontal, vertical);
        addCredits();
        // Placed at camera height once the lines are built, so scrolling begins from that offset.
        b(x, context.getCameraHeight());
    }

    private void addLine(String text){
        // The first line stays at x = spacing, y = 0.
        final org.anddev.andengine.d.g.b newLine = new org.anddev.andengine.d.g.b(spacing, 0, font, text);
        if(lines.size() > 0){
            float prevY = ((org.anddev.andengine.d.g.b)lines.get(lines.size()-1)).B();
            // The new line goes at the previous line's B() plus its c() plus lineGap. If those are
            // 0 and 60, the next line sits at 64.
            newLine.b(spacing, ((org.anddev.andengine.d.g.b) lines.get(lines.size() - 1)).c() + prevY + lineGap);
        }
        newLine.b(GameResources.COLOR_CREAM);
        lines.add(newLine);
        d(newLine);
    }

    private void addCredits(){
        addLine("Programmers: \n Alex Sample \n Jamie Doe");
        addLine("Game Artist: \n Robin Sample");
        addLine("Music Courtesy of:\n Kevin MacLeod\n (www.smartsound.com/royalty-free-music/incompetech)");
        addLine("Powered by: \n AndEngine");
        addLine("Special Thanks to: \n Pat\n Casey\n Quinn\n Morgan Sample\n Riley\n AndEngine Community\n");
    }

    /**
     * Returns 0 when no lines exist. Otherwise it returns the last line's B() plus c(), so with
     * values 64 and 40 it returns 104.
     */
    private float getContentHeight(){
        float bottomLine = 0f;
        if(lines.size() > 0){
            bottomLine = ((org.anddev.andengine.d.g.b)lines.get(lines.size()-1)).B() + ((org.anddev.andengine.d.g.b) lines.get(lines.size() - 1)).c();
        }

        return bottomLine;
    }

    @Override
    protected void update(float pSecond){
        if(scrolling){
            // Moves 1.4 per update call, not per second, so scroll speed follows the frame rate.
            b(A(), B() - 1.4f);
            // With a content height of 104, this fires once B() drops below -104. It then keeps
            // firing on every later update until scrolling is switched off, for example by hide.
            if(B() < -getContentHeight() && listener != null && scrolling){
                listener.onAction(this);
            }
        }
        super.update(pSecond);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void setListener(final ActionListener listener){
        this.listener = listener;
    }

    public void setScrolling(boolean scrolling){
        this.scrolling = scrolling;
    }

    @Override
    public void show(){
        setScrolling(true);
        super.show();
    }

    @Override
    public void hide(){
        setScrolling(false);
        // Resets to x 0, not to the constructor's x.
        b(0f, context.getCameraHeight());
        super.hide();
    }
}
