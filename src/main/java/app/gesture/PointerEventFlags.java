/*
 * Decodes an int mask into three booleans for bits 1, 2 and 8; other bits, including 4, are
 * ignored. For example, flags 10 (8 + 2) gives includeBit2 and includeBit8 true and includeBit1
 * false.
 */
package app.gesture;

public final class PointerEventFlags {
  public final boolean includeBit1;
  public final boolean includeBit8;
  public final boolean includeBit2;

  public PointerEventFlags(int flags) {
     boolean bit2Set = (flags & 2) != 0;
     boolean bit8Set = (flags & 8) != 0;
     boolean bit1Set = (flags & 1) != 0;
     this.includeBit1 = bit1Set;
     this.includeBit2 = bit2Set;
     this.includeBit8 = bit8Set;
  }

  /** Instance with every flag bit set. */
  public static final PointerEventFlags ALL = new PointerEventFlags(15);
}
