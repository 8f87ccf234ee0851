package com.cyrovik.farmbreakout.result;

/**
 * Generic util class for scrolling cameras around inside of the given bounds
 */
public class ScrollController implements org.anddev.andengine.c.b.b_2,
        org.anddev.andengine.f.a.b.c {

    private float dragX;
    private float dragY;

    /**
     * Direction codes read only by applyDirection.
     */
    private final int DIR_RIGHT = 1;
    private final int DIR_LEFT = 2;
    private final int DIR_DOWN = 3;
    private final int DIR_UP = 4;
    // velocity change per update
    private float step = 0.8f;

    private org.anddev.andengine.c.a.b camera;
    private float velocityX = 0;
    private float velocityY = 0;
    private float currentY = 0;
    private float currentX = 0;
    private boolean active = false;
    private boolean hasInput = false;
    private float maxY;
    private float minY;
    private float minX;
    private float maxX;
    private boolean horizontal;
    private boolean vertical;
    private float cameraHeight;
    private float cameraWidth;
    private float startX;
    private float startY;

    /**
     * Creates a controller that scrolls the given camera
     * @param camera the camera to scroll
     */
    public ScrollController(org.anddev.andengine.c.a.b camera, float minX, float maxX, float minY, float maxY, boolean horizontal, boolean vertical) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.camera = camera;
        // Camera size and start position are read once here; g_ returns the camera to this start
        // position.
        this.cameraHeight = this.camera.j();
        this.cameraWidth = this.camera.i();
        this.startX = this.camera.m();
        this.startY = this.camera.n();
    }

    /**
     * Each call adds 2 * step to one axis; when both flags are set, vertical wins and x never
     * changes.
     */
    private void applyDirection(int direction) {
        hasInput = true;
        if (vertical) {
            // DIR_DOWN lowers velocityY, and scrollCamera moves by -velocityY, so the camera's y
            // increases.
            if (direction == DIR_DOWN) {
                velocityY -= step*2.f;
            } else if (direction == DIR_UP) {
                velocityY += step*2.f;
            }
        } else if (horizontal) {
            // DIR_LEFT lowers velocityX, and scrollCamera moves by -velocityX, so x increases.
            if (direction == DIR_LEFT) {
                velocityX -= step*2.f;
            } else if (direction == DIR_RIGHT) {
                velocityX += step*2.f;
            }
        }
    }

    /**
     * Slow down the camera movement slightly
     */
    private void decelerate() {
        // Moves velocity toward 0 by step and snaps to 0 within one step; 2.0 goes 1.2, 0.4, 0.
        if (horizontal) {
            if (velocityX < 0) {
                if (velocityX > -step) velocityX = 0;
                else velocityX += step;
            } else if (velocityX > 0) {
                if (velocityX < step) velocityX = 0;
                else velocityX -= step;
            }
        } else if (vertical) {
            if (velocityY < 0) {
                if (velocityY > -step) velocityY = 0;
                else velocityY += step;
            } else if (velocityY > 0) {
                if (velocityY < step) velocityY = 0;
                else velocityY -= step;
            }
        }
    }

    /**
     * Move the camera and pull it back when it leaves the bounds
     */
    private void scrollCamera() {
        if (vertical) {
            // The allowed range is minY to maxY - cameraHeight; velocity is zeroed only after a
            // pull-back set hasInput.
            if (currentY >= minY && currentY <= maxY - cameraHeight) {
                if (hasInput) {
                    // reset velocity once the camera is back inside the bounds
                    velocityY = 0;
                    hasInput = false;
                }
            } else {
                if (currentY < minY) {
                    // Past 140 beyond the edge, outward velocity is cancelled; the pull-back nets
                    // 0.8 per update after decelerate.
                    if (currentY < minY - 140 && velocityY > 0) velocityY = 0;
                    applyDirection(DIR_DOWN);
                } else if (currentY > maxY - cameraHeight) {
                    if (currentY > maxY - cameraHeight + 140 && velocityY < 0)
                        velocityY = 0;
                    applyDirection(DIR_UP);
                }
            }

            // The camera moves opposite to the velocity sign.
            camera.b(0, -velocityY);
            // new camera position is written to currentY for the bounds check
            currentY = camera.g();
        }

        if (horizontal) {
            // Same rules as the vertical block, using minX and maxX - cameraWidth.
            if (currentX >= minX && currentX <= maxX-cameraWidth) {
                if (hasInput)  {
                    velocityX = 0;
                    hasInput = false;
                }
            } else {
                if (currentX < minX) {
                    if (currentX < minX - 140 && velocityX > 0) velocityX = 0;
                    applyDirection(DIR_LEFT);
                } else if (currentX > maxX - cameraWidth) {
                    if (currentX > maxX - cameraWidth + 140 && velocityX < 0)
                        velocityX = 0;
                    applyDirection(DIR_RIGHT);
                }
            }

            camera.b(-velocityX, 0);
            // new camera position is written to currentX for the bounds check
            currentX = camera.e();
        }

    }

    @Override
    public void a(org.anddev.andengine.f.a.b.b pAndGestureDetector2, int pPointerID, float pDistanceX, float pDistanceY) {
        // reset velocity
        velocityX = 0;
        velocityY = 0;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Decelerate and move the camera while active
     */
    @Override
    public void a_(float secondsElapsed) {
        // Inactive controllers keep their velocity unchanged until reactivated.
        if (isActive()) {
            decelerate();
            scrollCamera();
        }
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    @Override
    public void b(org.anddev.andengine.f.a.b.b pAndGestureDetector2, int pPointerID, float pDistanceX, float pDistanceY) {
        // follow the drag
        if (horizontal) {
            // Velocity is 0.8 of the drag distance, one axis only; a 10-pixel drag gives 8.
            velocityX = pDistanceX*0.8f;
        } else if (vertical) {
            velocityY = pDistanceY*0.8f;
        }
        // Both axes accumulate absolute distance regardless of direction until resetDrag.
        dragX += Math.abs(pDistanceX);
        dragY += Math.abs(pDistanceY);
    }

    public boolean isActive() {
        return active;
    }

    public void resetDrag() {
        velocityX = 0;
        velocityY = 0;
        dragX = 0;
        dragY = 0;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    @Override
    public void c(org.anddev.andengine.f.a.b.b pAndGestureDetector2, int pPointerID, float pDistanceX, float pDistanceY) {
    }

    public float getVelocityX() {
        // Returned as an absolute value, so callers can compare with 0 without caring about sign.
        return Math.abs(velocityX);
    }

    public void setMinX(float minX) {
        this.minX = minX;
    }

    public float getDragX() {
        return dragX;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    @Override
    public void g_() {
        // restore the camera's start position
        camera.a(this.startX, this.startY);
        this.velocityX = 0;
        this.velocityY = 0;
    }
}
