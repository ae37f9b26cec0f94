/*
 * Wraps a one-argument callback and a collection item into a no-argument action; invoking it hands
 * the item to the callback, and kind 1 then also plays the click feedback sound.
 */
package app.collection.ui;

import app.imageshare.FeedbackType;
import app.imageshare.SoundPlayer;

import android.media.SoundPool;

import app.journey.state.CollectionItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final CollectionItemState item;

  public ClickAction(Function1 callback, CollectionItemState item, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public Object invoke() {
    // Kind 0 and any kind other than 1 behave the same. Only kind 1 adds the sound, and it plays
    // after the callback has returned.
    switch (this.kind) {
      case 0:
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
      case 1:
        this.callback.invoke(this.item);
        // 点击后播放点击音效
        SoundPool soundPool = SoundPlayer.pool;
        SoundPlayer.play(FeedbackType.Click, 0.5F, 2.0F);
        return Unit.INSTANCE;
      default:
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
  }
}
