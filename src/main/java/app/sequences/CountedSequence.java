/*
 * Lazily skips the first count elements of a source sequence. Nothing is consumed until an
 * iterator's hasNext or next runs skip, which discards up to count source elements once and leaves
 * left at zero. A source shorter than count gives an empty iteration.
 */
package app.sequences;

import java.util.Iterator;
import java.util.Objects;

public final class CountedSequence<T> implements Sequence<T>, DroppableSequence<T>
{
 public final int count;
 public final Sequence<T> source;

 public CountedSequence (Sequence<? extends T> sequence, int count2)
 {
  if (sequence == null) {
   Objects.requireNonNull (sequence, "sequence");
   throw null;
  }
  this.source = (Sequence<T>) sequence;
  this.count = count2;
  // Zero is accepted and skips nothing; any negative count throws.
  if (count2 >= 0) {
   return;
  }
  StringBuilder sb = new StringBuilder ();
  sb.append ("count must be non-negative, but was ");
  sb.append (count2);
  sb.append (".");
  throw new IllegalArgumentException (sb.toString ().toString ());
 }

 @Override
 public Sequence<T> drop ( int n )
 {
  int newCount = this.count + n;
  // Drops stack by adding counts, so count 3 then drop(2) skips 5 over the same source; a sum that
  // overflows below zero nests this sequence with n instead.
  return newCount < 0 ? new CountedSequence<>(this, n) : new CountedSequence<>(this.source, newCount);
 }

 @Override
 public Iterator<T> iterator ()
 {
  return new Iterator<T>() {
   public final Iterator<T> iterator;
   public int left;

   @Override
   public boolean hasNext ()
   {
    skip ();
    return this.iterator.hasNext ();
   }

   @Override
   public void remove ()
   {
    throw new UnsupportedOperationException ("Operation is not supported for read-only collection");
   }

   @Override
   public T next ()
   {
    skip ();
    return this.iterator.next ();
   }

   {
    this.iterator = CountedSequence.this.source.iterator ();
    this.left = CountedSequence.this.count;
   }

   public final void skip ()
   {
    while (this.left > 0 && this.iterator.hasNext ()) {
     this.iterator.next ();
     this.left--;
    }
   }
  };
 }
}
