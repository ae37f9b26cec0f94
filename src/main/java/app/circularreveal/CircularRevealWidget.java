/*
 * Contract for a view that draws itself through a circular reveal. Its reveal geometry and scrim
 * color are the values that the two reveal Property classes read and write.
 */
package app.circularreveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {

  void setRevealInfo(RevealInfo revealInfo);

  RevealInfo getRevealInfo();

  void setCircularRevealScrimColor(int scrimColor);

  int getCircularRevealScrimColor();

  void setCircularRevealOverlayDrawable(Drawable overlayDrawable);


  void buildRevealCache();

  void destroyRevealCache();


  boolean isRevealOpaque();

  void drawReveal(Canvas canvas);


}
