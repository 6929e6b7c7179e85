/*
 * Maps each source element through transform lazily, one call per next(). Each iterator() call
 * opens a fresh source iterator, and hasNext delegates to it directly, so nothing is buffered.
 */
package app.sequences;

import java.util.Iterator;
import java.util.function.Function;

public final class TransformingSequence<T, R> implements Sequence<R>
{
 public final Sequence<T> source;
 public final Function<T, R> transform;

 @Override
 public Iterator<R> iterator ()
 {
  return new Iterator<R>() {

   public final Iterator<T> iterator;

   @Override
   public boolean hasNext ()
   {
    return this.iterator.hasNext ();
   }

   @Override
   public void remove ()
   {
    throw new UnsupportedOperationException ("Operation is not supported for read-only collection");
   }

   @Override
   public R next ()
   {
    return transform.apply (this.iterator.next ());
   }

   {
    this.iterator = source.iterator ();
   }
  };
 }

 public TransformingSequence (Sequence<? extends T> sequence, Function<? super T, ? extends R> transformer)
 {
  // Unchecked casts narrow the wildcard types so the iterator can pass source elements straight to
  // transform.
  this.source = (Sequence<T>) sequence;
  this.transform = (Function<T, R> ) transformer;
 }
}
