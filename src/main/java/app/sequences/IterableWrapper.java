/*
 * Adapts a Sequence to Iterable for for-each loops, returning the sequence's own iterator.
 */
package app.sequences;

import java.util.Iterator;

public final class IterableWrapper implements Iterable<Object>
{
 public IterableWrapper (Sequence source) {sequence = source;}

 public final Sequence sequence;

 @Override
 public Iterator<Object> iterator ()
 {
  return sequence.iterator ();
 }
}
